/*
 * Shows and edits the signed-in user's profile. The avatar comes from MyApplication.mUserBean, and
 * the key/value rows come from the static list PersonalProfileBean.mProfileList, which is shared.
 * Tapping a row opens an EditDialog; its input replaces the row's value, marks the row modified
 * and shows the save button. Saving posts only the marked rows, and on a success reply copies them
 * into mUserBean, saves it and clears the marks. Tapping the avatar opens a one-image gallery
 * picker and uploads the compressed file, then stores and announces the new head_pic. Both
 * requests show a LoadingDialog, which onDismiss closes with a toast.
 */
package com.evvovan.www.loye.code.mine.widget;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvovan.www.loye.MyApplication;
import com.evvovan.www.loye.R;
import com.evvovan.www.loye.adapter.recycleradapter.CommonBaseAdapter;
import com.evvovan.www.loye.adapter.recycleradapter.ViewHolder;
import com.evvovan.www.loye.adapter.recycleradapter.interfaces.OnItemClickListener;
import com.evvovan.www.loye.base.BaseActivity;
import com.evvovan.www.loye.code.login.bean.UserBean;
import com.evvovan.www.loye.code.mine.bean.PersonalProfileBean;
import com.evvovan.www.loye.function.okhttpUtil.OkHttpUtils;
import com.evvovan.www.loye.function.okhttpUtil.builder.PostFormBuilder;
import com.evvovan.www.loye.function.okhttpUtil.callback.StringCallback;
import com.evvovan.www.loye.utils.JsonModel;
import com.evvovan.www.loye.utils.LoadUtils;
import com.evvovan.www.loye.utils.SharePrefUtils;
import com.evvovan.www.loye.utils.ToastUtils;
import com.evvovan.www.loye.view.EditDialog;
import com.evvovan.www.loye.view.LoadingDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人资料
 */
public class PersonalProfileActivity extends BaseActivity {
    /**
     * Filled in by PersonalProfileActivity_ViewBinding. These three fields stay null until binding
     * runs and are set back to null on unbind.
     */
    @BindView(R.id.personal_profile_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.personal_profile_faceImage)
    ImageView mImageFaceImg;
    @BindView(R.id.title_bar_save)
    TextView mTvSave;

