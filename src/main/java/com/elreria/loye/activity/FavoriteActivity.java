/*
 * Shows the user's favorites in two tabs, single tracks and albums, each a RecyclerView under its
 * own SmartRefreshLayout with pull-to-refresh off and load-more on. onCreate wires the adapters
 * and listeners, then init and init2 fetch page 1 of each list through
 * ResourceManager.getCollectionList. Each load-more listener bumps its page counter and fetches
 * the next page, appending results and rolling the counter back on error. Tab labels show the
 * adapter item counts and are rewritten after every load and in onResume. Adapter callbacks open
 * the player or album list, open AddAlbumPopup, or call delFavorite, which deletes on the server
 * and then prunes the adapter.
 */
package com.elreria.loye.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telderia.cms.common.util.mwToaster;
import com.google.gson.Gson;
import com.evvovan.www.loye.R;
import com.elreria.loye.adapter.FavoritePageAdapter;
import com.elreria.loye.base.BaseActivity;
import com.elreria.loye.info.CollectionReponseData;
import com.elreria.loye.info.CollectionResponse;
import com.elreria.loye.utils.MyLog;
import com.elreria.loye.windows.AddAlbumPopup;
import com.minonix.basic.bean.ResultSupport;
import com.minonix.basic.net.ResultListener;
import com.minonix.sdk.GsonUtils;
import com.minonix.sdk.resource.ResourceManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FavoriteActivity extends BaseActivity {
    private static final String TAG = "FavoriteActivity";
    /**
     * Passed to delFavorite to choose which adapter to prune; the same values 1 and 2 are the
     * first argument of getCollectionList for singles and albums.
     */
    public static final int TYPE_SINGLE = 1;
    public static final int TYPE_ALBUM = 2;
    /**
     * Album page counter, driven by mRefreshLayout1 and fed to loadmore2; it starts at 1 because
     * init2 already loaded page 1.
     */
    private int page1 = 1;
    /**
     * Single-track page counter, driven by mRefreshLayout2 and fed to loadmore1.
     */
    private int page2 = 1;
    /**
     * Cached item counts shown in the tab labels as "单曲/n" and "专辑/n".
     */
    private int singleSize;
    private int albumSize;
    /**
     * favoritePageAdapter holds singles for mRecyclerView; favoritePageAdapter1 holds albums for
     * mRecyclerView1.
     */
    private FavoritePageAdapter favoritePageAdapter;
    private FavoritePageAdapter favoritePageAdapter1;
    private ResourceManager mResourceManager;

    @BindView(R.id.favorite_single)
    TextView favoriteSingle;
    @BindView(R.id.favorite_single_line)
    View favoriteSingleLine;
    @BindView(R.id.favorite_album)
    TextView favoriteAlbum;
    @BindView(R.id.favorite_album_line)
    View favoriteAlbumLine;
    @BindView(R.id.recycler_view1)
    RecyclerView mRecyclerView1;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * mRefreshLayout1 belongs to the album tab and mRefreshLayout2 to the single tab:
     * showalbum/showsingle toggle them and their load-more listeners page albums and singles
     * respectively.
     */
    @BindView(R.id.refresh_layout_1)
    SmartRefreshLayout mRefreshLayout1;
    @BindView(R.id.refresh_layout_2)
    SmartRefreshLayout mRefreshLayout2;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_back)
    TextView mToolbarBack;
    @BindView(R.id.toolbar_txt)
    TextView mToolbarTxt;
    @BindView(R.id.go_to_Audio)
    TextView mGoToAudio;


    /**
     * Both the tab text and its underline view switch tabs, so either is a valid tap target.
     */
    @OnClick({R.id.favorite_single, R.id.favorite_single_line, R.id.favorite_album, R.id.favorite_album_line})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.favorite_single:
            case R.id.favorite_single_line:
                showsingle();
                break;
            case R.id.favorite_album:
            case R.id.favorite_album_line:
                showalbum();
                break;
        }
    }

    /**
     * Makes the single tab current: shows its list, highlights its label and underline, and hides
     * the album ones.
     */
    private void showsingle() {
        mRefreshLayout2.setVisibility(View.VISIBLE);
        mRefreshLayout1.setVisibility(View.GONE);
        favoriteSingle.setTextColor(getResources().getColor(R.color.bluebar));
        favoriteAlbum.setTextColor(getResources().getColor(R.color.tab_text_color));
        favoriteSingleLine.setVisibility(View.VISIBLE);
        favoriteAlbumLine.setVisibility(View.INVISIBLE);
    }

    /**
     * Mirror of showsingle for the album tab.
     */
    private void showalbum() {
        mRefreshLayout2.setVisibility(View.GONE);
        mRefreshLayout1.setVisibility(View.VISIBLE);
        favoriteAlbum.setTextColor(getResources().getColor(R.color.bluebar));
        favoriteSingle.setTextColor(getResources().getColor(R.color.tab_text_color));
        favoriteSingleLine.setVisibility(View.INVISIBLE);
        favoriteAlbumLine.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.favorite_index_layout);
        ButterKnife.bind(this);
        mResourceManager = new ResourceManager(this);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mRecyclerView1 = (RecyclerView) findViewById(R.id.recycler_view1);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView1.setLayoutManager(new LinearLayoutManager(this));
        // Each adapter gets a different second constructor argument; the two instances are
        // otherwise configured alike.
        favoritePageAdapter = new FavoritePageAdapter(this, 0);
        favoritePageAdapter1 = new FavoritePageAdapter(this, 1);
        mRecyclerView.setAdapter(favoritePageAdapter);
        mRecyclerView1.setAdapter(favoritePageAdapter1);
        // Both page-1 requests start here; their callbacks fill the adapters and labels whenever
        // the responses arrive.
        init();
        init2();
        setTitle("收藏页面");
        mRefreshLayout1.setFooterHeight(60);
        mRefreshLayout1.setRefreshFooter(new ClassicsFooter(this));
        mRefreshLayout2.setFooterHeight(60);
        mRefreshLayout2.setRefreshFooter(new ClassicsFooter(this));
        // Refresh is disabled, so only the footer load-more gesture triggers network calls after
        // the first load.
        mRefreshLayout1.setEnableRefresh(false);
        mRefreshLayout2.setEnableRefresh(false);
        mRefreshLayout1.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The counter is bumped before the request; loadmore2's error path decrements it
                // again so a failed page is retried on the next scroll.
                page1++;
                loadmore2(page1);
            }
        });
        mRefreshLayout2.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                page2++;
                loadmore1(page2);
            }
        });
        // Album callbacks: play opens the album's resource list from page 1, delete sends the
        // album's id as TYPE_ALBUM, and add/like do nothing.
        favoritePageAdapter1.setOnPlayOnClickListener(new FavoritePageAdapter.onPlayOnClickListener() {
            @Override
            public void play(CollectionResponse detail) {
                Intent intent = new Intent(FavoriteActivity.this, ResourceListActivity.class);
                intent.putExtra("cid", detail.getCid());
                intent.putExtra("name", detail.getTitle());
                intent.putExtra("page", 1);
                intent.putExtra("img", detail.getPic());
                startActivity(intent);
            }

            @Override
            public void delFavorites(CollectionResponse detail) {
                ArrayList<Integer> list = new ArrayList<>();
                list.add(detail.getId());
                delFavorite(list, TYPE_ALBUM);
            }

            @Override
            public void addFavorites(CollectionResponse detail) {

            }

            @Override
            public void likeFavorites(CollectionResponse detail) {

            }

        });
        // Single-track callbacks: play opens the player for this rid and cid, delete sends the id
        // as TYPE_SINGLE, add opens AddAlbumPopup for the rid, like does nothing.
        favoritePageAdapter.setOnPlayOnClickListener(new FavoritePageAdapter.onPlayOnClickListener() {
            @Override
            public void play(CollectionResponse detail) {
                Intent intent = new Intent(FavoriteActivity.this, PlayAudioActivity.class);
                intent.putExtra("rid", detail.getRid());
                intent.putExtra("mCid", detail.getCid());
                intent.putExtra("ft", 0);
                intent.putExtra("fromtype", 8);
                startActivity(intent);

            }

            @Override
            public void delFavorites(CollectionResponse detail) {
                ArrayList<Integer> list = new ArrayList<>();
                list.add(detail.getId());
                delFavorite(list, TYPE_SINGLE);
            }

            @Override
            public void addFavorites(CollectionResponse detail) {
                AddAlbumPopup addAlbumPopup = new AddAlbumPopup(FavoriteActivity.this, detail.getRid());
                addAlbumPopup.showPopupWindow();

            }

            @Override
            public void likeFavorites(CollectionResponse detail) {

            }
        });
        // Single tab is the initial tab.
        showsingle();
    }

    @Override
    protected void onStart() {
        super.onStart();
        toolbar_txt.setText("我的收藏");
    }


    /**
     * Recounts from the adapters on every resume so labels stay current after returning from other
     * screens; before the first responses arrive these counts can be 0, and init's callbacks
     * rewrite the labels later.
     */
    @Override
    protected void onResume() {
        super.onResume();
        singleSize = favoritePageAdapter.getItemCount();
        albumSize = favoritePageAdapter1.getItemCount();
        favoriteSingle.setText("单曲/" + singleSize);
        favoriteAlbum.setText("专辑/" + albumSize);
    }

    /**
     * Loads page 1 of singles (type 1) and replaces the single adapter's contents.
     */
    private void init() {
        mResourceManager.getCollectionList(1, 1, "device", new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {

                MyLog.i(TAG + ":getCollectionList,单曲，data=" + resultSupport.getData());
                Gson gson = GsonUtils.getGson();
                // The "data" model is turned back into JSON text with toString and parsed into
                // CollectionReponseData, whose list feeds the adapter.
                CollectionReponseData data = gson.fromJson(resultSupport.getModel("data").toString(), CollectionReponseData.class);
                favoritePageAdapter.setItems(data.getList());
                singleSize = favoritePageAdapter.getItemCount();
                favoriteSingle.setText("单曲/" + singleSize);

            }

            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "code = " + code + "；message = " + message);
                mwToaster.show("获取失败");
            }
        });
    }

    /**
     * The parameter shadows the field page1 but receives page2, the single-track counter.
     */
    private void loadmore1(int page1) {
        mResourceManager.getCollectionList(1, page1, "device", new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                // Stops the footer spinner first so it ends whether or not this page has items.
                mRefreshLayout2.finishLoadmore();
                MyLog.i(TAG + ":getCollectionList,单曲，data=" + resultSupport.getData());
                Gson gson = GsonUtils.getGson();
                CollectionReponseData data = gson.fromJson(resultSupport.getModel("data").toString(), CollectionReponseData.class);
                // A null body or empty list means no further pages, so load-more is switched off
                // for this tab; otherwise items are appended and the label recounted.
                if (data == null || data.getList().size() == 0)
                    mRefreshLayout2.setLoadmoreFinished(true);
                else {
                    favoritePageAdapter.addItems(data.getList());
                    singleSize = favoritePageAdapter.getItemCount();
                    favoriteSingle.setText("单曲/" + singleSize);
                }
            }

            @Override
            public void onError(int code, String message) {
                mRefreshLayout2.finishLoadmore();
                // Undoes the increment from the listener: with page2 at 2, a failed request for 3
                // puts it back to 2, so the next scroll asks for 3 again.
                page2--;
                Log.d(TAG, "code = " + code + "；message = " + message);
                mwToaster.show("获取失败");
            }
        });
    }

    /**
     * Loads page 1 of albums (type 2) and replaces the album adapter's contents.
     */
    private void init2() {
        mResourceManager.getCollectionList(2, 1, "device", new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {

                MyLog.i(TAG + ":getCollectionList,专辑，data=" + resultSupport.getData());
                Gson gson = GsonUtils.getGson();
                CollectionReponseData data = gson.fromJson(resultSupport.getModel("data").toString(), CollectionReponseData.class);
                favoritePageAdapter1.setItems(data.getList());
                albumSize = favoritePageAdapter1.getItemCount();
                favoriteAlbum.setText("专辑/" + albumSize);

            }

            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "code = " + code + "；message = " + message);
                mwToaster.show("获取失败");
            }
        });
    }

    /**
     * The parameter shadows the field page2 but receives page1, the album counter; otherwise
     * mirrors loadmore1.
     */
    private void loadmore2(int page2) {

        mResourceManager.getCollectionList(2, page2, "device", new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                mRefreshLayout1.finishLoadmore();
                MyLog.i(TAG + ":getCollectionList,专辑，data=" + resultSupport.getData());
                Gson gson = GsonUtils.getGson();
                CollectionReponseData data = gson.fromJson(resultSupport.getModel("data").toString(), CollectionReponseData.class);
                if (data == null || data.getList().size() == 0)
                    mRefreshLayout1.setLoadmoreFinished(true);
                else {
                    favoritePageAdapter1.addItems(data.getList());
                    albumSize = favoritePageAdapter1.getItemCount();
                    favoriteAlbum.setText("专辑/" + albumSize);
                }
            }

            @Override
            public void onError(int code, String message) {
                mRefreshLayout1.finishLoadmore();
                // Rolls the album counter back so the same page is requested on the next scroll.
                page1--;
                Log.d(TAG, "code = " + code + "；message = " + message);
                mwToaster.show("获取失败");
            }
        });
    }

    /**
     * Deletes the given collection ids on the server, then on success removes the matching entries
     * from the adapter chosen by type; on error the local list is left untouched.
     */
    private void delFavorite(final ArrayList<Integer> ids, final int type) {
        mResourceManager.deleteCollection(ids, "device", new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                mwToaster.show("取消成功");
                if (type == TYPE_SINGLE) {
                    List<CollectionResponse> items = favoritePageAdapter.getItems();

                    // Both callers pass a one-element list, so each outer pass takes exactly one
                    // item and removes it through the iterator when its id equals the deleted id.
                    for (Iterator<CollectionResponse> iterator = items.iterator(); iterator.hasNext(); ) {
                        for (int i = 0; i < ids.size(); i++) {
                            CollectionResponse next = iterator.next();
                            if (next.getId() == ids.get(i)) {
                                iterator.remove();
                            }

                        }
                    }
                    // Hands the pruned list back to the adapter so the RecyclerView redraws
                    // without the deleted entry.
                    favoritePageAdapter.setItems(items);

                } else {
                    List<CollectionResponse> items = favoritePageAdapter1.getItems();
                    for (Iterator<CollectionResponse> iterator = items.iterator(); iterator.hasNext(); ) {
                        for (int i = 0; i < ids.size(); i++) {
                            CollectionResponse next = iterator.next();
                            if (next.getId() == ids.get(i)) {
                                iterator.remove();
                            }
                        }
                    }
                    favoritePageAdapter1.setItems(items);
                }

            }

            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "code = " + code + "；message = " + message);
                mwToaster.show("取消失败");
            }
        });
    }
}
