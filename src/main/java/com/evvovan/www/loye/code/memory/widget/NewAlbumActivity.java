/*
 * Screen for creating an album from a title, a description and up to nine picked images. The add
 * tile of the image grid opens the picture selector, and its result replaces selectList and
 * refreshes the grid. Save checks the inputs in order and, if they pass, hands the title,
 * description and compressed image paths to the presenter. The presenter reports back through
 * addNewAlbumResult, showProgress, hideProgress and showLoadFail. A successful save returns
 * RESULT_OK to the caller and closes the screen.
 */
package com.evvovan.www.loye.code.memory.widget;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.base.BaseActivity;
import com.evvovan.www.loye.code.circle.adapter.FullyGridLayoutManager;
import com.evvovan.www.loye.code.circle.adapter.GridImageAdapter;
import com.evvovan.www.loye.code.memory.bean.MemoryDetailBean;
import com.evvovan.www.loye.code.memory.presenter.NewAlbumPresenter;
import com.evvovan.www.loye.code.memory.view.NewAlbumView;
import com.evvovan.www.loye.utils.ToastUtils;
import com.evvovan.www.loye.view.LoadingDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class NewAlbumActivity extends BaseActivity implements NewAlbumView {

    /**
     * Index 0 is the title field and index 1 the description, matching the id order here, and
     * getInputTitle and getInputDescribe depend on it.
     */
    @BindViews({R.id.new_album_title_editText, R.id.new_album_describe_editText})
    List<EditText> mEditTextList;
    @BindView(R.id.title_bar_title)
    TextView mTvTitle;
    @BindView(R.id.new_album_recyclerView)
    RecyclerView mRecyclerView;


    private GridImageAdapter adapter;
    /**
     * The current selection, shared with the adapter and passed back to the selector so earlier
     * picks appear preselected.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Also caps the grid through setSelectMax, so the add tile and the selector agree on nine.
     */
    private int maxSelectNum = 9;// 图片最大可选数量
    private NewAlbumPresenter mPresenter = new NewAlbumPresenter(this);

    @OnClick({R.id.new_album_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.new_album_save:
                // Nothing is sent unless all three checks in checkParam pass, and each failure
                // shows a toast instead.
                if (checkParam()) {
                    mPresenter.newAlbum(this, getInputTitle(), getInputDescribe(), getSelectImageList());
                }
                break;
        }
    }


    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_album);
        setTitleBar(getString(com.evvovan.www.loye.R.string.title_new_album), true);
    }

    @Override
    protected void initView() {
        initRecyclerView();
    }

    /**
     * 初始化RecyclerView和适配器
     */
    private void initRecyclerView() {
        // Four columns, matching imageSpanCount in the selector.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        mRecyclerView.setAdapter(adapter);
    }

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        // The selection allows one to nine images, camera capture and compression, and the result
        // arrives in onActivityResult under CHOOSE_REQUEST.
        @Override
        public void onAddPicClick() {
            // 进入相册
            PictureSelector.create(NewAlbumActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(com.evvovan.www.loye.R.style.picture_default_style)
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the previous selection untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // setList is needed again because the selector returns a new list object, and
                    // otherwise the adapter would still hold the old one.
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    public void addNewAlbumResult(MemoryDetailBean memoryDetailBean) {
        // The caller sees RESULT_OK and can reload its album list, while the returned bean is not
        // used here.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public String getInputTitle() {
        return mEditTextList.get(0).getText().toString();
    }

    @Override
    public String getInputDescribe() {
        return mEditTextList.get(1).getText().toString();
    }

    @Override
    public List<String> getSelectImageList() {
        // Only items with a non-empty compressed path are sent. For example, three picks where one
        // has no compressed path give two entries, and zero usable paths fail the image check.
        List<String> mSelectCompressList = new ArrayList<>();
        for (LocalMedia file : selectList) {
            if (!TextUtils.isEmpty(file.getCompressPath())) {
                mSelectCompressList.add(file.getCompressPath());
            }
        }
        return mSelectCompressList;
    }

    @Override
    public boolean checkParam() {
        // Checks run title, then description, then images, and stop at the first failure, so only
        // one message shows per save attempt.
        boolean mSuccess = false;
        if (TextUtils.isEmpty(getInputTitle())) {
            showLoadFail("\u8bf7\u8f93\u5165\u6807\u9898");
        } else if (TextUtils.isEmpty(getInputDescribe())) {
            showLoadFail("\u8bf7\u8f93\u5165\u63cf\u8ff0");
        } else if (getSelectImageList().size() == 0) {
            showLoadFail("\u8bf7\u9009\u62e9\u56fe\u7247");
        } else {
            mSuccess = true;
        }
        return mSuccess;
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

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking starts here and ends in onPause under the same page name, so the two names
        // must stay equal.
        MobclickAgent.onPageStart("NewAlbumActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("NewAlbumActivity");
        MobclickAgent.onPause(this);
    }
}