    // 选择的图片缓存容器
    private List<LocalMedia> selectList = new ArrayList<>();
    private int maxSelectNum = 1;   // 最大图片选择数量

    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_personal_profile);
        setTitleBar(R.string.title_personal_profile, true);
    }

    @Override
    protected void initView() {
        initFaceImage();
        initRecyclerView();
    }

    /**
     * 加载头像
     */
    private void initFaceImage() {
        // With no user or no head_pic, nothing is loaded and the layout's own image stays.
        if (MyApplication.mUserBean!=null&&!TextUtils.isEmpty(MyApplication.mUserBean.getHead_pic()))
            LoadUtils.setCircleImageWithGlide(this, mImageFaceImg,
                    MyApplication.mUserBean.getHead_pic());
    }

    /**
     * 加载资料
     */
    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter uses the static list itself, so row edits change the same bean objects that
        // uploadProfile and uploadUserInfoSuccess read later, and edits stay in that list after
        // this screen closes.
        CommonBaseAdapter<PersonalProfileBean> mAdapter = new CommonBaseAdapter<PersonalProfileBean>(this
                , PersonalProfileBean.mProfileList, true) {
            @Override
            protected void convert(ViewHolder holder, PersonalProfileBean data) {
                holder.setText(R.id.item_personal_profile_key, data.getParamKey());
                // A null or empty value is shown as an empty string.
                holder.setText(R.id.item_personal_profile_value,
                        TextUtils.isEmpty(data.getParamValue()) ? "" : data.getParamValue());
            }

            @Override
            protected int getItemLayoutId() {
                return R.layout.item_personal_profile;
            }
        };
        // 设置诶单击监听事件
        mAdapter.setOnItemClickListener(new OnItemClickListener<PersonalProfileBean>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, PersonalProfileBean data
                    , int position) {
                // 弹窗
                EditDialog editDialog = new EditDialog(PersonalProfileActivity.this
                        , data.getParamKey()).builder();
                // 设置接口回调
                editDialog.setOnBackListener(new EditDialog.onBackListener() {
                    @Override
                    public void afterInput(String inputText) {
                        // 显示保存按钮
                        mTvSave.setVisibility(View.VISIBLE);
                        // 设置信息
                        data.setParamValue(inputText);
                        // This flag selects the row for the next upload, and it is cleared only
                        // after the server reports success, so a failed save keeps it pending.
                        data.setModify(true);
                        // Changes the visible row through its holder directly instead of notifying
                        // the adapter.
                        viewHolder.setText(R.id.item_personal_profile_value, inputText);
                    }
                });
                editDialog.setCancelable(true);
                editDialog.setCanceledOnTouchOutside(true);
                editDialog.show();
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Loading弹窗关闭
     */
    private void onDismiss(String errorStr) {
        // 弹窗提示
        ToastUtils.showShort(this, errorStr);
        // 加载框关闭
        LoadingDialog.dimiss();
    }

    /**
     * 上传资料成功后
     */
    private void uploadUserInfoSuccess() {
        // 设置用户信息
        for (int i = 0; i < PersonalProfileBean.mProfileList.size(); i++) {
            // Only marked rows are applied, matched by request key. A marked row with any other
            // key changes nothing in mUserBean but still has its mark cleared.
            if (PersonalProfileBean.mProfileList.get(i).isModify()) {
                if (PersonalProfileBean.mProfileList.get(i).getRequestKey().equals("nickname")) {
                    MyApplication.mUserBean.setNickname(PersonalProfileBean.mProfileList.get(i).getParamValue());
                    // Only a nickname change is announced on EventBus, as the plain string
                    // "updateNickname".
                    EventBus.getDefault().post("updateNickname");
                } else if (PersonalProfileBean.mProfileList.get(i).getRequestKey().equals("address")) {
                    MyApplication.mUserBean.setAddress(PersonalProfileBean.mProfileList.get(i).getParamValue());
                } else if (PersonalProfileBean.mProfileList.get(i).getRequestKey().equals("age")) {
                    MyApplication.mUserBean.setAge(PersonalProfileBean.mProfileList.get(i).getParamValue());
                } else if (PersonalProfileBean.mProfileList.get(i).getRequestKey().equals("height")) {
                    MyApplication.mUserBean.setHeight(PersonalProfileBean.mProfileList.get(i).getParamValue());
                } else if (PersonalProfileBean.mProfileList.get(i).getRequestKey().equals("profession")) {
                    MyApplication.mUserBean.setProfession(PersonalProfileBean.mProfileList.get(i).getParamValue());
                } else if (PersonalProfileBean.mProfileList.get(i).getRequestKey().equals("weight")) {
                    MyApplication.mUserBean.setWeight(PersonalProfileBean.mProfileList.get(i).getParamValue());
                }
                PersonalProfileBean.mProfileList.get(i).setModify(false);
            }
        }
        // Saves mUserBean once, after every marked field has been applied, then hides save until
        // the next edit.
        SharePrefUtils.setUserInfo(MyApplication.mUserBean);
        mTvSave.setVisibility(View.GONE);
    }


    /**
     * Both views are wired to this method by the view binding, through a debouncing listener.
     */
    @OnClick({R.id.personal_profile_faceImage, R.id.title_bar_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.personal_profile_faceImage:
                // Opens the image gallery for a single compressed pick. Passing selectList marks
                // the previous pick as already selected.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .compress(true)
                        .selectionMedia(selectList)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.title_bar_save:

                uploadProfile();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns something other than RESULT_OK, and nothing changes.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:  // 图片选择结果回调
                    // Replaces the cached selection so the next time the gallery opens it shows
                    // this pick as selected.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList.size() == 0)
                        return;
                    // Uploads only when compression produced a path; otherwise nothing is sent.
                    if (!TextUtils.isEmpty(selectList.get(0).getCompressPath()))
                        // 上传用户头像
                        uploadHeadImage(selectList.get(0).getCompressPath());
                    break;
            }
        }
    }

    /**
     * 上传用户头像
     */
    private void uploadHeadImage(String imageUrl) {
        // 加载加载框
        LoadingDialog.show(this);
        // Both outcomes end in onDismiss, so the loading dialog shown above is always closed.
        StringCallback mCallBack = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // 加载框消失
                onDismiss(getString(R.string.no_network_str));
            }

            @Override
            public void onResponse(String response, int id) {
                // 不为空
                if (!TextUtils.isEmpty(response)) {
                    // 解析Json
                    JsonModel<UserBean> jsonModel =
                            JsonModel.fromJson(response, UserBean.class);
                    // 是否成功
                    if (jsonModel.isSuccess()) {
                        // Only head_pic is copied from the returned UserBean; the other fields in
                        // mUserBean keep their local values.
                        MyApplication.mUserBean.setHead_pic(jsonModel.getResult().getHead_pic());
                        // 头像加载
                        LoadUtils.setCircleImageWithGlide(
                                PersonalProfileActivity.this, mImageFaceImg
                                , MyApplication.mUserBean.getHead_pic());
                        // 保持用户信息
                        SharePrefUtils.setUserInfo(MyApplication.mUserBean);
                        // 更换头像信息
                        EventBus.getDefault().post("updateHeadImage");
                    }
                    // The server message is toasted whether the reply reports success or failure.
                    onDismiss(jsonModel.getMsg());
                } else {
                    onDismiss(getString(R.string.failure_str));
                }
            }
        };

        // 以路径最后一段作为文件名上传
        OkHttpUtils.post(this).addFile("image"
                , imageUrl.contains("/") ?
                        imageUrl.split("/")[imageUrl.split("/").length - 1] : "", new File(imageUrl))
                .url("http://app.example//index.php/Mobile/User/up_head_img")
                .build().execute(mCallBack);
    }

    /**
     * 修改个人信息
     */
    private void uploadProfile() {
        // 加载加载框
        LoadingDialog.show(this);
        // An empty body counts as failure. Otherwise the JSON is parsed only for its success flag
        // and message.
        StringCallback mCallBack = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // 加载框消失
                onDismiss(getString(R.string.no_network_str));
            }

            @Override
            public void onResponse(String response, int id) {
                // 不为空
                if (!TextUtils.isEmpty(response)) {
                    // 解析Json
                    JsonModel<JsonModel> jsonModel =
                            JsonModel.fromJson(response, JsonModel.class);
                    // 是否成功
                    if (jsonModel.isSuccess()) {
                        // Runs before onDismiss, so the local user and save button are updated
                        // before the toast appears.
                        uploadUserInfoSuccess();
                    }
                    onDismiss(jsonModel.getMsg());
                } else {
                    onDismiss(getString(R.string.failure_str));
                }
            }
        };

        // Each marked row becomes one form field, named by its request key. Save only shows after
        // an edit, so normally at least one row is marked; if none is, the form is sent with no
        // fields.
        PostFormBuilder builder = OkHttpUtils.post(this);
        for (int i = 0; i < PersonalProfileBean.mProfileList.size(); i++) {
            if (PersonalProfileBean.mProfileList.get(i).isModify()) {
                builder.addParams(PersonalProfileBean.mProfileList.get(i).getRequestKey()
                        , PersonalProfileBean.mProfileList.get(i).getParamValue());
            }
        }
        builder.url("http://app.example//index.php/Mobile/User/info")
                .build().execute(mCallBack);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page analytics start here and end in onPause.
        MobclickAgent.onPageStart("PersonalProfileActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("PersonalProfileActivity");
        MobclickAgent.onPause(this);
    }
}
