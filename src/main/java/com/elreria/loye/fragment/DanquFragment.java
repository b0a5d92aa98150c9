/*
 * Shows song search results for the hosting search activity in a pull-to-refresh list, lets the
 * user mark or unmark each song as a favorite, and opens the audio player for a tapped song.
 * Pull-to-refresh resets page to 1 and calls init, which replaces the list with the first page of
 * results for the activity's search text. The adapter's load-more callback increments page and
 * calls loadmore, which appends the next page. A favorite tap stores the row in mitemClick and
 * hands the request to the activity. addFavorite and delFavorite then take a server result and
 * update the rows whose id matches mitemClick, so they depend on a favorite tap having set it
 * first.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telderia.cms.common.util.mwToaster;
import com.evvovan.www.loye.R;
import com.elreria.loye.activity.PlayAudioActivity;
import com.elreria.loye.activity.SearchActivity;
import com.elreria.loye.info.PlayResourceEntity;
import com.elreria.loye.model.DanquBean;
import com.elreria.loye.model.ListBean;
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DanquFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    Unbinder unbinder;
    @BindView(R.id.hint_tv)
    TextView mHintTv;
    private SearchActivity mSearchActivity;
    /**
     * One-based page number shared by refresh and load-more: refresh sets it back to 1, and
     * load-more increments it before each request.
     */
    private int page = 1;
    /**
     * Empty list the adapter starts with, so the list stays blank until the first search returns.
     */
    private List<DanquBean.ResourcesBean> mResourcesBeans;
    private BaseQuickAdapter mBaseQuickAdapter;
    /**
     * Row whose favorite icon was tapped most recently; only this one is tracked, and the favorite
     * result handlers look up rows by its id.
     */
    private DanquBean.ResourcesBean mitemClick;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=LayoutInflater.from(getContext()).inflate(R.layout.danqu_layout,null);
        // The unbinder is kept so that onDestroyView can release the bound view fields.
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mResourcesBeans = new ArrayList<>();
        // SmartRefreshLayout takes this height in dp.
        mRefreshLayout.setHeaderHeight(60);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page=1;
                // mSearchActivity is set in onAttach; the search term is read again from the
                // activity's search field on each refresh.
                init(page,mSearchActivity.mMapSearch.getText().toString());
            }
        });

        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mBaseQuickAdapter=new BaseQuickAdapter<DanquBean.ResourcesBean, BaseViewHolder>(R.layout.song_list_item,mResourcesBeans) {
            @Override
            protected void convert(BaseViewHolder helper, DanquBean.ResourcesBean item) {
                // The row number is the adapter position plus one, so the first row reads 1.
                helper.setText(R.id.song_item_number,""+(helper.getAdapterPosition()+1));//显示序号
                helper.setText(R.id.song_item_name,item.getName());                //显示名字
                ImageView mImageView=helper.getView(R.id.song_item_like);
                //收藏状态
                if (item.getFid() != 0) {
                    mImageView.setImageResource(R.drawable.collection_list_icon_selected);
                } else {
                    mImageView.setImageResource(R.drawable.collection_list_icon_normal);
                }
                //收藏点击事件
                helper.getView(R.id.shoucan_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Recorded before the request so that addFavorite or delFavorite can find
                        // this row when the result arrives.
                        mitemClick=item;
                        if (item.getFid() != 0){
                            //已收藏
                            ArrayList<Integer> fids=new ArrayList<>();
                            fids.add(item.getFid());
                            // The favorite id goes in a one-element list, so each tap removes a
                            // single favorite.
                            mSearchActivity.delFavorite(fids,0);//删除收藏

                        }else {
                            //未收藏
                            CollectionResourceReq resourceReq=new CollectionResourceReq(item.getCid(),1,"");
                            ArrayList<CollectionResourceReq> mCollectionResourceReqs=new ArrayList<CollectionResourceReq>();
                            mCollectionResourceReqs.add(resourceReq);
                            // The request is built from the song's cid, not its id, so the add
                            // path keys on cid while the result handlers match rows by id.
                            mSearchActivity.addFavorite(mCollectionResourceReqs);//加入收藏

                        }

                    }
                });
                //播放事件
                helper.getView(R.id.root_view).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The song is converted into a player entity, and its cid and picture are
                        // also passed as separate extras.
                        PlayResourceEntity playResourceEntity = cheakData(item);
                        Intent intent = new Intent(getContext(), PlayAudioActivity.class);
                        intent.putExtra("detail",playResourceEntity);
                        intent.putExtra("mCid",playResourceEntity.getCid());
                        intent.putExtra("ft", 0);
                        intent.putExtra("album_img", playResourceEntity.getPic());
                        startActivity(intent);
                    }
                });

            }
        });

        mBaseQuickAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                // The page counter is advanced before the request, so loadmore receives the new
                // page number. For example, after the first page, the first load-more asks for
                // page 2.
                page++;
                loadmore(page,mSearchActivity.mMapSearch.getText().toString());
            }
        });



    }
    /**
     * Copies the list item's fields into the entity the player reads. The length is multiplied by
     * 1000 to convert seconds to milliseconds, so 245 becomes 245000.
     */
    private PlayResourceEntity cheakData(DanquBean.ResourcesBean item) {
        PlayResourceEntity playResourceEntity = new PlayResourceEntity();
        playResourceEntity.setId(item.getId());                     //资源id
        playResourceEntity.setName(item.getName());                 //名称
        playResourceEntity.setContent(item.getContent());           //内容
        playResourceEntity.setLength(item.getLength()*1000);            //以毫秒为单位
        playResourceEntity.setFavoriteId(item.getFid());            //收藏 ID
        playResourceEntity.setCid(item.getCid());                   //资源cid
        playResourceEntity.setPic(item.getPic());                   //图片
        return playResourceEntity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity is not a SearchActivity. Every search and
        // favorite call goes through this reference.
        mSearchActivity= (SearchActivity) context;
    }

    /**
     * Requests one page of results for name, passing the fixed arguments 1 and "device". With
     * result code 0 it replaces the whole adapter list. Any other result code shows the server
     * message, and onError shows a toast. Exceptions thrown while starting the request are only
     * printed.
     */
    public void init(int page,String name){
        try {
            mSearchActivity.mResourceManager.searchResource(name, 1, page, "device", new ResultListener() {
                @Override
                public void onSuccess(ResultSupport resultSupport) {
                    Log.d("搜索》》》》》》》",""+resultSupport);
                    // After onDestroyView unbinds the view, its fields are null, so a response
                    // that arrives late returns here and touches no view.
                    if (mRefreshLayout == null) return;
                    mRefreshLayout.finishRefresh();
                    if (resultSupport.getResult()==0){
                        try {
                            // A parse failure is caught below and leaves the current list and hint
                            // unchanged.
                            DanquBean danquBean = FastJsonUtils.getSingleBean(resultSupport.getData(), DanquBean.class);
                            if (danquBean.getResources()!=null&&danquBean.getResources().size()!=0){
                                mHintTv.setVisibility(View.GONE);
                                mBaseQuickAdapter.setNewData(danquBean.getResources());
                            }else {
                                //没有搜到歌
                                mHintTv.setVisibility(View.VISIBLE);
                                mBaseQuickAdapter.setNewData(danquBean.getResources());
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }else {
                        ToastUtil.showToast(resultSupport.getMsg());
                    }

                }

                @Override
                public void onError(int code, String message) {
                    if (mRefreshLayout != null) mRefreshLayout.finishRefresh();
                    Log.d("错误吗","code = "+code+"；message = "+message);
                    mwToaster.show("搜索资源失败"+message);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    /**
     * Same request as init, but on success it appends to the list instead of replacing it, and it
     * drives the adapter's load-more footer. This path does not check whether the view still
     * exists.
     */
    private void loadmore(int page,String name) {
        try{
            mSearchActivity.mResourceManager.searchResource(name, 1, page, "device", new ResultListener() {
                @Override
                public void onSuccess(ResultSupport resultSupport) {
                    Log.d("搜索》》》》》》》",""+resultSupport);
                    if (resultSupport.getResult()==0){
                        try {
                            DanquBean danquBean= FastJsonUtils.getSingleBean(resultSupport.getData(), DanquBean.class);
                            // Results are appended only when getTotal() is greater than the
                            // requested page and the page has items. For example, with a total of
                            // 3, page 2 is appended, while page 3 goes to the else branch.
                            if (danquBean.getResourcesPager().getTotal()>page && danquBean.getResources()!=null&& danquBean.getResources().size()!=0){
                                // Marking the load complete lets the adapter fire
                                // onLoadMoreRequested again when the user scrolls to the end.
                                mBaseQuickAdapter.loadMoreComplete();
                                mBaseQuickAdapter.addData(danquBean.getResources());
                            }else {
                                //全部加载完毕
                                mBaseQuickAdapter.loadMoreEnd();

                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }else {
                        ToastUtil.showToast(resultSupport.getMsg());
                    }

                }

                @Override
                public void onError(int code, String message) {

                    Log.d("错误吗","code = "+code+"；message = "+message);
                    mwToaster.show("搜索资源失败"+message);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Reads the new favorite id from the server result and stores it on the row matching
     * mitemClick. The id is taken from the first element of the returned list, and any parse or
     * cast error is caught and printed.
     */
    public void addFavorite(ResultSupport resultSupport) {
        try {
            ListBean danquBean = FastJsonUtils.getSingleBean(resultSupport.getData(), ListBean.class);
            // The list element is cast without a check to a String-to-String map.
            Map<String,String> map= (Map<String, String>) danquBean.getList().get(0);
            String fid="";
            Iterator<Map.Entry<String,String>> entries=map.entrySet().iterator();
            // Each pass overwrites fid, so it ends up holding the value of the last entry visited;
            // the key is ignored. A one-entry map gives that entry's value.
            while (entries.hasNext()){
                Map.Entry<String,String> entry=entries.next();
                String key=entry.getKey();
                fid= entry.getValue();
            }
            List<DanquBean.ResourcesBean> datas = mBaseQuickAdapter.getData();
            for (int i = 0; i < datas.size(); i++) {
                // Rows are matched by id, and every row with that id is updated.
                if (datas.get(i).getId()==mitemClick.getId()){
                    // If the map was empty, fid is still empty here, and parseInt throws; the
                    // catch below absorbs that.
                    datas.get(i).setFid(Integer.parseInt(fid));
                }
            }
            mBaseQuickAdapter.notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    /**
     * Ignores its argument and sets the favorite id to 0 on every row whose id matches mitemClick,
     * so those rows show the unmarked icon. It reads mitemClick without a check, so a favorite tap
     * must have set it first.
     */
    public void delFavorite(ResultSupport resultSupport) {
        List<DanquBean.ResourcesBean> data = mBaseQuickAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getId()==mitemClick.getId()){
                data.get(i).setFid(0);
            }
        }
        // Rebinds all rows so that each row's icon reflects its updated favorite id.
        mBaseQuickAdapter.notifyDataSetChanged();

    }
}
