/*
 * A fragment that shows a server-backed, vertically scrolling list of family photos, with
 * pull-to-refresh, loading of further pages on scroll, and per-item deletion. initView sets up the
 * views and sends the first request. getPhotoes sends the current page and advances pageNumber.
 * Results arrive in onCallback, which appends them to the shared photos list and sorts it, then
 * showData hands the list to the adapter on the UI thread. mIsLoadingMore and mIsFooterEnable gate
 * the scroll listener, so it requests a page only while no request is marked in progress.
 * onRefresh clears the list and resets paging before requesting again.
 */
package com.ralsatia.preschoolrobtp2p.ui.gallery;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsatia.preschoolrobtp2p.R;
import com.ralsatia.preschoolrobtp2p.ui.gallery.filesynchronize.FileSynchronizeActivity;
import com.ralsatia.preschoolrobtp2p.ui.gallery.photoeditor.PhotoSelectorFragment;
import com.ralsatia.preschoolrobtp2p.ui.login.LoginActivity;
import com.prirara.photoviewlib.adapter.FamilyPhotoAdapter;
import com.prirara.photoviewlib.customView.DividerItemDecoration;
import com.prirara.photoviewlib.customView.PhotoEditDialog;
import com.prirara.photoviewlib.entity.FamilyPhotoInfo;
import com.prirara.photoviewlib.listener.CallbackInfo;
import com.prirara.photoviewlib.listener.OnDeleteClickListener;
import com.prirara.photoviewlib.manager.ImageRequest;
import com.prirara.photoviewlib.utils.FamilyPhotoComparator;
import com.prirara.publiclib.PublicApp;
import com.prirara.publiclib.base.BaseFragment;
import com.prirara.publiclib.model.repository.Account;
import com.prirara.publiclib.pub_customview.ImmersionTopView;
import com.prirara.publiclib.pub_utils.DateUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

public class GalleryFragmentEx extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnDeleteClickListener, CallbackInfo {

    /**
     * onActivityResult reloads only when this code arrives together with the photo selector's
     * completion result code.
     */
    private static final int REQUEST_CODE_UPLOAD_IMG = 0x10;

    @BindView(com.evvovan.www.loye.R.id.line_account) SwipeRefreshLayout mRefreshLayout;
    @BindView(com.evvovan.www.loye.R.id.side_letter_bar) RecyclerView mMomentRecycle;
    @BindView(R.id.background_style_ripple) ImmersionTopView immersionTopView;

    /**
     * Lower bound of the time range sent with every request; onRefresh overwrites it.
     */
    private String startTime = "2017-03-10 00:00:00";
    /**
     * Upper bound of the range, set to the current time once in initView and not changed by
     * onRefresh.
     */
    private String endTime;
    /**
     * Accumulates every loaded page, kept sorted, and is handed to the adapter as a whole. Delete
     * positions index straight into it.
     */
    private List<FamilyPhotoInfo> photos;
    private FamilyPhotoAdapter mPhotoAdapter;
    /**
     * One-based page index, advanced as soon as a request is sent rather than when its response
     * arrives.
     */
    private int pageNumber = 1;
    private int pageSize = 10;
    /**
     * Becomes true once a page returns items and false on an empty page or an error; the scroll
     * listener needs it to be true to load more.
     */
    private boolean mIsFooterEnable = false;
    /**
     * Set by getPhotoes and cleared once a response has been handled, so scrolling cannot start
     * overlapping page requests.
     */
    private boolean mIsLoadingMore;
    private WeakReference<View> reference;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated, bound and initialised only on the first call or after the weak
        // reference has been cleared. A reused view keeps its list and does not send the first
        // request again.
        if(reference==null || reference.get()==null){
            View view = inflater.inflate(R.layout.fragment_home_gallery_ex, container, false);
            ButterKnife.bind(this, view);
            initView();
            reference = new WeakReference<>(view);
        }

