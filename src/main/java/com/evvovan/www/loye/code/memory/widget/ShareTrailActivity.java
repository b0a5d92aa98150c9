/*
 * Lets the user write a text post, optionally attach a one-shot device address and up to nine
 * gallery or camera images, and send them through ShareTrailPresenter. Tapping the location row
 * checks location and contacts permissions before starting the AMap client that initView builds.
 * That client's listener fills mMyLocation and the label. Picking images replaces selectList,
 * which feeds both the grid adapter and getSelectImageList. The share tap reads content, address
 * and compressed image paths through the ShareTrailView getters. addShareTrailResult then toasts
 * the returned message, sets RESULT_OK and closes the screen.
 */
package com.evvovan.www.loye.code.memory.widget;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.evvovan.www.loye.R;
import com.evvovan.www.loye.base.BaseActivity;
import com.evvovan.www.loye.code.circle.adapter.FullyGridLayoutManager;
import com.evvovan.www.loye.code.circle.adapter.GridImageAdapter;
import com.evvovan.www.loye.code.memory.presenter.ShareTrailPresenter;
import com.evvovan.www.loye.code.memory.view.ShareTrailView;
import com.evvovan.www.loye.utils.JsonModel;
import com.evvovan.www.loye.utils.ToastUtils;
import com.evvovan.www.loye.view.LoadingDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 类描述： 发表运动轨迹
 */

