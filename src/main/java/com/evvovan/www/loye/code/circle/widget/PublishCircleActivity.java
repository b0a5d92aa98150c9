/*
 * Lets the user compose a post from a title, body text, one picture and a category, then uploads
 * it as a multipart POST. Tapping the title bar text opens a popup whose two entries set
 * mClassifyId and relabel the title. The grid's add tile opens the picture selector, and its
 * result in onActivityResult replaces selectList and refreshes the grid. The publish button first
 * runs checkInput, which needs all four parts, and only then calls shareToParentingCircle to send
 * the first picture's compressed file. A successful reply returns RESULT_OK with the category id
 * and closes the screen.
 */
package com.evvovan.www.loye.code.circle.widget;

import android.content.Intent;
import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.base.BaseActivity;
import com.evvovan.www.loye.code.circle.adapter.FullyGridLayoutManager;
import com.evvovan.www.loye.code.circle.adapter.GridImageAdapter;
import com.evvovan.www.loye.code.market.bean.BusinessBean;
import com.evvovan.www.loye.function.okhttpUtil.OkHttpUtils;
import com.evvovan.www.loye.function.okhttpUtil.callback.StringCallback;
import com.evvovan.www.loye.utils.JsonModel;
import com.evvovan.www.loye.utils.LogUtils;
import com.evvovan.www.loye.utils.SizeUtils;
import com.evvovan.www.loye.utils.ToastUtils;
import com.evvovan.www.loye.view.LoadingDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 发表父母圈
 */
