/*
 * Shows the user's saved picture books in a three-column grid and lets them open a book or switch
 * to a multi-select delete mode. BookPresenter runs the load and delete requests and reports back
 * through the BookView methods. Those methods refill the adapter from the book list kept in
 * PRClien, and displayContent ignores the list it is given. The isDeleteBook flag, set by a long
 * press or by the host BookPictureActivity through refreshListView, decides whether a tap toggles
 * a book's selection or opens BookInfoActivity. List refreshes go through mBookhandler.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.mybook;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.ralsatia.preschoolrobtp2p.R;
import com.ralsatia.preschoolrobtp2p.application.MainApplication;
import com.ralsatia.preschoolrobtp2p.ui.ClienManager.PRClien;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.BookPictureActivity;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.BookPresenter;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.BookView;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.bookinfo.BookInfoActivity;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.data.BookItem;
import com.prirara.publiclib.imageloader.ImageUtils;
import com.prirara.publiclib.model.repository.Account;
import com.prirara.publiclib.pub_adapter.CommonAdapter;
import com.prirara.publiclib.pub_adapter.CommonViewHolder;
import com.prirara.publiclib.pub_customview.CommonDefaultView;
import com.prirara.publiclib.pub_utils.GsonUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的书单
 */

public class MyBookShelfFragment extends MvpAppCompatFragment implements BookView {

    @BindView(R.id.bookpicture_recyclerView)
    RecyclerView mRecycleView;

    @BindView(R.id.default_view)
    CommonDefaultView mDefaultView;

    @InjectPresenter
    public BookPresenter mBookPresener;

    private CommonAdapter<BookItem> adapter;

    /**
     * When this still points to a live view, onCreateView returns that view as it is and skips
     * binding and initView.
     */
    private WeakReference<View> reference;
    /**
     * The book last tapped. It starts as an empty BookItem, so the non-null check in
     * showBatchAuthDialog passes before any tap.
     */
    private BookItem mItem = new BookItem();

