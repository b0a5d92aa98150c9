/*
 * Shows a three-column grid of education categories for one parent category and device, both read
 * from the fragment arguments. initView builds the grid, adapter and click handling, then asks the
 * presenter for child content. The presenter answers through displayContent, which filters the
 * list and hands it to the adapter, or through loadFail. The inflated view is cached through a
 * weak reference, so setup and the first request run again only after that view has been
 * collected. Tapping a cell replaces the content container with a details fragment carrying that
 * category and the device id.
 */
package com.ralsatia.preschoolrobtp2p.ui.infanteducation.album;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.ralsatia.preschoolrobtp2p.R;
import com.ralsatia.preschoolrobtp2p.ui.CommonActivity;
import com.ralsatia.preschoolrobtp2p.ui.infanteducation.EducationPresenter;
import com.ralsatia.preschoolrobtp2p.ui.infanteducation.EducationView;
import com.ralsatia.preschoolrobtp2p.ui.model.CatsInfo;
import com.ralsatia.preschoolrobtp2p.ui.model.ContentsInfo;
import com.prirara.publiclib.imageloader.ImageUtils;
import com.prirara.publiclib.model.repository.Account;
import com.prirara.publiclib.pub_adapter.CommonAdapter;
import com.prirara.publiclib.pub_adapter.CommonViewHolder;
import com.prirara.publiclib.pub_customview.CommonDefaultView;
import com.prirara.publiclib.pub_customview.loaddialog.LoadDialog;
import com.prirara.publiclib.pub_utils.UIUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EducationAlbumFragment extends MvpAppCompatFragment implements EducationView {
    @InjectPresenter
    public EducationPresenter educationPresenter;
    //rv
    private RecyclerView recyclerView;
    /**
     * Created once in initView; displayContent replaces its list on each result.
     */
    private CommonAdapter<CatsInfo> adapter;
    private LoadDialog loadDialog;
    /**
     * Set from the arguments in initView; onViewCreated reads it for the title, so initView must
     * run first.
     */
    private CatsInfo catsInfo;
    private String deviceId;
    /**
     * Holds the inflated root so a later onCreateView can return the same view without inflating
     * again or re-sending the request.
     */
    private WeakReference<View> reference;

    private CommonDefaultView mDefaultView;

    /**
     * The body is empty, so messages from the presenter are not shown.
     */
    @Override
    public void showMsg(String msg) {
        if (getActivity() == null) {
        }
    }

    @Override
    public void showLoading() {
        // Built lazily on first use, then reused for later calls.
        if (loadDialog == null) loadDialog = new LoadDialog(getContext());
        loadDialog.show();
    }

    @Override
    public void hideLoading() {
        // Skipped once detached; otherwise the dismiss is posted to the UI thread, so the caller
        // may be on any thread.
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                if (loadDialog != null && loadDialog.isShowing()) {
                    loadDialog.dismiss();
                }
            });
        }
    }

    @Override
    public void loadFail() {
        mDefaultView.loadFail();
    }

    @Override
    public void playSuccess() {
        //ignore
    }

    @Override
    public void playFail() {
        //ignore
    }

    @Override
    public void controlFail() {
        //ignore
    }

    @Override
    public void displayContent(List<CatsInfo> catsList) {
        // Removes entries through the iterator, which is what lets the list shrink during the
        // loop; the list passed in is changed in place. An entry is dropped when its cat_name
        // equals any of the six fixed names below, and all other entries keep their order.
        for (Iterator iterator = catsList.iterator(); iterator.hasNext(); ) {
            CatsInfo value = (CatsInfo) iterator.next();
            switch (value.cat_name) {
                case "中国历史":
                    iterator.remove();
                    break;
                case "文学大奖":
                    iterator.remove();
                    break;
                case "中国名著":
                    iterator.remove();
                    break;
                case "教育部推荐":
                    iterator.remove();
                    break;
                case "四书五经":
                    iterator.remove();
                    break;
                case "考级教程":
                    iterator.remove();
                    break;
            }
        }
        // Switches the placeholder to its success state before the filtered list is shown.
        mDefaultView.loadingSuccess();
        adapter.setList(catsList);
    }

    @Override
    public void displayHotRecommend(List<ContentsInfo> contents) {
        //ignore
    }

    @Override
    public void displayAudio(List<ContentsInfo> contents) {
        //ignore
    }

    public EducationPresenter getPresenter() {
        return educationPresenter;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates and sets up only when nothing is cached or the cached view has been collected.
        if (reference == null || reference.get() == null) {
            View view = inflater.inflate(R.layout.fragment_education_album, container, false);
            recyclerView = view.findViewById(R.id.recycler_view);

            mDefaultView = view.findViewById(R.id.default_view);

            initView();

            reference = new WeakReference<>(view);
        }
        return reference.get();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Uses the category name as the title when it exists, falling back to a string resource
        // when there were no arguments or no name.
        if (catsInfo != null && catsInfo.cat_name != null) {
            ((CommonActivity) getActivity()).getImmersionTopView().setTitle(catsInfo.cat_name);
        } else {
            ((CommonActivity) getActivity()).getImmersionTopView().setTitle(getResources().getString(R.string.home_infant_education));
        }
    }

    private void initView() {
        // Three columns per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each side's offset adds to its neighbour's, so cells end up about 16dp apart
                // vertically and 10dp horizontally, with half of that at the edges.
                outRect.top = UIUtils.dip2px(8);
                outRect.bottom = UIUtils.dip2px(8);
                outRect.right = UIUtils.dip2px(5);
                outRect.left = UIUtils.dip2px(5);
            }
        });

        adapter = new CommonAdapter<CatsInfo>(getContext(), new ArrayList<>(), R.layout.item_education_album) {
            @Override
            public void convert(CommonViewHolder holder, CatsInfo catsInfo) {
                // Loads each cell's picture from the category's icon URL and sets its name below
                // it.
                ImageUtils.getInstance().display(catsInfo.cat_icon_url, (ImageView) holder.getView(R.id.album_pic));
                holder.setText(R.id.album_name, catsInfo.cat_name);
            }
        };

        adapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener<CatsInfo>() {
            @Override
            public void onItemClick(View view, CommonViewHolder holder, @Nullable CatsInfo catsInfo, int position) {
                // Passes the tapped category and the current device id under the same keys this
                // fragment reads from its own arguments.
                AlbumDetailsFragment albumDetailsFragment = new AlbumDetailsFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("catsInfo", catsInfo);
                bundle.putString("deviceId", deviceId);
                albumDetailsFragment.setArguments(bundle);
                ((CommonActivity) getActivity()).replace(R.id.content_fl, albumDetailsFragment);
            }

            @Override
            public boolean onItemLongClick(View view, CommonViewHolder holder, @Nullable CatsInfo catsInfo, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });

        recyclerView.setAdapter(adapter);

        // Without arguments no request is made and catsInfo stays null.
        Bundle argBundle = getArguments();
        if (argBundle != null) {
            catsInfo = (CatsInfo) argBundle.getSerializable("catsInfo");
            deviceId = argBundle.getString("deviceId");
            // The timestamp goes in as a decimal string built by concatenation; the fixed 0 and 30
            // arguments are identical to the retry below.
            getPresenter().getChildContent(deviceId, Account.getUserId(), System.currentTimeMillis() + "", 0, 30, catsInfo.cat_id);
            // The retry listener re-sends the same request with a new timestamp.
            mDefaultView.refresh(new CommonDefaultView.CustomClickListener(mDefaultView) {
                @Override
                public void customClick() {
                    getPresenter().getChildContent(deviceId, Account.getUserId(), System.currentTimeMillis() + "", 0, 30, catsInfo.cat_id);
                }
            });
        }
    }
}
