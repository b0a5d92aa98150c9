/*
 * Fragment that shows book picture recommendations in a three-column grid built from one adapter
 * list of BookTitleType entries: two section titles, today's books tagged type 2 and hot books
 * tagged type 3. It asks the presenter for both lists once, either when the view is created while
 * visible or when the fragment later becomes visible. The presenter's display callbacks ignore
 * their arguments and read the lists from the shared PRClien singleton. Each callback then
 * rebuilds only its own part of the adapter data.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.bookshop;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.ralsatia.preschoolrobtp2p.R;
import com.ralsatia.preschoolrobtp2p.application.MainApplication;
import com.ralsatia.preschoolrobtp2p.ui.ClienManager.PRClien;
import com.ralsatia.preschoolrobtp2p.ui.adapter.RecyclerArrayAdapter;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.BookPresenter;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.BookView;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.data.BookItem;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.data.BookTitleItem;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.data.BookTitleType;
import com.prirara.publiclib.model.repository.Account;
import com.prirara.publiclib.pub_customview.CommonDefaultView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

//支持MVP的fragment
public class BookPictureFragment extends MvpAppCompatFragment implements BookView {
    private WeakReference<View> reference; // 对View的弱引用

    @BindView(R.id.title_template)
    CommonDefaultView mDefaultView;

    /**
     * Filled in by the generated presenters binder through its bind method, which is why the field
     * is public.
     */
    @InjectPresenter
    public BookPresenter mBookPresener;
    @BindView(R.id.topPanel)
    RecyclerView mRecycleView;
    /**
     * Holds today's books; cleared and refilled on every displayTodayBook.
     */
    private List<BookItem> mMyBookList = new ArrayList<>();
    private BookPictureListAdapter bookPictureListadapter;

    private BookItem mItem = new BookItem();

    /**
     * One-shot flag shared by onCreateView and setUserVisibleHint, so the two initial requests go
     * out once, whichever path runs first. If visibility arrives while mBookPresener is still
     * null, the flag stays set and onCreateView sends the requests instead.
     */
    public boolean isSendRequest = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (reference != null && reference.get() != null) {
            return reference.get();
        } else {
            View view = inflater.inflate(R.layout.activity_book_bookpicture_layout, container, false);
            ButterKnife.bind(this, view);
            initView();
            // A view created while not visible leaves the flag set, so setUserVisibleHint sends
            // the requests when the fragment is shown.
            if (isSendRequest && getUserVisibleHint()) {
                isSendRequest = false;
                mBookPresener.getTodayBookPicture(Account.getUserId(),  MainApplication.getInstance().getmDeviceBean().getDeviceId(), "0", getActivity());
                mBookPresener.getHotBookPicture(Account.getUserId(),  MainApplication.getInstance().getmDeviceBean().getDeviceId(), "0", getActivity());
            }
            return view;
        }

    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Builds the adapter with the two titles, lets it supply the span size lookup for a
     * three-column grid, and wires the retry button. It then clears any hot entries, so the list
     * starts as just the two titles.
     */
    public void initView() {
        //设置适配器
        bookPictureListadapter = new BookPictureListAdapter(getContext(), initTitleData());
        //给适配器添加点击事件
        bookPictureListadapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {

            public void onItemClick(int position) {
                BookTitleType bookTitleType = bookPictureListadapter.getItem(position);
                if (bookTitleType.bookType() == 1) {
                    BookTitleItem titleItem = (BookTitleItem) bookTitleType;
                } else if (bookTitleType.bookType() == 2) {
                    BookItem bookItem = (BookItem) bookTitleType;
                } else if (bookTitleType.bookType() == 3) {
                    BookItem bookItem = (BookItem) bookTitleType;
                }
            }
        });
        //创建网格布局管理器
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        // The adapter's lookup decides how many of the three columns each entry spans.
        gridLayoutManager.setSpanSizeLookup(bookPictureListadapter.obtainGridSpanSizeLookUp(3));

        mRecycleView.setLayoutManager(gridLayoutManager);

        mRecycleView.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
            }

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(view);
                int position = viewHolder.getLayoutPosition();
            }
        });

        mRecycleView.setAdapter(bookPictureListadapter);

        // Retry resends both requests regardless of isSendRequest, so it works after the one-shot
        // flag has been used.
        mDefaultView.refresh(new CommonDefaultView.CustomClickListener(mDefaultView) {
            @Override
            public void customClick() {
                mBookPresener.getTodayBookPicture(Account.getUserId(),  MainApplication.getInstance().getmDeviceBean().getDeviceId(), "0", getActivity());
                mBookPresener.getHotBookPicture(Account.getUserId(),  MainApplication.getInstance().getmDeviceBean().getDeviceId(), "0", getActivity());
            }
        });

        initTodayBookList();
        initHotBookList();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The null check covers calls made before the presenter is injected; those leave
        // isSendRequest set for onCreateView.
        if (isVisibleToUser&&isSendRequest&&mBookPresener != null) {
            isSendRequest=false;
            mBookPresener.getTodayBookPicture(Account.getUserId(),  MainApplication.getInstance().getmDeviceBean().getDeviceId(), "0", getActivity());
            mBookPresener.getHotBookPicture(Account.getUserId(),  MainApplication.getInstance().getmDeviceBean().getDeviceId(), "0", getActivity());
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Order matters: TodayBookList inserts today's books at index 1, just after the first title,
     * and hot books are appended after the second. For example, [T0, T1] with three today books a,
     * b, c and two hot books x, y becomes [T0, a, b, c, T1, x, y].
     */
    private List<BookTitleType> initTitleData() {
        List<BookTitleType> titleItems = new ArrayList<>();
        BookTitleItem catTitle = new BookTitleItem();
        catTitle.title = "今日推荐";
        titleItems.add(catTitle);

        BookTitleItem picaTitle = new BookTitleItem();
        picaTitle.title = "上架精选";
        titleItems.add(picaTitle);

        return titleItems;
    }

    private void initTodayBookList() {
        if (mMyBookList == null) {
            mMyBookList = new ArrayList<>();
        }
    }

    private void initHotBookList() {
        List<BookItem> list = new ArrayList<>();

        List<BookTitleType> titleItems = bookPictureListadapter.getAllData();
        // Walks backwards so that each removal does not shift indexes still to be visited.
        for (int i = titleItems.size() - 1; i >= 0; i--) {
            if (titleItems.get(i).bookType() == 3) {
                titleItems.remove(i);
            }
        }

        // The list is empty here, so the adapter ends up with no hot entries until displayHotBook
        // runs.
        bookPictureListadapter.addAll(list);
        //刷新列表
        bookPictureListadapter.notifyDataSetChanged();

    }

    /**
     * Posted to the UI thread so presenter callbacks can report from any thread; it is skipped
     * once the fragment has no activity.
     */
    @Override
    public void showMsg(String pMessage) {
        final String msg = pMessage;
        if(getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    @Override
    public void showMsgUnNetWork() {
        if(getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getActivity(), getString(R.string.msg_family_network_unavailable), Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    @Override
    public void loadFail() {
        mDefaultView.loadFail();
    }

    @Override
    public void deletSuccess() {

    }

    @Override
    public void displayContent(List<BookItem> pContents) {
        // Only ends the loading state; the passed list is not shown.
        mDefaultView.loadingSuccess();
    }

    @Override
    public void displayHotBook(List<BookItem> pContents) {
        mDefaultView.loadingSuccess();

        HotBookList();
    }

    /**
     * Tags every shared hot item as type 3 (mutating the PRClien objects themselves), removes the
     * old type 3 entries, and appends the new ones after all remaining data, so hot books always
     * come last.
     */
    private void HotBookList() {
        List<BookItem> list = new ArrayList<>();

        if(PRClien.getInstance().getmHotBookList() != null && PRClien.getInstance().getmHotBookList().size()>0) {
            for (int i = 0; i < PRClien.getInstance().getmHotBookList().size(); i++) {
                BookItem item = PRClien.getInstance().getmHotBookList().get(i);
                item.setmType(3);
                list.add(item);
            }
        }


        List<BookTitleType> titleItems = bookPictureListadapter.getAllData();
        for (int i = titleItems.size() - 1; i >= 0; i--) {
            if (titleItems.get(i).bookType() == 3) {
                titleItems.remove(i);
            }
        }

        bookPictureListadapter.addAll(list);
        //刷新列表
        bookPictureListadapter.notifyDataSetChanged();
    }

    @Override
    public void displayTodayBook(List<BookItem> pContents) {
        mDefaultView.loadingSuccess();

        TodayBookList();
    }

    /**
     * Rebuilds mMyBookList from the shared today list, tagging each item as type 2, and replaces
     * the old type 2 entries with it.
     */
    private void TodayBookList() {

        if (mMyBookList == null) {
            mMyBookList = new ArrayList<>();
        }
        mMyBookList.clear();

        if(PRClien.getInstance().getmTodayBookList() != null && PRClien.getInstance().getmTodayBookList().size()>0) {
            for (int i = 0; i < PRClien.getInstance().getmTodayBookList().size(); i++) {
                BookItem item = PRClien.getInstance().getmTodayBookList().get(i);
                item.setmType(2);
                mMyBookList.add(item);
            }
        }

        List<BookTitleType> titleItems = bookPictureListadapter.getAllData();
        for (int i = titleItems.size() - 1; i >= 0; i--) {
            if (titleItems.get(i).bookType() == 2) {
                titleItems.remove(i);
            }
        }
        // Inserting at index 1 places today's books right after the first title, and needs at
        // least that title in the data; an empty list would throw IndexOutOfBoundsException.
        titleItems.addAll(1, mMyBookList);

        //刷新列表
        bookPictureListadapter.setData(titleItems);
        bookPictureListadapter.notifyDataSetChanged();
    }
}
