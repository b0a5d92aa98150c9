/*
 * Lets the user pick the album that an upload goes to. Albums are fetched with a POST request on
 * creation and on each refresh. Tapping a row returns that album's id and title to the caller and
 * closes the screen. The new-album button opens NewAlbumActivity under request code 2, and a
 * RESULT_OK from it triggers another fetch so the new album appears.
 */
package com.evvovan.www.loye.code.memory.widget;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.base.BaseActivity;
import com.evvovan.www.loye.code.memory.adapter.SelectAlbumAdapter;
import com.evvovan.www.loye.code.memory.bean.MemoryDetailBean;
import com.evvovan.www.loye.code.memory.bean.MemoryListBean;
import com.evvovan.www.loye.function.okhttpUtil.OkHttpUtils;
import com.evvovan.www.loye.function.okhttpUtil.callback.StringCallback;
import com.evvovan.www.loye.utils.JsonModel;
import com.evvovan.www.loye.utils.ToastUtils;
import com.evvovan.www.loye.view.MyScrollView;
import com.evvovan.www.loye.view.MySwipeRefreshLayout;
import com.evvovan.www.loye.view.NoScrollListView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.utils.DeviceConfig;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SelectAlbumActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id.album_swipeRefreshLayout)
    MySwipeRefreshLayout mRefresh;
    @BindView(R.id.sv_album)
    MyScrollView sv_album;
    @BindView(R.id.iv_new_album)
    ImageView iv_new_album;
    @BindView(R.id.lv_album)
    NoScrollListView lv_album;


    private SelectAlbumAdapter adapter;
    /**
     * The same list object the adapter was built with; responses clear and refill it in place.
     */
    private List<MemoryDetailBean> datas = new ArrayList<>();
    private int mAlbumId;
    private String mAlbumName;


    @OnClick({R.id.iv_new_album})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_new_album:
                // Request code 2 must match the check in onActivityResult.
                startActivityForResult(new Intent(this, NewAlbumActivity.class), 2);
                break;
        }
    }

    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_album);
        setTitleBar(R.string.title_upload_to, true);
    }

    @Override
    protected void initView() {
        mRefresh.setOnRefreshListener(this);
        adapter = new SelectAlbumAdapter(SelectAlbumActivity.this, datas, R.layout.item_select_album);
        lv_album.setAdapter(adapter);
        lv_album.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mAlbumId = datas.get(position).getId();
                mAlbumName = datas.get(position).getTitle();
                // The extras are put on the launching intent itself and that intent is returned,
                // so the caller reads them as "mAlbumId" and "mTvAlbumName".
                Intent intent = getIntent();
                intent.putExtra("mAlbumId", mAlbumId);
                intent.putExtra("mTvAlbumName", mAlbumName);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // The first fetch runs only after the adapter and the item listener are in place.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The spinner is turned on by hand because this call does not always come from a swipe,
        // and every callback branch turns it off.
        mRefresh.setRefreshing(true);
        getAllAlbum();
    }

    /**
     * 获取所有相册信息
     */
    private void getAllAlbum() {
        StringCallback mCallBack = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Network failures show a generic no-network message instead of any server text.
                mRefresh.setRefreshing(false);
                ToastUtils.showShort(getBaseContext(), getString(R.string.no_network_str));
            }

            @Override
            public void onResponse(String response, int id) {
                // There are three outcomes: an empty body shows a failure toast, an unsuccessful
                // model shows its own message, and a successful one reveals the list.
                if (!TextUtils.isEmpty(response)) {
                    JsonModel<MemoryListBean> jsonModel = JsonModel.fromJson(response, MemoryListBean.class);
                    if (jsonModel.isSuccess()) {
                        sv_album.setVisibility(View.VISIBLE);
                        mRefresh.setRefreshing(false);
                        // An empty or null list keeps the current rows. A non-empty one replaces
                        // them and disables pull-to-refresh, so later reloads come only from
                        // direct onRefresh calls, for example after a new album is created.
                        if (jsonModel.getResult().getLists() != null && jsonModel.getResult().getLists().size() != 0) {
                            datas.clear();
                            mRefresh.setEnabled(false);
                            datas.addAll(jsonModel.getResult().getLists());
                            adapter.updateList(datas);
                        }
                    } else {
                        mRefresh.setRefreshing(false);
                        ToastUtils.showShort(getBaseContext(), jsonModel.getMsg());
                    }
                } else {
                    mRefresh.setRefreshing(false);
                    ToastUtils.showShort(getBaseContext(), getString(R.string.failure_str));
                }
            }
        };
        // The request carries no parameters and uses the context from DeviceConfig, not this
        // activity.
        OkHttpUtils.post(DeviceConfig.context)
                .url("http://api.example//index.php/Mobile/Article/take_photo")
                .build()
                .execute(mCallBack);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && resultCode == RESULT_OK) {
            onRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name must match the one in onPause.
        MobclickAgent.onPageStart("SelectAlbumActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("SelectAlbumActivity");
        MobclickAgent.onPause(this);
    }
}