public class PublishCircleActivity extends BaseActivity {
    //分类id
    private int mClassifyId = 0;
    //已选图片
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Caps both the grid (setSelectMax) and the picker (maxSelectNum) at one picture, so the
     * upload only ever reads selectList.get(0).
     */
    private int maxSelectNum = 1;
    //注解
    @BindView(R.id.publish_circle_recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Built once in popupWindowInit during initView; onClick calls showAtLocation on it, so it
     * must exist before the first title tap.
     */
    private PopupWindow pop;
    @BindView(R.id.title_bar_title)
    TextView title_bar_title;
    private GridImageAdapter adapter;
    /**
     * The order of the ids fixes the list order: index 0 is the title box and index 1 the content
     * box, as read by getEdtTitle and getEdtContent.
     */
    @BindViews({R.id.publish_circle_title_editText, R.id.publish_circle_content_editText})
    List<EditText> mEdtList;


    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_publish_circle);
        setTitleBar("选择分类", true);
    }

    @Override
    protected void initView() {
        popupWindowInit();
        initRecyclerView();

    }

    private void initRecyclerView() {
        // Four columns, matching imageSpanCount(4) in the picker.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        // The adapter starts with the same list instance, but onActivityResult reassigns
        // selectList, so that path has to call setList again.
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * 添加图片Item
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {

        @Override
        public void onAddPicClick() {
            //打开相册选图
            toChoosePic();

        }
    };

    @OnClick({R.id.title_bar_title, R.id.publish_circle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_title:
                // 显示窗口
                pop.showAtLocation(LayoutInflater.from(this).
                        inflate(R.layout.activity_publish_circle, null), Gravity.TOP, 0, SizeUtils.dip2px(this, 75));
                // Dims the activity window to 70% while the popup is showing; the popup's dismiss
                // listener sets alpha back to 1.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 0.7f;
                getWindow().setAttributes(lp);
                break;
            case R.id.publish_circle:
                shareToParentingCircle();
                break;
        }
    }

    /**
     * 打开相册
     */
    private void toChoosePic() {
        // The request code must match the case in onActivityResult, or the chosen images are never
        // picked up.
        PictureSelector.create(PublishCircleActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)//主题样式
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 选择模式
                .previewImage(true)// 是否可预览图片
                .compressGrade(3)// 压缩档次
                .isCamera(true)// 是否显示拍照按钮
                .enableCrop(false)// 是否裁剪
                .compress(true)//是否压缩
                .compressMode(2)//压缩模式
                .glideOverride(160, 160)// glide 加载宽高
                .selectionMedia(selectList)// 当前已选中的图片
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * Only RESULT_OK with CHOOSE_REQUEST is handled, so cancelling the picker leaves selectList
     * and the grid as they were.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // Logs the picture's file name, taken as the last segment after splitting the
                    // compressed path on "/"; for example "/storage/pics/abc.jpg" gives "abc.jpg".
                    LogUtils.e("onActivityResult:" + selectList.get(0)
                            .getCompressPath().split("/")[selectList.get(0)
                            .getCompressPath().split("/").length - 1]);
                    // The new list reference has to be handed over before notifying, or the grid
                    // keeps drawing the old list.
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }


    //分享到父母圈
    private void shareToParentingCircle() {
        // checkInput shows its own toast and returns false when anything is missing, so in that
        // case no request is made and no dialog is shown.
        if (checkInput()) {
            // Every callback path below dismisses this dialog, whether the request succeeds, fails
            // or returns an empty body.
            LoadingDialog.show(this);
            StringCallback mCallBack = new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    LoadingDialog.dimiss();
                    ToastUtils.showShort(getBaseContext(), getString(R.string.no_network_str));
                }

                @Override
                public void onResponse(String response, int id) {
                    LoadingDialog.dimiss();
                    if (!TextUtils.isEmpty(response)) {
                        // The reply is parsed with BusinessBean as the type, but only isSuccess is
                        // read.
                        JsonModel<BusinessBean> jsonModel = JsonModel.fromJson(response, BusinessBean.class);
                        if (jsonModel.isSuccess()) {
                            ToastUtils.showShort(getBaseContext(), "发送成功");
                            // Returns the chosen category id (32 or 33) so the caller can see
                            // which category the post went to.
                            setResult(RESULT_OK, new Intent().putExtra("classifyId", mClassifyId));
                            finish();
                        } else {
                            ToastUtils.showShort(getBaseContext(), getString(R.string.failure_str));
                        }
                    } else {
                        ToastUtils.showShort(getBaseContext(), getString(R.string.failure_str));
                    }
                }
            };
            // cat_id is sent as a string, for example "32". The file part's name is the last
            // segment of the compressed path, or "" if that path has no "/"; for example
            // "/a/b/c.jpg" sends "c.jpg". The file itself is read from the compressed path, which
            // the picker fills because compress(true) is set.
            OkHttpUtils.post(this)
                    .addParams("cat_id", mClassifyId + "")
                    .addParams("title", getEdtTitle())
                    .addParams("content", getEdtContent())
                    .addFile("image", selectList.get(0).getCompressPath().contains("/") ? selectList.get(0).getCompressPath().split("/")[selectList.get(0).getCompressPath().split("/").length - 1] : "", new File(selectList.get(0).getCompressPath()))
                    .url("http://loye.example//index.php/Mobile/Article/user_send_artcle")
                    .build()
                    .execute(mCallBack);
        }
    }

    //获取标题
    private String getEdtTitle() {
        return mEdtList.get(0).getText().toString();
    }

    //获取内容
    private String getEdtContent() {
        return mEdtList.get(1).getText().toString();
    }

    //检查输入框是否输入内容
    private boolean checkInput() {
        // Checks title, then content, then picture, then category, and reports only the first one
        // missing. mClassifyId stays 0 until a popup entry sets it.
        boolean result = false;
        if (TextUtils.isEmpty(getEdtTitle())) {
            ToastUtils.showShort(this, "请起个响亮的标题");
        } else if (TextUtils.isEmpty(getEdtContent())) {
            ToastUtils.showShort(this, "请分享生活");
        } else if (selectList.size() == 0) {
            ToastUtils.showShort(this, "请分享图片");
        } else if (mClassifyId == 0) {
            ToastUtils.showShort(this, "请选择分类");
        } else {
            result = true;
        }
        return result;
    }


    /**
     * 弹窗
     */
    private void popupWindowInit() {
        // 一个自定义的布局，作为显示的内容
        View contentView = getLayoutInflater().inflate(
                R.layout.popup_circle, null);
        // 设置按钮的点击事件
        TextView tv_knowledge = (TextView) contentView.findViewById(R.id.tv_knowledge);
        TextView tv_exchange = (TextView) contentView.findViewById(R.id.tv_exchange);
        // Each entry stores its category id, shows that category's name in the title bar and
        // closes the popup, which also triggers the dismiss listener.
        tv_knowledge.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mClassifyId = 32;
                title_bar_title.setText(getString(R.string.title_circle_parenting_knowledge));
                pop.dismiss();
            }
        });
        tv_exchange.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mClassifyId = 33;
                title_bar_title.setText(getString(R.string.title_circle_experience_exchange));
                pop.dismiss();
            }
        });
        // The popup is created focusable and sized to its content. Together with outside
        // touchability and the background drawable set below, a tap outside the popup closes it.
        pop = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pop.setContentView(contentView);
        pop.setTouchable(true);
        // 设置PopupWindow外部区域是否可触摸
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);   //软键盘弹出时调整布局
        // Runs on every kind of dismissal, whether from an entry or an outside tap, and undoes the
        // 0.7 dim applied in onClick.
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1;
                getWindow().setAttributes(lp);
            }
        });
        pop.setFocusable(true);
        // 设置 pop 的动画
        pop.setAnimationStyle(R.style.scalePopupAnimationDown);
        // 设置 pop 的背景
        pop.setBackgroundDrawable(new PaintDrawable(0));
    }


}
