/*
 * Shows one album's track list for the category id passed in the intent. A header shows the cover,
 * title, track count and a collect button, above a paged RecyclerView filled by
 * ResourceManager.getResourceList in pages of 20. onCreate reads the extras, builds the list and
 * calls init(1). Swipe-to-refresh also goes through init, which replaces the rows, while the
 * adapter's load-more callback goes through loadmore, which appends them. Collect and uncollect
 * clicks call addCollection or deleteCollection. The click handlers set the shared fields type and
 * monitemclick before each request, and the success callbacks use them to choose between reloading
 * page 1 and patching matching rows in place.
 */
package com.elreria.loye.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telderia.cms.common.util.mwToaster;
import com.google.gson.Gson;
import com.evvovan.www.loye.R;
import com.elreria.loye.adapter.LoveStringAdapter;
import com.elreria.loye.base.BaseActivity;
import com.elreria.loye.info.HomePageCateItem;
import com.elreria.loye.info.PlayResourceData;
import com.elreria.loye.info.PlayResourceEntity;
import com.elreria.loye.model.ListBean;
import com.elreria.loye.utils.MyLog;
import com.elreria.loye.video.AutoSwipeRefreshLayout;
import com.elreria.loye.video.FastJsonUtils;
import com.elreria.loye.windows.AddAlbumPopup;
import com.minonix.basic.bean.ResultSupport;
import com.minonix.basic.net.ResultListener;
import com.minonix.sdk.GsonUtils;
import com.minonix.sdk.resource.ResourceManager;
import com.minonix.sdk.resource.bean.CollectionResourceReq;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Implements both the swipe-refresh and the adapter's load-more listener; initRecycleView
 * registers this activity for both.
 */
