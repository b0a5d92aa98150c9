/*
 * Lists album categories for the id passed in the "ID" extra. onCreate binds the RecyclerView and
 * attaches a ResourcesActivityAdapter. init then calls ResourceManager.getAlbumList with that id
 * and a second argument of 1. On success, setAlbumItems parses the "data" model as
 * HomeCatModluesData and gives its categories to the adapter; on failure the error is logged and a
 * toast is shown.
 */
package com.elreria.loye.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telderia.cms.common.util.mwToaster;
import com.google.gson.Gson;
import com.evvovan.www.loye.R;
import com.elreria.loye.adapter.ResourcesActivityAdapter;
import com.elreria.loye.base.BaseActivity;
import com.elreria.loye.info.HomeCatModluesData;
import com.minonix.basic.bean.ResultSupport;
import com.minonix.basic.net.ResultListener;
import com.minonix.sdk.GsonUtils;
import com.minonix.sdk.resource.ResourceManager;

public class ResourcesActivity extends BaseActivity {

    @BindView(R.id.resources_recycler_view)
    RecyclerView resourcesRecyclerView;

    private ResourcesActivityAdapter adapter;
    private final String TAG = "Tester>ResourcesA...";
    private ResourceManager mResourceManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resources);
        // The returned Unbinder is not kept, so the bound RecyclerView field is never cleared by
        // this activity.
        ButterKnife.bind(this);

        mResourceManager = new ResourceManager(this);
        resourcesRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ResourcesActivityAdapter(this);
        resourcesRecyclerView.setAdapter(adapter);
        // Defaults to 0 when the extra is missing, and init then sends no request, so the list
        // stays empty.
        int index = getIntent().getIntExtra("ID", 0);
        init(index);

    }

    private void init(int index) {
        // Id 0 is treated as no album, so nothing is requested.
        if (index == 0) return;
        mResourceManager.getAlbumList(index, 1, new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                setAlbumItems(resultSupport);
            }

            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "code = " + code + "；message = " + message);
                mwToaster.show("获取专辑失败");
            }
        });
    }

    private void setAlbumItems(ResultSupport resultSupport) {
        Gson gson = GsonUtils.getGson();
        // The "data" model is turned back into a string and parsed with the shared Gson instance.
        HomeCatModluesData data = gson.fromJson(resultSupport.getModel("data").toString(), HomeCatModluesData.class);
        adapter.setItems(data.getCategories());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // toolbar_txt comes from BaseActivity; its title is set again on every start.
        toolbar_txt.setText("专辑列表");
    }
}
