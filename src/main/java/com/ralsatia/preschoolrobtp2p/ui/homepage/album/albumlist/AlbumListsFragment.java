/*
 * Shows a pull-to-refresh list of albums for the current channel that loads more pages on scroll,
 * and opens an album's details on tap. The view is inflated once and kept through a weak
 * reference, so coming back from the back stack can reuse it. loadData or a scroll to the bottom
 * asks the presenter for a page, and the presenter answers with showAlbum or showErrorView.
 * pageNum, isLoading and hasMore are shared by these callbacks to keep one request in flight and
 * to step pages forward or back.
 */
package com.ralsatia.preschoolrobtp2p.ui.homepage.album.albumlist;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.ralsatia.preschoolrobtp2p.R;
import com.ralsatia.preschoolrobtp2p.ui.adapter.AlbumListAdapter;
import com.ralsatia.preschoolrobtp2p.ui.adapter.RecyclerArrayAdapter;
import com.ralsatia.preschoolrobtp2p.ui.customview.DividerItemDecoration;
import com.ralsatia.preschoolrobtp2p.ui.homepage.album.AlbumActivity;
import com.ralsatia.preschoolrobtp2p.ui.homepage.album.albumdetail.AlbumDetailFragment;
import com.prirara.publiclib.pub_utils.UIUtils;
import com.ximalaya.ting.android.opensdk.model.album.Album;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 展示专辑列表的界面
 */

public class AlbumListsFragment extends MvpAppCompatFragment implements AlbumListIView,
        SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnItemClickListener {


    @InjectPresenter
    public AlbumListPresenter presenter;
    /**
     * Holds the inflated root weakly; once it is collected, onCreateView inflates and loads again.
     */
    private WeakReference<View> reference;
    private SwipeRefreshLayout refreshLayout;
    private SwipeMenuRecyclerView recyclerView;
    private AlbumListAdapter albumListAdapter;


    private int pageNum = 1;
    private boolean isRefresh = true;
    /**
     * True while a request is out; it blocks the scroll listener from asking for another page.
     */
    private boolean isLoading = false;
    /**
     * Cleared when a page arrives empty or null; it stops further page requests until loadData
     * resets it.
     */
    private boolean hasMore = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 复用已创建的视图
        if (reference == null || reference.get() == null) {
            View view = inflater.inflate(R.layout.fragment_album_list, container, false);
            initView(view);
            // Loading starts only on a fresh inflation, so a reused view keeps its list without a
            // new request.
            loadData();
            reference = new WeakReference<>(view);
        }
        return reference.get();

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((AlbumActivity) getActivity()).setTitle(((AlbumActivity) getActivity()).getApkInfo().channel);

        ((AlbumActivity) getActivity()).getTopView().setBackgGround(R.drawable.title_top);
        ((AlbumActivity) getActivity()).getTopView().whitegroundAble(false);
        FrameLayout fl = ((AlbumActivity) getActivity()).getContentFl();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // Gives the activity's content frame a 73 dp top margin, converted to pixels, while this
        // list is shown.
        layoutParams.setMargins(0, UIUtils.dip2px(73.0F), 0,0);
        fl.setLayoutParams(layoutParams);
    }

    private void initView(View view) {
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_layout);
        recyclerView = (SwipeMenuRecyclerView) view.findViewById(R.id.recycler_view);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(Color.GRAY);
        recyclerView.addOnScrollListener(onScrollListener);

        albumListAdapter = new AlbumListAdapter(getContext());
        albumListAdapter.setOnItemClickListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);

        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), 1);
        recyclerView.addItemDecoration(decoration);

        recyclerView.setAdapter(albumListAdapter);
    }


    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // canScrollVertically(1) being false means the list cannot move further down, and the
            // count check keeps an empty list from paging. Example: at the end of page 2 with no
            // request out, pageNum becomes 3 and page 3 is requested.
            if (!isLoading && hasMore && !recyclerView.canScrollVertically(1) && albumListAdapter.getCount() > 0) {
                //不能再向下滚动就表示到底了，加载下一页
                isLoading = true;
                pageNum = pageNum + 1;
                presenter.requestAlbum(((AlbumActivity) getActivity()).getApkInfo(), pageNum);
            }
        }
    };

    @Override
    public void loadData() {

        // Restarts paging from page 1 and marks a request in flight, so the scroll listener waits.
        pageNum = 1;
        hasMore = true;
        isLoading = true;
        presenter.requestAlbum(((AlbumActivity) getActivity()).getApkInfo(), pageNum);
    }


    @Override
    public void showAlbum(List<Album> albumList) {
        isLoading = false;
        if (albumList == null || albumList.isEmpty()) {
            hasMore = false;
        }
        // The first page and later pages use separate adapter calls; pageNum tells them apart
        // because it still equals the page just requested.
        if (pageNum == 1) {
            albumListAdapter.addData(albumList);
        } else {
            albumListAdapter.addAll(albumList);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void loadingDismiss() {

    }

    @Override
    public void showErrorView() {
        // Undoes the page step of a failed scroll request, so the next bottom scroll retries it: a
        // failure on page 3 sets pageNum to 2, and the next scroll asks for 3 again.
        if (isLoading && pageNum > 1) {
            pageNum = pageNum - 1;
        }
        isLoading = false;
    }

    @Override
    public void onRefresh() {
        // Reloads from page 1; the spinner is hidden after a fixed 2000 ms, whether or not the
        // reply has arrived.
        loadData();
        //刷新
        recyclerView.postDelayed(() -> refreshLayout.setRefreshing(false), 2000);
    }

    @Override
    public void onItemClick(int position) {

        Album album = albumListAdapter.getItem(position);
        AlbumDetailFragment detailFragment = new AlbumDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", album);
        detailFragment.setArguments(bundle);
        replace(R.id.content_fl, detailFragment);

    }

    public void replace(int contentView, Fragment fragment) {
        android.support.v4.app.FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out,
                R.anim.slide_left_in, R.anim.slide_right_out);
        ft.replace(contentView, fragment);
        // The back-stack entry is named after the fragment class, so Back returns to this list.
        ft.addToBackStack(fragment.getClass().getSimpleName());
        ft.commit();
    }
}