    // 是否删除状态
    private boolean isDeleteBook = false;


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView;
        // The reused view already holds its bindings and adapter, so calling initView again would
        // set up the list and send the load request twice.
        if (reference != null && reference.get() != null) {
            rootView = reference.get();
        } else {
            rootView = inflater.inflate(R.layout.activity_book_mybookshelf_layout, container, false);
            ButterKnife.bind(this, rootView);
            initView();
        }
        return rootView;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads the adapter from the PRClien list each time the fragment comes back to the
        // front.
        if (mBookhandler != null) {
            mBookhandler.sendEmptyMessage(REFRESH_BOOKINFO_VIEW);
        }
    }

    public void initView() {
        // 初始化
        PRClien.getInstance().setEmptymMyBookList();

        // A GridLayoutManager with a span count of 3 lays the covers out three to a row.
        mRecycleView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mRecycleView.setHasFixedSize(true);
        adapter = new CommonAdapter<BookItem>(getActivity(), new ArrayList<BookItem>(), R.layout.activity_book_picture_item) {
            @Override
            public void convert(CommonViewHolder holder, final BookItem mBookItem) {

                // The cover path from the item is appended to a fixed server base address to form
                // the image URL.
                String url = "http://203.0.113.1/" + mBookItem.getCover();

                ImageUtils.getInstance().display(url,
                        (ImageView) holder.getView(R.id.book_img_icon));
                holder.setText(R.id.book_name, mBookItem.getBookName());
                // 是否删除
                if (isDeleteBook) {
                    holder.getView(R.id.is_select_img).setVisibility(View.VISIBLE);
                    if (mBookItem.isSelect()) {
                        holder.setImageDrawable(R.id.is_select_img, getResources().getDrawable(R.drawable.bell_reminder_family_all_ex));
                    } else {
                        holder.setImageDrawable(R.id.is_select_img, getResources().getDrawable(R.drawable.bell_reminder_family_normal_ex));
                    }
                } else {
                    holder.getView(R.id.is_select_img).setVisibility(View.GONE);
                }

            }
        };
        mRecycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener<BookItem>() {
            @Override
            public void onItemClick(View view, CommonViewHolder holder, @Nullable BookItem mBookItem, int position) {

                // The item is read from the adapter's data by position, so the BookItem parameter
                // of this callback is not used.
                mItem = adapter.getDatas().get(position);

                if (mItem != null) {
                    // In delete mode a tap only flips the item's select flag and redraws, without
                    // opening the book.
                    if (isDeleteBook) {
                        if (mItem.isSelect()) {
                            mItem.setSelect(false);
                        } else {
                            mItem.setSelect(true);
                        }

                        adapter.notifyDataSetChanged();
                        return;
                    } else {
                        // The book is passed to BookInfoActivity through PRClien, since the intent
                        // built in startBookInfoActivity carries no extras.
                        PRClien.getInstance().setmBookItem(mItem);
                        startBookInfoActivity();
                    }
                }
            }

            @Override
            public boolean onItemLongClick(View view, CommonViewHolder holder, @Nullable BookItem mBookItem, int position) {
                // A long press switches the whole list into delete mode and preselects the pressed
                // book. The cast requires the host activity to be a BookPictureActivity.
                if (adapter.getDatas().get(position) != null && getActivity() != null) {
                    isDeleteBook = true;

                    // 选中
                    adapter.getDatas().get(position).setSelect(true);
                    ((BookPictureActivity) getActivity()).refreshTabLayout(isDeleteBook);


                    adapter.notifyDataSetChanged();
                    return true;
                } else {
                    return false;
                }
            }
        });

        // Asks the presenter for the user's shelf for the current device. The result arrives later
        // through displayContent or loadFail.
        mBookPresener.getMyBookSHelf(Account.getUserId(), MainApplication.getInstance().getmDeviceBean().getDeviceId(), getActivity());


        // The retry action on the default view sends the same shelf request again.
        mDefaultView.refresh(new CommonDefaultView.CustomClickListener(mDefaultView) {
            @Override
            public void customClick() {
                mBookPresener.getMyBookSHelf(Account.getUserId(), MainApplication.getInstance().getmDeviceBean().getDeviceId(), getActivity());
            }
        });
        initMyBookList();
    }

    private void showAuthDialog(final BookItem mItem) {
        if (mItem != null) {
            String name = mItem.getBookName();
            // Asks for confirmation before deleting a single book by its id. The dialog cannot be
            // dismissed by tapping outside it or pressing back, so the user must pick confirm or
            // cancel.
            String msg = getString(R.string.dlg_rembind_delete_thing_text1) + "  '" + name + "' ?";
            AlertDialog dialogDelband = new AlertDialog.Builder(getActivity())
                    .setTitle(mItem.getBookName())
                    .setMessage(msg)
                    .setPositiveButton(getString(R.string.public_confirm), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {

                            mBookPresener.deleteMyBookPicture(mItem.getId(),
                                    MainApplication.getInstance().getmDeviceBean().getDeviceId(),
                                    getActivity());
                        }
                    })
                    .setNegativeButton(getString(R.string.public_cancell), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .create();
            dialogDelband.setCanceledOnTouchOutside(false);
            dialogDelband.setCancelable(false);
            dialogDelband.show();
        }
    }


    private void initMyBookList() {

    }

    /*** 根据原图路径获得缩略图路径
     * @param urlPath 原图路径
     * @return 缩略图路径
     */
    public String ImgUrlThum(String urlPath) {
        // The code expects a four-character extension and inserts a size suffix before it. For
        // example, "a/b.jpg" becomes "a/b_90x90.jpg". A non-null string shorter than four
        // characters makes substring throw.
        if (urlPath == null) {
            return null;
        }
        // 图片名称
        String imgNameInLocal = urlPath.substring(0, urlPath.length() - 4);
        // 扩展名
        String extension = urlPath.substring(urlPath.length() - 4, urlPath.length());
        return imgNameInLocal + "_90x90" + extension;
    }

    @Override
    public void showMsg(final String msg) {
        if (getActivity() != null) {
            // Both message methods post their toast to the UI thread, so a caller on any thread
            // can use them.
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
        if (getActivity() != null) {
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

    /*** 删除成功
     *
     */
    @Override
    public void deletSuccess() {
        // After a delete, the list is reloaded from PRClien and the host activity is told to
        // update its own views.
        adapter.setList(PRClien.getInstance().getmMyBookList());
        adapter.notifyDataSetChanged();

        if(getActivity() != null){
            ((BookPictureActivity)getActivity()).deleteBookRefreshView();
        }
    }

    @Override
    public void displayContent(List<BookItem> bookList) {
        mDefaultView.loadingSuccess();

        adapter.setList(PRClien.getInstance().getmMyBookList());
        adapter.notifyDataSetChanged();
    }


    @Override
    public void displayHotBook(List<BookItem> contents) {
        // This fragment only clears the loading state for hot and today book results and does not
        // display them.
        mDefaultView.loadingSuccess();
    }


    @Override
    public void displayTodayBook(List<BookItem> contents) {
        mDefaultView.loadingSuccess();
    }



    public void startBookInfoActivity() {

        Intent intent = new Intent(getContext(), BookInfoActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP means that if a BookInfoActivity is already in the task, the
        // activities above it are closed and it is brought back to the front.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * This Handler takes no Looper argument, so it uses the looper of the thread that constructs
     * the fragment. handleMessage therefore updates the adapter on that thread.
     */
    Handler mBookhandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case REFRESH_BOOKINFO_VIEW:
                    adapter.setList(PRClien.getInstance().getmMyBookList());
                    adapter.notifyDataSetChanged();

                    break;
                default:
                    break;
            }
        }
    };

    //更新List 状态刷新  是否更新删除状态  true 支持点击删除 false 支持点击听
    public static final char REFRESH_BOOKINFO_VIEW = 2;

    /**
     * The host calls this to switch modes. For example, passing false leaves delete mode, and the
     * next redraw hides every selection icon.
     */
    public void refreshListView(boolean isDeleteBook) {
        this.isDeleteBook = isDeleteBook;

        mBookhandler.sendEmptyMessage(REFRESH_BOOKINFO_VIEW);
    }

    /**
     * Collects the selected books in the adapter's order. The result is empty when nothing is
     * selected.
     */
    private List<BookItem> getSelectBookList(){
        List<BookItem> list = new ArrayList<>();
        if (adapter.getDatas() != null) {
            for (int i = 0; i < adapter.getDatas().size(); i++) {
              if(adapter.getDatas().get(i).isSelect()) {
                  list.add(adapter.getDatas().get(i));
              }
            }
        }
        return list;
    }

    /***
     * mType =0 删除所有
     * mType = 1 删除所选
     */
    public void deleteBookCmd(int mType){
        // Type 0 sends an empty id list serialised as JSON. Type 1 sends the ids of the selected
        // books and does nothing when none are selected. Any other type is ignored.
        if(mType == 0) {
            List<Integer> list = new ArrayList<>();
            showBatchAuthDialog(GsonUtils.toJson(list),mType);
        }else if(mType == 1) {
            List<Integer> list = new ArrayList<>();
            List<BookItem> liststr = getSelectBookList();
            if(liststr != null && liststr.size() > 0) {
                for(int i = 0; i<liststr.size(); i++) {
                    list.add(Integer.valueOf(liststr.get(i).getId()));
                }
                showBatchAuthDialog(GsonUtils.toJson(list),mType);
            }
        }
    }

    private void showBatchAuthDialog(final String mBookID, final int mType) {
        if (mItem != null) {
            // mBookID is the JSON id list and mType is passed through unchanged to the presenter's
            // batch delete. As with the single delete, the dialog cannot be cancelled.
            String msg = getString(R.string.dlg_rembind_delete_thing_text1) + getString(R.string.bookpicture_tab_bookpicture_name) + " ?";
            AlertDialog dialogDelband = new AlertDialog.Builder(getActivity())
                    .setTitle("Delete")
                    .setMessage(msg)
                    .setPositiveButton(getString(R.string.public_confirm), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {

                            mBookPresener.batchdeleteMyBookPicture(
                                    mBookID,
                                    MainApplication.getInstance().getmDeviceBean().getDeviceId(),
                                    mType,
                                    getActivity());
                        }
                    })
                    .setNegativeButton(getString(R.string.public_cancell), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .create();
            dialogDelband.setCanceledOnTouchOutside(false);
            dialogDelband.setCancelable(false);
            dialogDelband.show();
        }
    }



}
