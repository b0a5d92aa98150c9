/*
 * Lists album search results inside a SearchActivity and lets the user mark rows as favourites or
 * open an album. Pull-to-refresh reloads page 1 and replaces the list. Load-more increments page
 * and appends the albums that come back. Both searches use the same query type 2 and the "device"
 * tag, and both read the query from the host's mMapSearch field. Favourite taps only record the
 * tapped row in mAlbumsBean and hand the request to the host activity. The public addFavorite and
 * delFavorite methods take a result and update the fid of the rows that share that row's id. The
 * host must be a SearchActivity, because onAttach casts to it.
 */
package com.elreria.loye.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telderia.cms.common.util.mwToaster;
import com.evvovan.www.loye.R;
import com.elreria.loye.activity.ResourceListActivity;
import com.elreria.loye.activity.SearchActivity;
import com.elreria.loye.model.ListBean;
import com.elreria.loye.model.ZhuangjiBean;
import com.elreria.loye.utils.ToastUtil;
import com.elreria.loye.video.FastJsonUtils;
import com.minonix.basic.bean.ResultSupport;
import com.minonix.basic.net.ResultListener;
import com.minonix.sdk.resource.bean.CollectionResourceReq;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ZhuangjiFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView                  mRecyclerView;
    @BindView(R.id.hint_tv)
    TextView                      mHintTv;
    Unbinder               unbinder;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout     mRefreshLayout;
    /**
     * This is the initial backing list given to the adapter; setNewData later swaps in the lists
     * returned by the server.
     */
    private List<ZhuangjiBean.AlbumsBean> mAlbumsBeanList;
    /**
     * Current result page. It is reset to 1 on refresh and incremented before each load-more
     * request.
     */
    private int                 page = 1;
    private BaseQuickAdapter    mBaseQuickAdapter;
    private SearchActivity      mSearchActivity;
    /**
     * Set when a favourite button is tapped, so addFavorite and delFavorite know which rows,
     * matched by id, to update.
     */
    private ZhuangjiBean.AlbumsBean mAlbumsBean;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.danqu_layout, null);
        unbinder = ButterKnife.bind(this, inflate);


        return inflate;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Gives the refresh layout a header height of 60 and a classic header before the refresh
        // listener is registered.
        mRefreshLayout.setHeaderHeight(60);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                // The query is read from the host's search field each time, so a refresh uses
                // whatever text is currently typed.
                init2(1,mSearchActivity.mMapSearch.getText().toString());
            }
        });
        mAlbumsBeanList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mBaseQuickAdapter = new BaseQuickAdapter<ZhuangjiBean.AlbumsBean, BaseViewHolder>(R.layout.song_list_item, mAlbumsBeanList) {
            @Override
            protected void convert(BaseViewHolder helper, final ZhuangjiBean.AlbumsBean item) {
                ImageView zhuangji_img = helper.getView(R.id.zhuangji_img);
                zhuangji_img.setVisibility(View.VISIBLE);
                Glide.with(ZhuangjiFragment.this.getContext()).load(item.getImg()).error(R.drawable.icon_baby_head).into(zhuangji_img);
                // The row number is the 1-based adapter position; for example, position 0 shows
                // "1".
                helper.setText(R.id.song_item_number, ""+(helper.getAdapterPosition()+1));
                helper.setText(R.id.song_item_name, item.getTitle());
                ImageView view = helper.getView(R.id.song_item_like);
                // A non-zero fid marks the row as a favourite. In that case a tap removes the
                // favourite by fid; otherwise a tap adds one by item id.
                if (item.getFid()!=0){
                    view.setImageResource(R.drawable.collection_list_icon_selected);
                }else {
                    view.setImageResource(R.drawable.collection_list_icon_normal);
                }
                helper.getView(R.id.shoucan_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Recorded before the request so that the result handlers can find the
                        // matching rows.
                        mAlbumsBean = item;
                        if (item.getFid()!=0){
                            ArrayList<Integer> list = new ArrayList<>();
                            list.add(item.getFid());
                            mSearchActivity.delFavorite(list,2);
                        }else {
                            ArrayList<CollectionResourceReq> list = new ArrayList<>();
                            // This branch runs only when fid is 0, so the request carries the item
                            // id, fid 0 and an empty string.
                            CollectionResourceReq collectionResourceReq = new CollectionResourceReq(item.getId(), item.getFid(), "");
                            list.add(collectionResourceReq);
                            mSearchActivity.addFavorite(list);
                        }
                    }

                });
                helper.getView(R.id.root_view).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ZhuangjiFragment.this.getContext(), ResourceListActivity.class);
                        // Opens the album's resource list, passing its id, title, page 1 and cover
                        // image.
                        intent.putExtra("cid",item.getId());
                        intent.putExtra("name",item.getTitle());
                        intent.putExtra("page",1);
                        intent.putExtra("img",item.getImg());
                        startActivity(intent);
                    }
                });
            }
        });
        mBaseQuickAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is incremented before the request. loadmore compares the response with
                // this field, not with its own parameter.
                page++;
                loadmore(page,mSearchActivity.mMapSearch.getText().toString());
            }
        });
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to any other activity throws ClassCastException here.
        mSearchActivity = (SearchActivity) context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void init2(int page ,String select ) {

        // The host is fetched again from getActivity before every search, not only in onAttach.
        mSearchActivity = (SearchActivity) getActivity();
        mSearchActivity.mResourceManager.searchResource(select,2,page,"device",new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                // The response can arrive after onDestroyView has cleared the bound views; in that
                // case it is dropped.
                if (mRefreshLayout == null) {
                    return;
                }
                mRefreshLayout.finishRefresh();
                Log.d("搜索》》》》》》》222",resultSupport+"");

                if (resultSupport.getResult()==0){

                    try {
                        ZhuangjiBean singleBean = FastJsonUtils.getSingleBean(resultSupport.getData(), ZhuangjiBean.class);
                        // When no albums come back, the hint is shown and the adapter is given
                        // getResources() instead of albums.
                        if (singleBean.getAlbums()==null || singleBean.getAlbums().size()==0){
                            mHintTv.setVisibility(View.VISIBLE);
                            mBaseQuickAdapter.setNewData(singleBean.getResources());
                        }else {
                            mHintTv.setVisibility(View.GONE);
                            mBaseQuickAdapter.setNewData(singleBean.getAlbums());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else {
                    ToastUtil.showToast(resultSupport.getMsg());
                }
            }

            @Override
            public void onError(int code, String message) {
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                }
                mwToaster.show("搜索资源失败"+message);

            }
        });
    }

    private void loadmore (int page,String query){
        mSearchActivity.mResourceManager.searchResource(query,2,page,"device",new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                Log.d("搜索》》》》》》》222",resultSupport+"");

                if (resultSupport.getResult()==0){

                    try {
                        ZhuangjiBean singleBean = FastJsonUtils.getSingleBean(resultSupport.getData(), ZhuangjiBean.class);

                        // Rows are appended only when getTotal() is greater than the current page
                        // and albums came back. For example, total 4 at page 2 appends, while
                        // total 4 at page 4 calls loadMoreEnd and no further pages are requested.
                        if (singleBean.getAlbumsPager().getTotal()>ZhuangjiFragment.this.page && singleBean.getAlbums()!=null && singleBean.getAlbums().size()!=0){
                            mBaseQuickAdapter.loadMoreComplete();
                            mBaseQuickAdapter.addData(singleBean.getAlbums());
                        }else {
                            mBaseQuickAdapter.loadMoreEnd();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else {
                    ToastUtil.showToast(resultSupport.getMsg());
                    // A non-zero result or a network error marks the load-more footer as failed
                    // instead of ended.
                    mBaseQuickAdapter.loadMoreFail();
                }
            }

            @Override
            public void onError(int code, String message) {
                mwToaster.show("搜索资源失败"+message);
                mBaseQuickAdapter.loadMoreFail();

            }
        });
    }
    /**
     * Parses the first element of the result list as a map and keeps the value of the last entry
     * it iterates. That value is parsed as an int and set as the fid of every row whose id equals
     * mAlbumsBean's; for example, a value of "45" gives fid 45 and the selected icon. If the list
     * is empty or the value is not numeric, the exception is printed and no row changes.
     */
    public void addFavorite(ResultSupport resultSupport) {
        try {
            ListBean singleBean = FastJsonUtils.getSingleBean(resultSupport.getData(), ListBean.class);
            Map<String, String> stringStringMap = (Map) singleBean.getList().get(0);
            Set<Map.Entry<String, String>> entries = stringStringMap.entrySet();
            String value="";
            for (Map.Entry<String,String> entry: entries){
                String ky = entry.getKey();
                 value = entry.getValue();
            }
            List<ZhuangjiBean.AlbumsBean> data = mBaseQuickAdapter.getData();
            for (int i=0;i<data.size();i++){
                // Every row that matches the id is updated, so duplicate rows stay in step.
                if (data.get(i).getId()== mAlbumsBean.getId()){
                    data.get(i).setFid(Integer.parseInt(value));
                }
            }
            mBaseQuickAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Sets fid to 0 on each row whose id matches mAlbumsBean, so the row shows the normal icon and
     * the next tap adds a favourite again.
     */
    public void delFavorite(ResultSupport resultSupport) {
        List<ZhuangjiBean.AlbumsBean> data = mBaseQuickAdapter.getData();
        for (int i=0;i<data.size();i++){
            if (data.get(i).getId()== mAlbumsBean.getId()){
                data.get(i).setFid(0);
            }
        }
        mBaseQuickAdapter.notifyDataSetChanged();
    }
}
