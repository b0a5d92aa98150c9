/*
 * Shows a child's reading history as three summary figures above a three-column grid of title
 * rows, history books and reading records. onCreate binds views, builds the adapter with two title
 * rows and asks BookHistoryPresenter for the data; the presenter answers through refreshList or
 * loadFail. refreshList stores the figures, rebuilds history rows and record rows from PRClien's
 * lists, then posts REFRESH_LIST_VIEW so the Handler writes the texts and redraws the list. The
 * activity also observes PRClien for connection events, and tapping a book stores a BookItem on
 * PRClien before opening BookInfoActivity.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.history;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arellomobile.mvp.MvpAppCompatActivity;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.ralsatia.preschoolrobtp2p.R;
import com.ralsatia.preschoolrobtp2p.application.MainApplication;
import com.ralsatia.preschoolrobtp2p.ui.ClienManager.IObserver;
import com.ralsatia.preschoolrobtp2p.ui.ClienManager.PRClien;
import com.ralsatia.preschoolrobtp2p.ui.adapter.RecyclerArrayAdapter;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.bookinfo.BookInfoActivity;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.data.BookHistoryItem;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.data.BookItem;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.data.BookRecordItem;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.data.BookTitleItem;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.data.BookTitleType;
import com.prirara.publiclib.model.repository.Account;
import com.prirara.publiclib.pub_customview.CommonDefaultView;
import com.prirara.publiclib.pub_customview.ImmersionTopView;
import com.prirara.publiclib.pub_customview.loaddialog.LoadDialog;
import com.prirara.publiclib.pub_utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BookHistoryActivity extends MvpAppCompatActivity implements IObserver, BookHistoryView {

    /**
     * This is the only message code the Handler acts on; it is sent after each data refresh and on
     * every resume.
     */
    private static final int REFRESH_LIST_VIEW = 1;
    @BindView(R.id.titleDividerNoCustom)
    TextView mBookCount;
    @BindView(R.id.alertTitle)
    TextView mBookNum;
    @BindView(R.id.shortcut)
    TextView mTimem;
    @BindView(R.id.checkbox)
    TextView mTimeLength;
    @BindView(R.id.topPanel)
    RecyclerView mRecycleView;
    @BindView(R.id.background_style_ripple)
    ImmersionTopView top_view;
    @BindView(R.id.title_template)
    CommonDefaultView mDefaultView;

    @InjectPresenter
    public BookHistoryPresenter mBookPresener;

    private List<BookHistoryItem> mBookHistoryList = new ArrayList<>();
    private BookHistoryListAdapter bookHistoryListadapter;
    /**
     * These summary figures are kept between the presenter reply and the Handler redraw. Until a
     * reply arrives, the two counts show empty text and the time shows 0.
     */
    private String bookCount="";
    private String ACount="";
    private String timeLong="0";

    protected LoadDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_history_layout);
        ButterKnife.bind(this);
        initView();
        // Registration and client setup run only when the singleton is non-null. onDestroy
        // unregisters and releases under the same check, so the setup and teardown calls stay
        // paired.
        if (PRClien.getInstance() != null) {
            PRClien.getInstance().registerObserver(this);
            PRClien.getInstance().initClient();
            PRClien.getInstance().initUserStateListen();
        }

    }

    private void initView() {
        top_view.setTitle(getString(R.string.bookpicture_book_history_title_text));
        top_view.setBackIconEnable(this);
        initRecycleView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // umeng
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this);
        // Redraws the texts and the list from the stored fields each time the screen comes back,
        // using the values from the last refreshList.
        mHandler.sendEmptyMessage(REFRESH_LIST_VIEW);

    }

    @Override
    public void onPause() {
        super.onPause();


        /**友盟**/
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this);

    }

    @Override
    protected void onDestroy() {
        // Mirrors the setup in onCreate, so the observer registered there is removed when the
        // activity ends.
        if (PRClien.getInstance() != null) {
            PRClien.getInstance().unRegisterObserver(this);
            PRClien.getInstance().release();
        PRClien.getInstance().releaseUserStateListen();

        }
        super.onDestroy();
    }

    /**
     * Created without a Looper argument while the activity is being constructed, so it handles
     * messages on the main thread. onResume and refreshList post here instead of updating these
     * views directly.
     */
    public Handler mHandler = new Handler() {

        public void handleMessage(Message msg) {

            switch (msg.what) {

                case REFRESH_LIST_VIEW:
                    mBookNum.setText(bookCount);
                    mBookCount.setText(ACount);
                    mTimeLength.setText(timeLong);
                    // The adapter must exist before the first message arrives; it is created in
                    // onCreate through initRecycleView, which runs before onResume.
                    bookHistoryListadapter.notifyDataSetChanged();
                    break;
                default:
                    break;

            }

        }
    };


    private void initRecycleView() {
        // The adapter starts with only the two title rows; BabyLoveList and BabyRecordList merge
        // in history and record rows later.
        bookHistoryListadapter = new BookHistoryListAdapter(this, initTitleData());
        bookHistoryListadapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                BookTitleType bookType = bookHistoryListadapter.getItem(position);
                if (bookType.bookType() == 1) {
                    BookTitleItem item = (BookTitleItem) bookType;
                } else if (bookType.bookType() == 4) {
                    // History row: copies id, name and book number into a new BookItem and hands
                    // it over through the PRClien singleton, not the Intent, before opening the
                    // detail screen.
                    BookHistoryItem nBookHistoryItem = (BookHistoryItem) bookType;
                    if (nBookHistoryItem != null) {
                        BookItem item = new BookItem();
                        item.setId(nBookHistoryItem.getId());
                        item.setBookName(nBookHistoryItem.getBookName());
                        item.setBookNo(nBookHistoryItem.getBookNo());

                        PRClien.getInstance().setmBookItem(item);
                        startBookInfoActivity();
                    }

                } else if (bookType.bookType() == 5) {
                    // Record row: copies only the book id from getBookId and the name. The
                    // record's own getId, which the sort uses, is not passed on.
                    BookRecordItem mBookRecordItem = (BookRecordItem) bookType;
                    if (mBookRecordItem != null) {
                        BookItem item = new BookItem();
                        item.setId(mBookRecordItem.getBookId());
                        item.setBookName(mBookRecordItem.getBookName());
                        PRClien.getInstance().setmBookItem(item);
                        startBookInfoActivity();
                    }

                }

            }
        });

        // Three spans per row; the adapter's span lookup decides how many of the three each row
        // takes.
        final GridLayoutManager manager = new GridLayoutManager(BookHistoryActivity.this, 3);
        manager.setSpanSizeLookup(bookHistoryListadapter.obtainGridSpanSizeLookUp(3));
        mRecycleView.setLayoutManager(manager);
        mRecycleView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
            }

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

                super.getItemOffsets(outRect, view, parent, state);
                parent.getChildViewHolder(view).getLayoutPosition();
            }
        });
        mRecycleView.setAdapter(bookHistoryListadapter);

        /**获取页面数据**/
        mBookPresener.lookUpBookCount(Account.getUserId(), MainApplication.getInstance().getmDeviceBean().getDeviceId(), this);


        /**请求失败刷新**/
        mDefaultView.refresh(new CommonDefaultView.CustomClickListener(mDefaultView) {
            // Retrying from the failure view repeats the same request with the current user and
            // device ids.
            @Override
            public void customClick() {
                /**获取页面数据**/
                mBookPresener.lookUpBookCount(Account.getUserId(), MainApplication.getInstance().getmDeviceBean().getDeviceId(), BookHistoryActivity.this);
            }
        });

    }

    /**
     * Order matters here. BabyLoveList inserts history rows at index 1, between the first and
     * second title, and record rows are appended after the second title.
     */
    private List<BookTitleType> initTitleData() {
        List<BookTitleType> titleList = new ArrayList<>();

        BookTitleItem catTitle = new BookTitleItem();
        catTitle.title = "宝宝爱读榜";
        titleList.add(catTitle);

        BookTitleItem hotTitle = new BookTitleItem();
        hotTitle.title = "阅读记录";
        titleList.add(hotTitle);
        return titleList;
    }

    public void startBookInfoActivity() {
        Intent intent = new Intent(this, BookInfoActivity.class);
        // If a BookInfoActivity is already in the task, the activities above it are closed instead
        // of another instance being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void notify(int iEvent, int iResultCode, Object aData) {

        // Events 258 and 263 show the connection-failure toast, 259 shows the network-unavailable
        // toast and 262 closes the screen; any other event is ignored.
        switch (iEvent) {

            case 258:
                ToastUtils.showToast(this, R.string.connect_fail);
                break;
            case 259:
                ToastUtils.showToast(this, R.string.msg_family_network_unavailable);
                break;
            case 262:
                finish();
                break;
            case 263:
                ToastUtils.showToast(this, R.string.connect_fail);
                break;

        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /*******************
     * 通用方法--开始
     **/

    public void showMsg(String msg) {
        ToastUtils.showToast(this, msg);
    }

    public void showMsg(int msg) {
        // Resolves the string resource id to text before showing it.
        ToastUtils.showToast(this, getString(msg));
    }


    @Override
    public void loadFail() {
        // Puts the default view into its failure state, whose click handler re-sends the request.
        mDefaultView.loadFail();
    }

    @Override
    public void refreshList(String bookCount, String acount,String time) {
        // A null argument keeps the previous value, so a partial reply leaves the other figures
        // unchanged.
        mDefaultView.loadingSuccess();
        if (bookCount!=null) {
            this.bookCount= bookCount;
        }
        if (acount!=null){
            this.ACount= acount;
        }
        if (time!=null){
            // Converts the seconds into a display number and, as a side effect, sets the unit
            // text.
            timeLong = getTimeLong(time);
        }
        // History rows are rebuilt before record rows, and the single Handler message then redraws
        // both at once.
        BabyLoveList();
        BabyRecordList();
        mHandler.sendEmptyMessage(REFRESH_LIST_VIEW);
    }

    private String getTimeLong(String time){
        // Reads time as whole seconds and picks a unit using integer division. For example, 45
        // stays 45 with s, 150 gives 2 with m, and 7200 gives 2 with h. A non-numeric string makes
        // Long.valueOf throw NumberFormatException.
        long index = Long.valueOf(time);
        if (index<60){
            mTimem.setText("s");
        }else if (index<60*60){
            mTimem.setText("m");
            time = String.valueOf( index/60);
        }else {
            mTimem.setText("h");
            time = String.valueOf( index/3600);
        }
        return time;

    };

    private void BabyLoveList() {
        if (mBookHistoryList==null){
            mBookHistoryList = new ArrayList<>();
        }
        // Cleared on each call so that repeated refreshes do not pile up duplicate history rows.
        mBookHistoryList.clear();
    // An absent or empty source list adds no history rows, but the old type-4 rows are still
    // removed below.
    if (PRClien.getInstance().getmBookHistoryList()!=null && PRClien.getInstance().getmBookHistoryList().size()>0) {
        for (int i = 0; i < PRClien.getInstance().getmBookHistoryList().size(); i++) {
            BookHistoryItem item = PRClien.getInstance().getmBookHistoryList().get(i);
            // Each item is tagged with type 4 before it is added.
            item.setmType(4);
            mBookHistoryList.add(item);
        }
    }


// 更新书架
    List<BookTitleType> bookTitleTypes = bookHistoryListadapter.getAllData();
    // Walks from the end so that remove(i) never shifts an index still to be visited. For example,
    // [T0,H,H,T1] removes index 2, then index 1, and leaves [T0,T1].
    for (int i=bookTitleTypes.size()-1;i>=0;i--){
        if (bookTitleTypes.get(i).bookType() == 4){
            bookTitleTypes.remove(i);
        }
    }
    // Index 1 places the history rows right after the first title, so [T0,T1] plus two items
    // becomes [T0,H,H,T1]. Neither removal loop drops the type-1 title rows, so index 1 stays in
    // range.
    bookTitleTypes.addAll(1,mBookHistoryList);
    bookHistoryListadapter.setData(bookTitleTypes);

}


    private void BabyRecordList() {

        // Builds a fresh list of record rows, each tagged with type 5.
        List<BookRecordItem> list = new ArrayList<>();
        if (PRClien.getInstance().getmBookRecordList() != null && PRClien.getInstance().getmBookRecordList().size()>0) {
            for (int i = 0; i < PRClien.getInstance().getmBookRecordList().size(); i++) {
                BookRecordItem item = PRClien.getInstance().getmBookRecordList().get(i);
                item.setmType(5);
                list.add(item);
            }
        }

        // Records are sorted with the highest id first before they join the list.
        sortCompare(list);


        List<BookTitleType> bookTypes = bookHistoryListadapter.getAllData();
        // Removes type-5 rows from the list returned by getAllData, working back to front as
        // BabyLoveList does, before the new records are added.
        for (int i=bookTypes.size()-1;i>=0;i--){
            if (bookTypes.get(i).bookType() == 5) {
                bookTypes.remove(i);
            }
        }
        // addAll appends, so the records end up after the second title at the end of the list.
        bookHistoryListadapter.addAll(list);
    }


    /**
     * Orders BookRecordItem objects by getId() from highest to lowest, so ids 3, 7, 5 sort as 7,
     * 5, 3. A null on either side counts as equal.
     */
    public class SortComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            int compareTo = 0;
            if (o1 != null && o2 != null) {
                BookRecordItem item1 = (BookRecordItem) o1;
                BookRecordItem item2 = (BookRecordItem) o2;
                // Comparing item2 to item1 reverses the natural order of the ids.
                compareTo = Integer.valueOf(item2.getId()).compareTo(Integer.valueOf(item1.getId()));

            }
            return compareTo;

        }
    }

    /**
     * 排序方法
     *
     * @param list
     */
    public void sortCompare(List<BookRecordItem> list) {

        // Null or empty lists are left alone. Collections.sort reorders the list in place, so the
        // caller sees the new order.
        if (list != null && list.size() > 0) {

            SortComparator comp = new SortComparator();
            Collections.sort(list, comp);
        }

    }


    /*******************
     * 通用方法--结束
     **/

}
