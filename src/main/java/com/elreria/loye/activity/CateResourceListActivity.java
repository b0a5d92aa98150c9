/*
 * Shows a paged list of category resources for the category id passed in the Intent. A
 * swipe-refresh sets page_index to 1 and calls init. A load-more request raises page_index and
 * calls init. The request callback then replaces the adapter data for page 1 or appends it for
 * later pages, so page_index is the state that ties these paths together. Tapping an item opens
 * this activity again for a "cate" item, or ResourceListActivity for anything else.
 */
package com.elreria.loye.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telderia.cms.api.MWResouceAPI;
import com.telderia.cms.been.minonix.CateResourceData;
import com.telderia.cms.handler.RequestResouceGetCateResourceHandler;
import com.evvovan.www.loye.R;
import com.elreria.loye.adapter.CateResouceListAdapter;
import com.elreria.loye.base.BaseActivity;
import com.elreria.loye.info.HomePageCateItem;
import com.elreria.loye.video.AutoSwipeRefreshLayout;
import com.minonix.sdk.resource.ResourceManager;

import java.util.ArrayList;
import java.util.List;

public class CateResourceListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.resources_recycler_view)
    RecyclerView resourcesRecyclerView;

    private ResourceManager mResourceManager;

    private String img;
    private final String TAG = "Joshua>ResourcesA...";
    private int mCid=0;
    private String mName;
    private String mSrc;
    private CateResouceListAdapter adapter;
    /**
     * 1-based page number sent with each request; page 1 replaces the list and any higher page
     * appends to it.
     */
    private int page_index=1;
    private AutoSwipeRefreshLayout srl_renovate;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cate_resource_list);
        ButterKnife.bind(this);
        srl_renovate= (AutoSwipeRefreshLayout) findViewById(R.id.srl_renovate);
        // With no "cid" extra mCid stays 0, and init then sends no request, so the list stays
        // empty.
        mCid = getIntent().getIntExtra("cid", 0);
        img = getIntent().getStringExtra("img");
        mName = getIntent().getStringExtra("name");
        mSrc = getIntent().getStringExtra("src");
        srl_renovate.setOnRefreshListener(this);
        srl_renovate.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(), R.color.color_rend_FF0000));
        mResourceManager = new ResourceManager(this);
        resourcesRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // dataCate is a field initializer, so it already exists when onCreate runs even though it
        // is declared further down.
        adapter = new CateResouceListAdapter(dataCate,getApplicationContext());
        // Binds load-more to this RecyclerView, so reaching the end of the list calls
        // onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, resourcesRecyclerView);
        adapter.setmOnItemClickListener(GmonItemClickListener);
        resourcesRecyclerView.setAdapter(adapter);
        resourcesRecyclerView.setItemAnimator(new DefaultItemAnimator());
        init(mCid);
    }
    @Override
    protected void onStart(){
        super.onStart();
        toolbar_txt.setText(mName);

    }
    @Override
    protected void onDestroy(){
        super.onDestroy();

    }

    /**
     * Initial empty backing list; setNewData later swaps in each first page.
     */
    List<CateResourceData.CateResourceEnty> dataCate=new ArrayList<CateResourceData.CateResourceEnty>();
    /**
     * Fetches page page_index of category cid and feeds the result to the adapter; a cid of 0 is
     * ignored.
     */
    private void init(int cid){
        if (cid !=0) {
            MWResouceAPI.getInstance().getCateResource(cid, page_index, new RequestResouceGetCateResourceHandler() {
                @Override
                public void onSuccess(CateResourceData CateResourceData) {
                    // The refresh spinner is stopped on every success, whether or not data came
                    // back.
                    srl_renovate.setRefreshing(false);

                    // A null response or an empty page is treated as the end of paging.
                    if (CateResourceData != null && CateResourceData.getCategories().size()!=0) {

                        List<CateResourceData.CateResourceEnty> datax=CateResourceData.getCategories();
                        // Example: a refresh sets page 1, so setNewData replaces everything; the
                        // next scroll to the end requests page 2, which is appended with addData.
                        if (page_index == 1) {
                            adapter.setNewData(datax);
                        } else {
                            adapter.addData(datax);
                            adapter.loadMoreComplete();
                        }

                    }else {
                        adapter.loadMoreComplete();
                        // loadMoreEnd marks that there are no more pages, so the load-more footer
                        // stops asking for them.
                        adapter.loadMoreEnd();
                    }
                }

                @Override
                public void onError(int code, String message) {
                    Log.d("Joshua>ResourcesA...", "CateResourceListActivity->getCateResource:onError code = "+ code+"；message = "+message);
                    srl_renovate.setRefreshing(false);

                    // A failed request ends load-more the same way an empty page does.
                    adapter.loadMoreComplete();
                    adapter.loadMoreEnd();
                }
            });
        }
    }

    @Override
    public void onRefresh() {
        page_index=1;
        init(mCid);
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before init, so after page 1 is shown this call requests page 2.
        page_index++;
        init(mCid);
    }
    CateResouceListAdapter.MonItemClickListener GmonItemClickListener=new CateResouceListAdapter.MonItemClickListener(){

        @Override
        public void onClickItem(View v, CateResourceData.CateResourceEnty item) {
            // A "cate" item opens another instance of this activity for its id, so category levels
            // can nest; other items go to ResourceListActivity.
            if (item.getAct().equals("cate")) {
                Intent intent = new Intent(CateResourceListActivity.this, CateResourceListActivity.class);
                intent.putExtra("cid", item.getId());
                intent.putExtra("name", item.getTitle());
                intent.putExtra("src", "");
                intent.putExtra("page", 1);
                intent.putExtra("img", item.getImg());
                startActivity(intent);
            } else {
                Intent intent = new Intent(CateResourceListActivity.this, ResourceListActivity.class);
                // Total, image and title are packed into a HomePageCateItem and sent as the
                // "detail" extra along with the same cid, name and img extras.
                HomePageCateItem mhomepagecateitem = new HomePageCateItem();
                mhomepagecateitem.setTotal(item.getTotal());
                mhomepagecateitem.setImg(item.getImg());
                mhomepagecateitem.setTitle(item.getTitle());
                intent.putExtra("cid", item.getId());
                intent.putExtra("name", item.getTitle());
                intent.putExtra("src", "");
                intent.putExtra("page", 1);
                intent.putExtra("img", item.getImg());
                intent.putExtra("detail", mhomepagecateitem);
                startActivity(intent);
            }
        }
    };

}
