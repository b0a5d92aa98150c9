/*
 * Shows one album's tracks under a header and pages in more tracks as the list is scrolled to its
 * end. AlbumDetailPresenter fetches each page and answers through showTrack or showMsg. pageNum
 * and isLoading keep one request in flight and let a failed page be asked again. A second scroll
 * listener fades the host activity's top bar from transparent to opaque as the header scrolls
 * away. Tapping a track queues the whole list for playback and opens PlayerFragment on the back
 * stack.
 */
package com.ralsatia.preschoolrobtp2p.ui.homepage.album.albumdetail;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.ralsatia.preschoolrobtp2p.R;
import com.ralsatia.preschoolrobtp2p.model.Metadata;
import com.ralsatia.preschoolrobtp2p.ui.adapter.AlbumDetailsAdapter;
import com.ralsatia.preschoolrobtp2p.ui.adapter.RecyclerArrayAdapter;
import com.ralsatia.preschoolrobtp2p.ui.customview.DividerItemDecoration;
import com.ralsatia.preschoolrobtp2p.ui.homepage.album.AlbumActivity;
import com.ralsatia.preschoolrobtp2p.ui.homepage.album.player.AlbumPlayerManager;
import com.ralsatia.preschoolrobtp2p.ui.homepage.album.player.PlayerFragment;
import com.prirara.publiclib.pub_utils.ToastUtils;
import com.ximalaya.ting.android.opensdk.model.album.Album;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * AlbumDetailFragment
 */
public class AlbumDetailFragment extends MvpAppCompatFragment implements AlbumDetailView, RecyclerArrayAdapter.OnItemClickListener {
    private Album album;
    /**
     * Number of the last page requested; loadData resets it to 1.
     */
    private int pageNum;
    /**
     * True while a page request is pending; it blocks further paging requests.
     */
    private boolean isLoading = false;
    private SwipeMenuRecyclerView recyclerView;
    private AlbumDetailsAdapter.AlbumDetailsHeadViewHolder headViewHolder;
    private AlbumDetailsAdapter detailsAdapter;
    /**
     * Weak hold on the inflated view, so a return from the back stack can reuse it without
     * inflating and loading again.
     */
    private WeakReference<View> reference;
    /**
     * Header scroll ratio; the initial -1 leaves the bar transparent.
     */
    private float scale = -1;

    @InjectPresenter
    public AlbumDetailPresenter detailPresenter;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Setup and the first load run only when no earlier view is still held.
        if (reference == null || reference.get() == null) {
            View view = inflater.inflate(R.layout.fragment_album_detail, container, false);
            initData();
            initView(view);
            loadData();
            reference = new WeakReference<>(view);
        }
        return reference.get();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((AlbumActivity) getActivity()).setTitle(album.getAlbumTitle() + "");
        // Reapplies the saved ratio, so the bar keeps its colour when the view is shown again.
        changeTitle(scale);
    }

    @Override
    public void initData() {
        // Requires a "data" Parcelable argument; without arguments, getArguments() returns null
        // and this throws.
        album = getArguments().getParcelable("data");
        headViewHolder = new AlbumDetailsAdapter.AlbumDetailsHeadViewHolder(album);
    }

    private void initView(View view) {
        changeTitle(scale);
        FrameLayout frameLayout = ((AlbumActivity) getActivity()).getContentFl();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        frameLayout.setLayoutParams(layoutParams);

        recyclerView = view.findViewById(R.id.recycler_view);
        // onScrollListener is a field initialiser, so it already exists here. It handles paging,
        // while the listener set below only drives the title fade.
        recyclerView.addOnScrollListener(onScrollListener);
        detailsAdapter = new AlbumDetailsAdapter(getContext());
        detailsAdapter.addHeader(headViewHolder);
        detailsAdapter.setOnItemClickListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), 1);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(detailsAdapter);

        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            private int slideDistance;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // slideDistance sums dy over the whole scroll. With a 400-pixel header, scrolling
                // 200 pixels down gives scale 0.5 and alpha 127.
                slideDistance += dy;
                int height = headViewHolder.getHeight();
                // Skips until the header reports a nonzero height.
                if (height != 0) {
                    scale = (float) slideDistance / height;
                    changeTitle(scale);
                }
            }
        });
    }

    /**
     * Maps the ratio to the bar's alpha over a fixed colour. Above 0 and below 1 it scales
     * linearly, 1 or more is opaque, and 0 or less, including the initial -1, is transparent.
     */
    private void changeTitle(float scale) {
        if (scale > 0 && scale < 1) {
            ((AlbumActivity) getActivity()).getTopView().setBackgroundColor(Color.argb((int) (255 * scale), 95, 200, 247));
        } else if (scale >= 1.0f) {
            ((AlbumActivity) getActivity()).getTopView().setBackgroundColor(Color.argb(255, 95, 200, 247));
        } else {
            ((AlbumActivity) getActivity()).getTopView().setBackgroundColor(Color.argb(0, 95, 200, 247));
        }
    }

    @Override
    public void showMsg(String msg) {
        // Only a failed page request reports here; that page is asked again on the next scroll.
        if (isLoading && pageNum > 1) {
            // Example: page 3 fails, pageNum drops to 2, and the next end-of-list scroll asks for
            // page 3 again.
            pageNum = pageNum - 1;
        }
        isLoading = false;
        ToastUtils.showToast(getContext(), msg);
    }

    @Override
    public void showTrack(List<Track> tracks) {
        isLoading = false;
        // Appends, not replaces, and clearing isLoading lets the next end-of-list scroll request
        // another page.
        detailsAdapter.addAll(tracks);
    }

    @Override
    public void loadData() {
        // Restarts from the first page but does not clear tracks already in the adapter.
        pageNum = 1;
        isLoading = true;
        detailPresenter.requestTrack(album, pageNum);
    }


    /**
     * 点击切换到播放详情
     */
    @Override
    public void onItemClick(int position) {
        // The playlist is every loaded track in adapter order, and position is passed on unchanged
        // as the start index.
        List<Metadata> metadatas = new ArrayList<>();
        List<Track> tracks = detailsAdapter.getAllData();
        for (Track track : tracks) {
            Metadata metadata = new Metadata();
            metadata.setTitle(track.getTrackTitle());
            metadata.setDuration(track.getDuration());
            metadata.setLargerCover(track.getCoverUrlLarge());
            metadatas.add(metadata);
        }
        AlbumPlayerManager.getInstance().playAll(metadatas, position);

        //跳转到播放器详情界面
        replace(R.id.content_fl, new PlayerFragment());
    }

    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Cannot scroll down means the list is at its end. The next page is requested once
            // any tracks are shown and no request is pending; an empty page gets no reply, so
            // paging stops there.
            if (!isLoading && !recyclerView.canScrollVertically(1)) {// dy>0手指向上滑动时，即列表向下滚动时，直到没有滚动
                if (detailsAdapter.getCount() > 0) {
                    isLoading = true;
                    pageNum = pageNum + 1;
                    detailPresenter.requestTrack(album, pageNum);
                }
            }
        }
    };

    /**
     * Adds the swap to the back stack under the fragment's class name, so Back returns here and
     * the held view is reused. The four animations cover enter and exit, and their reverse on pop.
     */
    public void replace(int contentView, Fragment fragment) {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out, R.anim.slide_left_in, R.anim.slide_right_out);
        ft.replace(contentView, fragment);
        ft.addToBackStack(fragment.getClass().getSimpleName());
        ft.commit();
    }
}