public class ShareTrailActivity extends BaseActivity implements ShareTrailView, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.share_trail_describe_editText)
    EditText mEdtContent;
    @BindView(R.id.share_trail_location)
    TextView mTvLocation;
    @BindView(R.id.share_trail_recyclerView)
    RecyclerView mRecyclerView;

    private AMapLocationClient mLocationClient;
    /**
     * Starts empty and is reset to empty on a failed fix, so a post sent without a successful
     * location carries an empty address.
     */
    private String mMyLocation = "";
    private GridImageAdapter adapter;
    /**
     * Shared by the grid adapter, the picker's preselection and getSelectImageList.
     * onActivityResult replaces the whole list rather than appending to it.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Serves as both the picker's limit and the adapter's limit, so the grid and the picker agree
     * on nine images.
     */
    private int maxSelectNum = 9;
    private ShareTrailPresenter mPresenter = new ShareTrailPresenter(this);

    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_share_trail);
        setTitleBar(R.string.title_share_trail, true);
    }

    @OnClick({R.id.share_trail_share, R.id.share_trail_location_linear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.share_trail_share:
                // TextUtils.isEmpty only rejects a null or zero-length string, so text made only
                // of spaces is still posted.
                if (TextUtils.isEmpty(getContent())) {
                    ToastUtils.showShort(this, "不可发表空内容");
                    return;
                }
                // Images are sent as compressed file paths, and an empty list is passed when
                // nothing was picked.
                mPresenter.shareTrail(this, getContent(), getAddress(), getSelectImageList());
                break;
            case R.id.share_trail_location_linear:
                locationAndContactsTask();
                break;
        }
    }

    @Override
    protected void initView() {
        // The grid is set up first. initLocation only builds the client, and no fix is requested
        // until the location row is tapped.
        initRecyclerView();
        initLocation();
    }

    /**
     * 初始化当前位置
     */
    private void initLocation() {
        mLocationClient = new AMapLocationClient(this);
        AMapLocationClientOption option = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式。
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // One fix per startLocation call, so each tap on the location row asks for a fresh
        // address.
        option.setOnceLocation(true);
        mLocationClient.setLocationOption(option);
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // A null result changes nothing and leaves the label on whatever text was last
                // shown.
                if (aMapLocation != null) {
                    // Any non-zero error code clears the stored address, so an earlier address is
                    // not posted while the failure label shows.
                    if (aMapLocation.getErrorCode() == 0) {
                        String address = aMapLocation.getAddress();
                        mMyLocation = address;
                        mTvLocation.setText(mMyLocation);
                    } else {
                        mMyLocation = "";
                        mTvLocation.setText("获取位置失败");
                    }
                }
            }
        });
    }

    /**
     * 初始化照片列表
     */
    private void initRecyclerView() {
        // Four columns, matching imageSpanCount(4) in the picker.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        // The listener field is initialised when the activity is constructed, before initView
        // runs, so it is already non-null here.
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * 选择图片
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // selectionMedia(selectList) preselects the current picks, so the result is the full
            // new selection. compress(true) produces the compressed paths that getSelectImageList
            // reads, and CHOOSE_REQUEST is the code matched in onActivityResult.
            PictureSelector.create(ShareTrailActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picture_default_style)
                    .maxSelectNum(maxSelectNum)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .previewImage(true)
                    .compressGrade(3)
                    .isCamera(true)
                    .enableCrop(false)
                    .compress(true)
                    .compressMode(2)
                    .glideOverride(160, 160)
                    .selectionMedia(selectList)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mLocationClient) {
            // Stops any pending one-shot request once the activity is destroyed.
            mLocationClient.stopLocation();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the previous selection and the grid untouched.
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择
                    selectList = PictureSelector.obtainMultipleResult(data);
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    public void addShareTrailResult(JsonModel jsonModel) {
        ToastUtils.showShort(this, jsonModel.getMsg());
        // RESULT_OK is what makes SportTrailFragment reload its list from page 1.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public String getContent() {
        return mEdtContent.getText().toString();
    }

    @Override
    public String getAddress() {
        return mMyLocation;
    }

    @Override
    public List<String> getSelectImageList() {
        // Media without a compressed path are skipped, so the result can be shorter than
        // selectList or empty.
        List<String> mSelectCompressList = new ArrayList<>();
        for (LocalMedia media : selectList) {
            if (!TextUtils.isEmpty(media.getCompressPath())) {
                mSelectCompressList.add(media.getCompressPath());
            }
        }
        return mSelectCompressList;
    }

    @Override
    public void showProgress() {
        LoadingDialog.show(this);
    }

    @Override
    public void hideProgress() {
        LoadingDialog.dimiss();
    }

    @Override
    public void showLoadFail(String errorStr) {
        ToastUtils.showShort(this, errorStr);
    }

    /**
     * 定位权限
     */
    @AfterPermissionGranted(124)
    public void locationAndContactsTask() {
        // Location starts only when both permissions are held. Otherwise the request uses code
        // 124, the same code the annotation and onRequestPermissionsResult check.
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_CONTACTS};
        if (EasyPermissions.hasPermissions(this, perms)) {
            mLocationClient.startLocation();
            mTvLocation.setText("正在获取位置");
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_location_contacts),
                    124, perms);
        }
    }

    /**
     * Left empty because the location start happens in onRequestPermissionsResult and in the
     * AfterPermissionGranted rerun of locationAndContactsTask.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    /**
     * Only a permanent denial opens the app-settings dialog. The failure label itself is set in
     * onRequestPermissionsResult.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Check if the never ask is check
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // Show dialog to redirect user to app setting if the perms never again ask is check
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        // Handles only code 124, which is the request made by locationAndContactsTask.
        if (requestCode == 124) {
            // Success needs at least two results, with the first two equal and both 0, which is
            // PackageManager.PERMISSION_GRANTED. Any denial shows the failure label instead.
            if (grantResults.length > 1 && grantResults[0] == grantResults[1] && grantResults[0] == 0) {
                mLocationClient.startLocation();
                mTvLocation.setText("正在获取位置");
            } else {
                mTvLocation.setText("获取位置失败");
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ShareTrailActivity"); //统计页面
        MobclickAgent.onResume(this); //统计时长
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ShareTrailActivity");   //保证onPageEnd在onPause之前调用
        MobclickAgent.onPause(this);
    }
}
