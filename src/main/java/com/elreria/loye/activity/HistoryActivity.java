/*
 * Play-history screen: it loads the history through ResourceManager, parses the "data" model with
 * Gson into HistoryDetail and passes that list to HistoryListAdapter. The adapter reports favorite
 * changes back through the HistoryListenner methods. It also receives mHandler, which reloads the
 * list when a MSG_DELETE_HISTORY message arrives. Every successful change, whether clearing,
 * deleting, adding or removing a favorite, ends by calling getHistoryList again, so the rows match
 * the server. Failures only log and toast, and they leave the current list as it is.
 */
package com.elreria.loye.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.telderia.cms.common.util.mwToaster;
import com.google.gson.Gson;
import com.evvovan.www.loye.R;
import com.elreria.loye.adapter.HistoryListAdapter;
import com.elreria.loye.base.BaseActivity;
import com.elreria.loye.info.HistoryDetail;
import com.minonix.basic.bean.ResultSupport;
import com.minonix.basic.net.ResultListener;
import com.minonix.sdk.GsonUtils;
import com.minonix.sdk.resource.ResourceManager;
import com.minonix.sdk.resource.bean.CollectionResourceReq;

import java.util.ArrayList;

public class HistoryActivity extends BaseActivity implements HistoryListAdapter.HistoryListenner {

    /**
     * Static entry point that builds the intent and starts this screen from the given context.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, HistoryActivity.class);
        context.startActivity(intent);
    }

    private static final String TAG = "HistoryActivity";

    /**
     * The only message code mHandler acts on; messages with any other code are ignored.
     */
    public static final int MSG_DELETE_HISTORY = 0;

    private HistoryListAdapter mAdapter;

    private ResourceManager mResourceManager;

    private RecyclerView mRecyclerView;


    /**
     * Created while the activity is being built on the main thread, so handleMessage runs there
     * and may update the adapter directly.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case MSG_DELETE_HISTORY:
                    getHistoryList();
                    break;
            }

        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_list);
        // Every request below passes the same "device" string as its second argument.
        mResourceManager = new ResourceManager(this);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view_history_list);
        // The adapter gets mHandler to signal deletions and this activity as the listener for
        // favorite changes.
        mAdapter = new HistoryListAdapter(this, mHandler);
        mAdapter.setHistoryListenner(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        setTitle("历史记录");

        findViewById(R.id.btn_clean).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On success the list is reloaded, as after deleting one row.
                mResourceManager.cleanPlayHistory(new ResultListener() {
                    @Override
                    public void onSuccess(ResultSupport resultSupport) {
                        mwToaster.show("清空历史信息成功");
                        getHistoryList();
                    }

                    @Override
                    public void onError(int code, String message) {
                        mwToaster.show("清空历史信息失败");
                    }
                });
            }
        });

        // Initial load; it runs once per creation, not again on each onStart.
        getHistoryList();

    }

    @Override
    protected void onStart() {
        super.onStart();
        toolbar_txt.setText("播放记录");
    }

    private void getHistoryList() {
        // onSuccess expects a model under "data": its toString() is logged and then parsed as JSON
        // into HistoryDetail, and that list replaces the adapter's items.
        mResourceManager.getPlayHistory(0L, "device", new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                Log.d(TAG, "" + resultSupport.getModel("data").toString());
                Gson gson = GsonUtils.getGson();
                HistoryDetail historyDetail = gson.fromJson(resultSupport.getModel("data").toString(), HistoryDetail.class);
                mAdapter.setItems(historyDetail.getList());
            }

            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "code = " + code + "；message = " + message);
                mwToaster.show("获取历史信息失败");
            }
        });
    }

    /**
     * 从历史记录中，取消收藏
     */
    @Override
    public void delFavorite(ArrayList<Integer> params) {
        // params are passed on unchanged, and on success the history is fetched again so the
        // favorite marks update.
        mResourceManager.deleteCollection(params, "device", new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                mwToaster.show("取消收藏成功");
                getHistoryList();
            }

            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "code = " + code + "；message = " + message);
                mwToaster.show("取消收藏失败" + message);
            }
        });
    }

    /**
     * 从历史记录中，添加到收藏
     */
    @Override
    public void addFavorite(ArrayList<CollectionResourceReq> params) {
        // Same flow as delFavorite, except that the reload starts before the success toast.
        mResourceManager.addCollection(params, "device", new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                getHistoryList();
                mwToaster.show("收藏成功");
            }

            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "code = " + code + "；message = " + message);
                mwToaster.show("收藏失败" + message);
            }
        });
    }


}