public class ResourceListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.song_item_sc)
    TextView song_item_sc;
    @BindView(R.id.song_item_cover)
    ImageView song_item_cover;
    @BindView(R.id.song_item_title)
    TextView song_item_title;
    @BindView(R.id.song_item_num)
    TextView song_item_num;
    /**
     * Read only by delFavorite's success callback: true reloads page 1, false patches the rows
     * matching monitemclick. Each uncollect path sets it before calling delFavorite.
     */
    private boolean type ;
    private ResourceManager mResourceManager;
    private DividerItemDecoration dividerItemDecoration;
    private Unbinder bind;
    private RecyclerView rl_recycler;
    private AutoSwipeRefreshLayout srl_renovate;
    private LinearLayoutManager layoutManager;
    private List<PlayResourceEntity> listDate = new ArrayList<>();
    /**
     * Album id from the "cid" extra, 0 when absent; sent with every list, collect and delete
     * request.
     */
    private int mCid = 0;
    /**
     * Last page requested. init sets it to the page it loads, onRefresh resets it to 1 and
     * onLoadMoreRequested increments it before each request.
     */
    private int page_index = 1;
    private String mName = "";
    private String mSrc="";
    private HomePageCateItem detail;
    private int total_page;
    private LoveStringAdapter loveStringAdapter;
    /**
     * Overwritten by every page response in init and loadmore. Non-zero shows the collected label,
     * and the value itself is the id handed to deleteCollection when the whole album is
     * uncollected.
     */
    private int favorites;//是否收藏
    private String img;//图片
    /**
     * Row last clicked for like or single uncollect. The success callbacks of addFavorite and
     * delFavorite match rows against its id, so it must be set before those requests are sent.
     */
    private PlayResourceEntity  monitemclick;

    /**
     * 启动Activity
     *
     * @param context
     */
    public static void launch(Context context) {
        // No extras are put, so onCreate reads cid 0 and null name, img and src.
        Intent intent = new Intent(context, ResourceListActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.song_item_sc)
    public void onclicksong_item_sc(){
        // Set before the branch so that an uncollect through delFavorite reloads page 1 and
        // refreshes the header label.
        type = true;
        // A favorites value of 0 means the album is not collected, so it is added with resource id
        // 0. Otherwise the stored favorites value is the id to delete.
        if (favorites==0){
            CollectionResourceReq req = new CollectionResourceReq();
            req.setCid(mCid);
            // Resource id 0 here, whereas onClickLike sends the track's own id and mSrc.
            req.setRid(0);
            ArrayList<CollectionResourceReq> list = new ArrayList<CollectionResourceReq>();
            list.add(req);
            MyLog.i("ResourceListActivity:getCollectionList,添加收藏，setCid=" + mCid);
            mResourceManager.addCollection(list, "device", new ResultListener() {
                @Override
                public void onSuccess(ResultSupport resultSupport) {
                    mwToaster.show("专辑收藏成功");
                    // Reloads from page 1, so favorites and the button label come back from the
                    // server; setNewData leaves only that page and load-more fetches the rest again.
                    init(1);
                }
                @Override
                public void onError(int code, String message) {
                    MyLog.e("code = " + code + "；message = " + message);
                    mwToaster.show("专辑收藏失败");
                }
            });
        }else {
            ArrayList<Integer> integers = new ArrayList<>();
            integers.add(favorites);
            delFavorite(integers);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before init(1), since every request in this screen goes through it.
        mResourceManager = new ResourceManager(this);
        setContentView(R.layout.resource_index_layout);
        // Fills the four header views through ResourceListActivity_ViewBinding; must run before
        // the Glide and setText calls below, and the Unbinder is kept for onDestroy.
        bind = ButterKnife.bind(this);
        rl_recycler = (RecyclerView) findViewById(R.id.recycler_view);
        srl_renovate = (AutoSwipeRefreshLayout) findViewById(R.id.srl_renovate);
        // Must run before the extras are read, because it creates loveStringAdapter, which the
        // next lines configure.
        initRecycleView();
        mCid = getIntent().getIntExtra("cid",0);
        img = getIntent().getStringExtra("img");
        mName = getIntent().getStringExtra("name");
        mSrc = getIntent().getStringExtra("src");
        loveStringAdapter.setTName(mName);
        detail = (HomePageCateItem)getIntent().getSerializableExtra("detail");
        // Optional extra; when present, its total, image and title are passed to the adapter.
        if (detail!=null){
            loveStringAdapter.setNums(String.valueOf(detail.getTotal())); //总集数
            loveStringAdapter.setmImage(detail.getImg()); //详情图片
            loveStringAdapter.getTName(detail.getTitle());  //名字
        }
        // Shows icon_music3 when the image at img cannot be loaded.
        Glide.with(this).load(img).error(R.drawable.icon_music3).into(song_item_cover);
        song_item_title.setText(mName);
        init(1);
    }
    /**
     * 自动刷新数据
     */
    public void getRefresh(){
        // Turns the spinner on 2000 ms later on the UI thread, while the request itself starts at
        // once through onRefresh below.
        srl_renovate.postDelayed(new Runnable() {
            @Override public void run() {
                srl_renovate.setRefreshing(true);//自动刷新数据
            }
        }, 2000);
        //去请求数据。
        this.onRefresh();
    }

    /**
     * 初始RecyclerView || SwipeRefreshLayout
     */
    private void initRecycleView() {
        //设置刷新监听
        srl_renovate.setOnRefreshListener(this);
        // 加载圆圈颜色
        srl_renovate.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(), R.color.color_rend_FF0000));
        //设置布局管理器
        layoutManager = new LinearLayoutManager(this);
        // The adapter starts with the empty listDate; init and loadmore then fill it with
        // setNewData and addData.
        loveStringAdapter = new LoveStringAdapter(listDate, getApplicationContext());
        loveStringAdapter.setmOnItemClickListener(OnItemClickListenerS);
        // The adapter calls onLoadMoreRequested when the list scrolls to its end.
        loveStringAdapter.setOnLoadMoreListener(this,rl_recycler);
        rl_recycler.setAdapter(loveStringAdapter);
        rl_recycler.setLayoutManager(layoutManager);
        // 设置垂直方向
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rl_recycler.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Row actions from LoveStringAdapter. Most of them build a one-element request list and call
     * the matching ResourceManager method.
     */
    public LoveStringAdapter.MOnItemClickListener OnItemClickListenerS = new LoveStringAdapter.MOnItemClickListener() {
        //收藏专辑
        @Override
        public void onClickCollect(View v, PlayResourceEntity bean) {
            // The bean is not used: this collects the whole album with resource id 0, like the
            // header button, and reloads page 1 on success.
            CollectionResourceReq req = new CollectionResourceReq();
            req.setCid(mCid);
            req.setRid(0);
            ArrayList<CollectionResourceReq> list = new ArrayList<CollectionResourceReq>();
            list.add(req);
            MyLog.i("ResourceListActivity:getCollectionList,添加收藏，setCid=" + mCid);
            mResourceManager.addCollection(list, "device", new ResultListener() {
                @Override
                public void onSuccess(ResultSupport resultSupport) {
                    mwToaster.show("专辑收藏成功");
                    init(1);
                }
                @Override
                public void onError(int code, String message) {
                    MyLog.e("code = " + code + "；message = " + message);
                    mwToaster.show("专辑收藏失败");
                }
            });
        }

        //点赞
        @Override
        public void onClickLike(View v, PlayResourceEntity bean) {
            // Stored before the request so that addFavorite's callback knows which rows get the
            // new favourite id.
            monitemclick = bean;
            ArrayList<CollectionResourceReq>  lists = new ArrayList<>();
            // Identifies the track by the album id, the track's id and the "src" extra.
            CollectionResourceReq req = new CollectionResourceReq(mCid,bean.getId(),mSrc);
            lists.add(req);
            addFavorite(lists);
        }

        @Override
        public void deleteCustomResource(View v, PlayResourceEntity bean) {

        }

        @Override
        public void onClickAdd(View v, PlayResourceEntity bean) {
            AddAlbumPopup addAlbumPopup = new AddAlbumPopup(ResourceListActivity.this,bean);
            addAlbumPopup.showPopupWindow();
        }

        @Override
        public void onClickPlay(View V, PlayResourceEntity bean) {
            // PlayAudioActivity receives the clicked track, the album id and ft 0.
            Intent intent = new Intent(ResourceListActivity.this, PlayAudioActivity.class);
            intent.putExtra("detail", bean);
            intent.putExtra("mCid", mCid);
            intent.putExtra("ft",0);
            startActivity(intent);
        }

        @Override
        public void DltecollectionAlbums(View V, PlayResourceEntity bean) {
            // Uncollects the album using the stored favorites id. With type false, success only
            // patches rows matching monitemclick, so the header label and favorites keep their
            // values until the next page load.
            type = false;
            ArrayList<Integer> integers = new ArrayList<>();
            integers.add(favorites);
            delFavorite(integers);
        }



        //单体取消收藏
        @Override
        public void onClickDel(View v, PlayResourceEntity bean) {
            monitemclick = bean;
            type = false;
            ArrayList<Integer> list = new ArrayList<>();
            // The favourite id that addFavorite wrote onto this row after a like.
            list.add(bean.getFavoriteId());
            delFavorite(list);
        }
    };

    /**
     * 点赞
     */
    private void addFavorite(ArrayList<CollectionResourceReq> lists) {
        // On success, reads the new favourite id from the response, writes it onto every loaded
        // row whose id matches monitemclick, and then redraws the list.
        mResourceManager.addCollection(lists, "device", new ResultListener() {
            /**
             * 成功回调
             */
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                try {
                    ListBean singleBean = FastJsonUtils.getSingleBean(resultSupport.getData(), ListBean.class);
                    // Only the first element of the response list is read, as a map. The loop
                    // keeps the value of the map's last entry, so a one-entry map {"id":"57"}
                    // gives "57" and setFavoriteId(57).
                    Map<String, String> stringStringMap = (Map) singleBean.getList().get(0);
                    Iterator<Map.Entry<String, String>> iterator = stringStringMap.entrySet().iterator();
                    String value = "";
                    while (iterator.hasNext()){
                        Map.Entry<String, String> entry = iterator.next();
                        value = entry.getValue();
                    }
                    List<PlayResourceEntity> data = loveStringAdapter.getData();
                    for (int i=0;i<data.size();i++){
                        if (data.get(i).getId() == monitemclick.getId()){
                            // If the map is empty, value stays "" and parseInt throws. The catch
                            // then skips the redraw.
                            data.get(i).setFavoriteId(Integer.parseInt(value));
                        }
                    }
                    loveStringAdapter.notifyDataSetChanged();
                }catch (Exception e){
                    e.printStackTrace();
                }
                // Outside the try, so this toast also shows when parsing the response failed.
                mwToaster.show("收藏成功");
            }
            /**
             * 失败回调
             */
            @Override
            public void onError(int code, String message) {
                MyLog.e("code = " + code + "；message = " + message);
                mwToaster.show("收藏失败");
            }
        });
    }



    /**
     * Deletes one custom resource by its id from album mCid; it only toasts the result and leaves
     * the loaded rows unchanged.
     */
    private void deleteResource(PlayResourceEntity detail) {
        ArrayList<Integer> adds = new ArrayList<>();
        adds.add(detail.getId());
        mResourceManager.deleteCustomResource(adds, mCid, new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                mwToaster.show("成功");
            }
            @Override
            public void onError(int code, String message) {
                MyLog.d("code = " + code + "；message = " + message);
                mwToaster.show("删除自定义资源失败");
            }
        });

    }

    /**
     * 删除收藏列表
     */
    private void delFavorite(ArrayList<Integer> list) {
        // On success, type true reloads from page 1; otherwise every row with monitemclick's id
        // gets favourite id 0.
        mResourceManager.deleteCollection(list, "device", new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                mwToaster.show("取消收藏成功");
                if (type){
                    init(1);
                }else{
                   // The empty catch covers a null monitemclick; the redraw below still runs
                   // either way.
                   try {
                       List<PlayResourceEntity> data = loveStringAdapter.getData();
                       for (int i=0;i<data.size();i++){
                           if (data.get(i).getId() == monitemclick.getId()){
                               data.get(i).setFavoriteId(0);
                           }
                       }

                   }catch (Exception e){

                   }
                    loveStringAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(int code, String message) {
                MyLog.e("code = " + code + "；message = " + message);
                mwToaster.show("取消收藏失败");
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // toolbar_txt comes from BaseActivity; its title is set again on every start.
        toolbar_txt.setText("专辑播放列表");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the bound header views; the null checks on song_item_num in the page callbacks
        // rely on this.
        bind.unbind();
    }

    /**
     * 获取资源列表
     */
    private void init(int page_index) {
        // Keeps the page counter in step, so after init(1) the next load-more requests page 2.
        this.page_index = page_index;
        // This try only covers sending the request; exceptions thrown later inside the callbacks
        // are not caught here.
        try {
            // Page size 20 and the "device" argument are the same as in loadmore and the
            // collection calls.
            mResourceManager.getResourceList(mCid, page_index, 20, "device", new ResultListener() {
                @Override
                public void onSuccess(ResultSupport resultSupport) {
                    // The bound views are null once the screen has been destroyed.
                    if (song_item_num == null) return;
                    srl_renovate.setRefreshing(false);
                    MyLog.d("ResourceListActivity:获取资源列表：data=" + resultSupport.getData());
                    Gson gson = GsonUtils.getGson();
                    // The "data" model is parsed again through Gson into PlayResourceData, which
                    // holds the page list, count, page total and favorites.
                    PlayResourceData data = gson.fromJson(resultSupport.getModel("data").toString(), PlayResourceData.class);
                    favorites = data.getFavorites();
                    total_page = data.getPages();
                    List<PlayResourceEntity> list = data.getList();
                    // An empty page tells the adapter there is nothing more to load.
                    if (list == null || list.size() == 0){
                        loveStringAdapter.loadMoreComplete();
                        loveStringAdapter.loadMoreEnd();
                    }
                    // An empty but non-null list still replaces the rows, so an empty first page
                    // clears the screen.
                    if (loveStringAdapter != null && list != null){
                        loveStringAdapter.setNewData(list);
                    }
                    // The count comes from the response, not from the number of loaded rows.
                    song_item_num.setText("共" + data.getCount() + "首");
                    Log.e("tag1",""+data.getCount());
                    song_item_sc.setText(favorites != 0 ? "√ 已收藏":"+ 收 藏");
                }

                @Override
                public void onError(int code, String message) {
                    srl_renovate.setRefreshing(false);
                    MyLog.e("code = " + code + "；message = " + message);
                    mwToaster.show("获取资源失败");
                    if (srl_renovate != null){
                        if (srl_renovate.isRefreshing()){
                            srl_renovate.setRefreshing(false);
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Same request as init, but the rows are appended. On success it leaves page_index and the
     * refresh spinner untouched.
     */
    private void loadmore(int page_index) {
        try {
            mResourceManager.getResourceList(mCid, page_index, 20, "device", new ResultListener() {
                @Override
                public void onSuccess(ResultSupport resultSupport) {
                    if (song_item_num == null) return;
                    MyLog.d("ResourceListActivity:获取资源列表：data=" + resultSupport.getData());
                    Gson gson = GsonUtils.getGson();
                    PlayResourceData data = gson.fromJson(resultSupport.getModel("data").toString(), PlayResourceData.class);
                    favorites = data.getFavorites();
                    total_page = data.getPages();
                    List<PlayResourceEntity> list = data.getList();
                    // Returns before the labels are updated, although favorites and total_page
                    // have already been overwritten from this response.
                    if (list == null || list.size() == 0){
                        loveStringAdapter.loadMoreEnd();
                        return;
                    }
                    if (loveStringAdapter != null && list != null){
                        // Clears the adapter's loading footer before appending the new rows.
                        loveStringAdapter.loadMoreComplete();
                        loveStringAdapter.addData(list);
                    }
                    song_item_num.setText("共" + data.getCount() + "首");
                    Log.e("tag1",""+data.getCount());
                    song_item_sc.setText(favorites != 0 ? "√ 已收藏":"+ 收 藏");
                }

                @Override
                public void onError(int code, String message) {
                    MyLog.e("code = " + code + "；message = " + message);
                    mwToaster.show("获取资源失败");
                    // Only stops a running refresh spinner; the adapter's load-more state is not
                    // changed here.
                    if (srl_renovate != null){
                        if (srl_renovate.isRefreshing()){
                            srl_renovate.setRefreshing(false);
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {
        // Resets the counter so that a later load-more continues from page 2.
        page_index = 1;
        init(page_index);
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request: after init(1), the first load-more asks for page 2 and
        // the next for page 3.
        page_index++;
        loadmore(page_index);
    }

}
