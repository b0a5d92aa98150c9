/*
 * Lets the user choose a target album and up to nine images, then uploads those images to the
 * album in one multipart POST. The album comes back from SelectAlbumActivity through
 * onActivityResult under request code 3, which sets mAlbumId and the shown name. The images come
 * from the PictureSelector gallery under CHOOSE_REQUEST. They replace selectList, which also feeds
 * the GridImageAdapter. Saving is refused until both an album and images are present. A successful
 * reply returns RESULT_OK and closes the screen, and page visits are reported to the analytics
 * agent in onResume and onPause.
 */
package com.evvovan.www.loye.code.memory.widget;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.adapter.recycleradapter.CommonBaseAdapter;
import com.evvovan.www.loye.adapter.recycleradapter.ViewHolder;
import com.evvovan.www.loye.adapter.recycleradapter.interfaces.OnItemClickListener;
import com.evvovan.www.loye.base.BaseActivity;
import com.evvovan.www.loye.code.circle.adapter.FullyGridLayoutManager;
import com.evvovan.www.loye.code.circle.adapter.GridImageAdapter;
import com.evvovan.www.loye.code.memory.bean.MemoryDetailBean;
import com.evvovan.www.loye.function.okhttpUtil.OkHttpUtils;
import com.evvovan.www.loye.function.okhttpUtil.builder.PostFormBuilder;
import com.evvovan.www.loye.function.okhttpUtil.callback.StringCallback;
import com.evvovan.www.loye.utils.JsonModel;
import com.evvovan.www.loye.utils.ToastUtils;
import com.evvovan.www.loye.view.LoadingDialog;
import com.evvovan.www.loye.view.MySwipeRefreshLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class AlbumAddPhotoActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{

    /**
     * 下拉刷新控件
     */
    @BindView(R.id.album_add_photo_swipeRefreshLayout)
    MySwipeRefreshLayout mRefresh;

    /**
     * RecyclerView控件
     */
    @BindView(R.id.album_add_photo_recyclerView)
    RecyclerView mRecyclerView;

    /**
     * 主界面布局
     */
    @BindView(R.id.album_add_photo_linear)
    LinearLayout mLlLayout;

    /**
     * 空布局
     */
    @BindView(R.id.album_add_photo_empty)
    LinearLayout mLlEmpty;

    /**
     * 选择相册布局
     */
    @BindView(R.id.album_add_photo_selectAlbum_relative)
    LinearLayout mRlSelectAlbum;

    /**
     * 相册名称
     */
    @BindView(R.id.album_add_photo_albumName)
    TextView mTvAlbumName;

    /**
     * 保存
     */
    @BindView(R.id.album_add_photo_save)
    TextView mTvSave;

    /**
     * 相册名称PopupWindow控件
     */
    private RecyclerView mPopRecyclerView;

    /**
     * 全局PopupWindow控件
     */
    private PopupWindow mPopup;

    /**
     * 相册列表
     */
    private List<MemoryDetailBean> mList = new ArrayList<>();

    /**
     * 选中相册ID
     */
    private int mAlbumId;

    /**
     * 图片选择适配器
     */
    private GridImageAdapter adapter;

    /**
     * 最大选择数量
     */
    private int maxSelectNum = 9;

    /**
     * 已选择的图片集合
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_album_add_photo);
        // Inflates this screen's layout and sets its title bar text.
        setTitleBar(R.string.title_upload_photo, true);
    }

    @Override
    protected void initView() {
        mTvSave.setVisibility(View.VISIBLE);

        // The grid adapter has to exist before any picker result arrives, because onActivityResult
        // calls adapter.setList on it.
        initRecyclerView();
        onRefresh();
    }

    @Override
    public void onRefresh() {
    }

    /**
     * 初始化图片列表
     */
    private void initRecyclerView() {
        // Four columns per row, the same count the picker uses through imageSpanCount(4).
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        // The adapter is given the selectList object itself. onActivityResult replaces that field
        // with a new list, so it must call setList again, or the grid would keep showing the old
        // selection.
        adapter.setList(selectList);
        // The grid's limit matches maxSelectNum, the same 9 that is passed to the picker.
        adapter.setSelectMax(maxSelectNum);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * 初始化选择相册弹窗
     */
    private void initSelectPopup(){
        mPopRecyclerView = new RecyclerView(this);
        mPopRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        CommonBaseAdapter<MemoryDetailBean> mAdapter = new CommonBaseAdapter<MemoryDetailBean>(this, mList, false) {
            @Override
            protected void convert(ViewHolder holder, MemoryDetailBean data) {
                holder.setText(R.id.item_popupWindow_textView, data.getTitle());
                // Hides the divider only under the last row. For example, with 3 albums, dividers
                // appear after rows 0 and 1 only.
                if (holder.getAdapterPosition() == mList.size() - 1) {
                    holder.getView(R.id.item_popupWindow_divider).setVisibility(View.GONE);
                }
            }
            @Override
            protected int getItemLayoutId() {
                return R.layout.item_popupwindow;
            }
        };
        mAdapter.setOnItemClickListener(new OnItemClickListener<MemoryDetailBean>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, MemoryDetailBean data, int position) {
                // Choosing a row stores the id and title the same way the SelectAlbumActivity
                // result does, so the save check sees a non-zero album id.
                mAlbumId = data.getId();
                mTvAlbumName.setText(data.getTitle());

                mPopup.dismiss();
            }

        });

        mPopRecyclerView.setAdapter(mAdapter);

        // The popup width copies mRlSelectAlbum's current width. That width is 0 until the layout
        // has been measured, so this must run after layout.
        mPopup = new PopupWindow(mPopRecyclerView, mRlSelectAlbum.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.bg_filter_down);
        mPopup.setBackgroundDrawable(drawable);
        mPopup.setFocusable(true);
        mPopup.setOutsideTouchable(true);

        mPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mPopup.dismiss();
            }
        });
    }

    @OnClick({R.id.album_add_photo_selectAlbum_relative, R.id.album_add_photo_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.album_add_photo_selectAlbum_relative://选择相册
                // Request code 3 is matched in onActivityResult to read the chosen album's id and
                // name.
                startActivityForResult(new Intent(this, SelectAlbumActivity.class), 3);
                break;
            case R.id.album_add_photo_save://保存
                // mAlbumId stays 0 until an album is chosen, so 0 means none. The album check runs
                // first, so with nothing chosen at all the user sees the album message.
                if(mAlbumId == 0){
                    ToastUtils.showShort(this, "请先选择相册");
                }else if(selectList.size() == 0){
                    ToastUtils.showShort(this, "请先选择照片");
                }else{
                    addPhotoToAlbum();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, which keeps the current album and images.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 3:
                    // A missing extra yields 0, which the save check treats as no album chosen.
                    mAlbumId = data.getIntExtra("mAlbumId", 0);
                    mTvAlbumName.setText(data.getStringExtra("mTvAlbumName"));
                    break;
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Opens the gallery for images only, with the current selection preselected and the
            // limit taken from maxSelectNum. Compression is switched on, and the upload below
            // sends only each item's compressed path.
            PictureSelector.create(AlbumAddPhotoActivity.this)
                    .openGallery(PictureMimeType.ofImage())// 只选图片
                    .theme(R.style.picture_default_style)// 主题样式设置
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .selectionMode(PictureConfig.MULTIPLE)// 多选
                    .previewImage(true)// 可预览图片
                    .compressGrade(3)// luban压缩档次
                    .isCamera(true)// 显示拍照按钮
                    .enableCrop(false)// 不裁剪
                    .compress(true)// 压缩
                    .compressMode(2)// 压缩方式
                    .glideOverride(160, 160)// glide 加载宽高
                    .selectionMedia(selectList)// 传入已选图片
                    .forResult(PictureConfig.CHOOSE_REQUEST);// 结果回调onActivityResult code
        }
    };
    /**
     * 上传照片到选中的相册
     */
    private void addPhotoToAlbum(){
        // The dialog is dismissed on every callback branch: on error, on a non-empty reply and on
        // an empty reply.
        LoadingDialog.show(this);//显示加载动画
        /**
         * 自定义回调
         */
        StringCallback mCallBack = new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                LoadingDialog.dimiss();
                ToastUtils.showShort(getBaseContext(), getString(R.string.no_network_str));
            }

            @Override
            public void onResponse(String response, int id) {
                // An empty body counts as a failure and is never parsed.
                if (!TextUtils.isEmpty(response)) {
                    JsonModel<MemoryDetailBean> json = JsonModel.fromJson(response, MemoryDetailBean.class);
                    LoadingDialog.dimiss();
                    ToastUtils.showShort(getBaseContext(), json.getMsg());

                    // Only a reply marked as successful closes the screen with RESULT_OK.
                    // Otherwise the server's message is shown, and the selection stays so the user
                    // can try again.
                    if (json.isSuccess()) {
                        setResult(RESULT_OK);
                        finish();
                    }
                } else {
                    LoadingDialog.dimiss();
                    ToastUtils.showShort(getBaseContext(), getString(R.string.failure_str));
                }
            }
        };
        // The album id is sent as a string form field next to the files.
        PostFormBuilder builder = OkHttpUtils.post(this).addParams("photo_album_id", "" + mAlbumId);
        // i counts only images that are actually attached, so part names stay contiguous. For
        // example, if the second of three items has no compressed path, the parts are image[0] and
        // image[1].
        int i = 0;
        for(LocalMedia localMedia : selectList){
            // Items without a compressed path are skipped. A path such as /a/b/c.jpg gives the
            // file name c.jpg, and a path with no slash gives an empty name.
            if(!TextUtils.isEmpty(localMedia.getCompressPath())){
                // 文件名取压缩路径的最后一段
                builder.addFile(MessageFormat.format("image[{0}]",i),
                        localMedia.getCompressPath().contains("/") ? localMedia.getCompressPath().split("/")[localMedia.getCompressPath().split("/").length - 1] : "",
                        new File(localMedia.getCompressPath()));
                i++;
            }
        }
        // Sends the form with its files, and mCallBack handles the reply on the paths above.
        builder.url("http://app.example//index.php/Mobile/Article/take_photo_save")
                .build()
                .execute(mCallBack);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start here and page end in onPause are paired, so the analytics agent can time each
        // visit to this screen.
        MobclickAgent.onPageStart("AlbumAddPhotoActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("AlbumAddPhotoActivity");
        MobclickAgent.onPause(this);
    }
}