        return reference.get() ;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void initView() {
        immersionTopView.setLeftImageVisibility(false);
        immersionTopView.setRightImageVisibility(true);
        immersionTopView.setRightBackground(ContextCompat.getDrawable(getContext(), R.drawable.home_photo_iv));
        immersionTopView.setTitle(getResources().getString(R.string.home_family_gallery));
        immersionTopView.setRightImageOnClickListener(v -> {
            startFile();
        });

        // Same timestamp format as the hard-coded startTime values, so both bounds of the range
        // match.
        endTime = DateUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss");
        photos = new ArrayList<FamilyPhotoInfo>();
        mRefreshLayout.setColorSchemeResources(R.color.main_color, R.color.main_color,
                R.color.main_color, R.color.main_color);
        mRefreshLayout.setOnRefreshListener(this);
        // The spinner stays visible until hideRefresh runs after the first response.
        mRefreshLayout.setRefreshing(true);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mMomentRecycle.setLayoutManager(manager);
        mMomentRecycle.addItemDecoration(new DividerItemDecoration(PublicApp.getInstance().getContext(), 1,
                R.drawable.list_item_divider));
        mPhotoAdapter = new FamilyPhotoAdapter(getContext());
        mMomentRecycle.setAdapter(mPhotoAdapter);
        mPhotoAdapter.setFooterEnable(mIsFooterEnable);

        // Load the next page when scrolling down reaches the last item
        mMomentRecycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (mIsFooterEnable && !mIsLoadingMore) {
                    if (dy > 0) {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) mMomentRecycle.getLayoutManager();
                        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                        int totalItemCount = mPhotoAdapter.getItemCount();
                        // Fires only when the last item is on screen. For example, with 10 items
                        // the last visible index is 9, and 9 + 1 == 10 triggers the next page.
                        if (lastVisibleItem + 1 == totalItemCount) {
                            getPhotoes();
                        }
                    }
                }
            }
        });

        mPhotoAdapter.setOnDeleteClickListener(this);

        getPhotoes();
    }

    public void startFile() {
        startActivity(FileSynchronizeActivity.class);
    }

    /**
     * A user who is not logged in is sent to the login screen instead of the requested activity.
     */
    private void startActivity(Class clazz) {
        if (Account.isLogin()) {
            startActivity(new Intent(getContext(), clazz));
        } else {
            startActivity(new Intent(getContext(), LoginActivity.class));
        }
    }

    @Override
    public void onRefresh() {
        if (photos != null) {
            photos.clear();
        }
        // Pull-to-refresh stays disabled until hideRefresh re-enables it, so a second refresh
        // cannot start while this one is loading.
        mRefreshLayout.setEnabled(false);
        startTime = "2017-03-01 00:00:00";
        pageNumber = 1;
        pageSize = 10;
        mIsFooterEnable = false;
        getPhotoes();
    }

    @Override
    public void onCallback(com.prirara.photoviewlib.entity.CallbackInfo info) {
        // Only the code "0" counts as success; any other code stops paging but still refreshes the
        // display.
        if (!info.getCode().equals("0")) {
            mIsLoadingMore = false;
            mIsFooterEnable = false;
            showData();
        } else {
            List<FamilyPhotoInfo> tempList = null;

            try {
                // Expects the data to be a map holding the page under "list". A cast failure is
                // caught and handled like an empty page.
                tempList = (List<FamilyPhotoInfo>) ((TreeMap) info.getData()).get("list");
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (tempList != null && tempList.size() > 0) {
                mIsFooterEnable = true;
                photos.addAll(tempList);
                // The whole list is re-sorted after each page, so new items can land anywhere, not
                // only at the end.
                Collections.sort(photos, new FamilyPhotoComparator());
            } else {
                mIsLoadingMore = false;
                mIsFooterEnable = false;
            }
            showData();
        }
    }

    @Override
    public void onDeleteClick(View v, int position) {
        deleteDialog(position);
    }

    private void deleteDialog(int position) {
        new PhotoEditDialog().deleteDialog(getContext(), (Dialog dialog, String text, boolean bool) -> {
            dialog.dismiss();
            deleteImages(position);
        });
    }

    private void deleteImages(int position) {
        if (photos == null || photos.size() == 0) {
            Toast.makeText(getContext(), getString(R.string.unselect_delete_file), Toast.LENGTH_SHORT).show();
            return;
        }
        FamilyPhotoInfo familyPhoto = photos.get(position);

        new ImageRequest().deleteIamges(familyPhoto.getId(), familyPhoto.getImageUrls(), (com.prirara.photoviewlib.entity.CallbackInfo info) -> {
            if (info.getCode().equals("0")) {
                // The callback may run off the UI thread after the list has shrunk, so the index
                // is checked again before removing. The adapter update is posted to the UI thread.
                if (photos.size() > position) {
                    photos.remove(position);
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> mPhotoAdapter.setList(photos));
                    }
                }
            }
        });
    }

    private void showData() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                if (photos.size() == 0) {
                    Toast.makeText(getContext(), getString(R.string.noInfo_hint), Toast.LENGTH_SHORT).show();
                }

                LinearLayoutManager layoutManager = (LinearLayoutManager) mMomentRecycle.getLayoutManager();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                // If every loaded item already fits on screen, scroll loading is turned off. For
                // example, with 3 photos and the last visible index at 5, 3 <= 5 disables it.
                if (photos.size() <= lastVisibleItem) {
                    mIsFooterEnable = false;
                }
                // After a non-empty page mIsLoadingMore is still true here, because hideRefresh
                // clears it later, so the footer shows. After an empty page or an error it is
                // hidden.
                mPhotoAdapter.setFooterEnable(mIsLoadingMore);

                mPhotoAdapter.setList(photos);
                hideRefresh();
            });
        }
    }

    public void hideRefresh() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                mRefreshLayout.setRefreshing(false);
                mRefreshLayout.setEnabled(true);
                // Clears the loading flag after every completed load.
                mIsLoadingMore = false;
            });
        }
    }

    // Requests the current page and advances to the next one
    private void getPhotoes() {
        mIsLoadingMore = true;
        String userId = Account.getUserId();
        new ImageRequest().requestImages(userId, "" + pageNumber, "" + pageSize, startTime, endTime, this);
        // Incremented right after sending, so the next call asks for the following page even
        // before this response arrives.
        pageNumber++;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A completed upload appends the next page rather than reloading from page one.
        if (requestCode == REQUEST_CODE_UPLOAD_IMG && resultCode == PhotoSelectorFragment.COMPLETE_RESULT_CODE) {
            getPhotoes();
        }
    }

}
