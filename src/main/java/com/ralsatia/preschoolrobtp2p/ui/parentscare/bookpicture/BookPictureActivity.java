/*
 * Hosts the picture-book screen: a two-page pager with the bookshelf at index 0 and the book shop
 * at index 1. Tab clicks change the page, because swipes on the pager are consumed. A delete mode
 * repurposes the scan button and swaps the top bar; refreshTabLayout enters and leaves it by
 * posting a message to mBookhandler. The activity registers with the shared PRClien client in
 * onResume and releases it in onPause and onDestroy. Client events close the loading dialog and
 * show a toast.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsatia.preschoolrobtp2p.R;
import com.ralsatia.preschoolrobtp2p.application.MainApplication;
import com.ralsatia.preschoolrobtp2p.ui.ClienManager.IObserver;
import com.ralsatia.preschoolrobtp2p.ui.ClienManager.PRClien;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.bookshop.BookPictureFragment;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.history.BookHistoryActivity;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.mybook.MyBookShelfFragment;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.scancode.ScanCodeActivity;
import com.prirara.publiclib.base.BaseActivity;
import com.prirara.publiclib.pub_adapter.NoDestroyItemPagerAdapter;
import com.prirara.publiclib.pub_customview.NoSlideViewPager;
import com.prirara.publiclib.pub_customview.loaddialog.LoadDialog;
import com.prirara.publiclib.pub_utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class BookPictureActivity extends BaseActivity implements IObserver {

    @BindView(R.id.tbn_002)
    TextView is_select_book_name;
    @BindView(R.id.tbn_004)
    TextView bookshelf_name;
    @BindView(R.id.item_circle_image3)
    ImageView bookshelf_img;
    @BindView(R.id.item_circle_content3)
    TextView bookpicture_name;
    @BindView(R.id.btn_005)
    ImageView bookpicture_img;
    @BindView(R.id.item_circle_image)
    ImageView codescan;
    @BindView(R.id.item_circle_title)
    RelativeLayout bookpicture_delete_tab;
    @BindView(R.id.item_circle_content1)
    RelativeLayout bookpicture_tab;
    @BindView(R.id.rela)
    RelativeLayout book_picture_layout;
    @BindView(R.id.mtitle_bar_return)
    RelativeLayout book_picture_delete_layout;
    @BindView(R.id.tbn_001)
    NoSlideViewPager mViewPager;
    private NoDestroyItemPagerAdapter adapter;

    /**
     * isDeleteBook decides whether the scan button deletes books or opens the scanner, and
     * isAllSelect tracks the select-all toggle shown in is_select_book_name.
     */
    private boolean isDeleteBook = false;
    private boolean isAllSelect = false;
    /**
     * Used as a Message.what value; the char widens to the int 1 when compared in the handler
     * switch.
     */
    public static final char REFRESH_TAB_LAYOUT = 0x01;

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_picture_layout);
        init();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Returning true consumes every touch, so pages change only through setCurrentItem in
        // buttonClick.
        mViewPager.setOnTouchListener((v, event) -> true);
        adapter = new NoDestroyItemPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        // With only two pages, a limit of 2 keeps both fragments alive while either page is shown.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                getCheckId(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        fixImmersion();
    }

    private void fixImmersion() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // A translucent status bar lets content draw beneath it, so both bars grow by the
            // status bar height. Because of +=, running this twice would add the height twice.
            bookpicture_tab.getLayoutParams().height += getStatusBarHeight();
            bookpicture_delete_tab.getLayoutParams().height += getStatusBarHeight();
        }
    }

    /**
     * 获取状态栏高度
     *
     * @return int值
     */
    private int getStatusBarHeight() {
        int result = 0;
        // 获得状态栏高度
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen",
                "android");
        // getIdentifier returns 0 when the resource is missing, so the method then returns 0 and
        // the bars keep their height.
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    protected void initData() {
        List<Fragment> fragments = new ArrayList<>();
        // The order matters: getCurrentFragment and deleteBookCmd cast item 0 to
        // MyBookShelfFragment.
        fragments.add(new MyBookShelfFragment());
        fragments.add(new BookPictureFragment());
        adapter.setFragments(fragments);
    }

    private int getCheckId(int position) {
        // Maps page 0 to bookshelves_layout and page 1 to bookpicture_layout. Any other position,
        // such as 2, yields 0.
        return (position == 0) ? R.id.bookshelves_layout :
                (position == 1) ? R.id.bookpicture_layout :
                        0;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this);
        if (MainApplication.getInstance().isKickedOff()) {
            // finish() does not return early, so the client registration below still runs for a
            // kicked-off session.
            finish();
        }
        if (PRClien.getInstance() != null) {
            PRClien.getInstance().registerObserver(this);
            PRClien.getInstance().initClient();
            PRClien.getInstance().initUserStateListen();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this);
        // Mirrors the setup in onResume, so the client is only live while this screen is in the
        // foreground. onDestroy repeats the same release.
        if (PRClien.getInstance() != null) {
            PRClien.getInstance().unRegisterObserver(this);
            PRClien.getInstance().release();
            PRClien.getInstance().releaseUserStateListen();
        }
    }

    @Override
    protected void onDestroy() {
        if (PRClien.getInstance() != null) {
            PRClien.getInstance().unRegisterObserver(this);
            PRClien.getInstance().release();
            PRClien.getInstance().releaseUserStateListen();
        }
        super.onDestroy();
    }

    protected LoadDialog progressDialog;

    private void showProgressDialog(String test) {
        // The dialog is built lazily, and its timeout closes it through dismissLoadDialog. That
        // method nulls the field, so the next call builds a fresh dialog.
        if (progressDialog == null) {
            progressDialog = new LoadDialog(this, test, true);
            progressDialog.setFailedMessage("");
            progressDialog.setTimeOutListener(dialog -> {
                dismissLoadDialog();
            });
        }
        // The message is set only when the dialog is not already showing, so a call made while it
        // is visible keeps the old text.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
            progressDialog.setMessage(test);
        }
    }

    private void dismissLoadDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void notify(int iEvent, int iResultCode, Object aData) {
        // Events 258 and 263 both show connect_fail, and 259 shows the network-unavailable text.
        // Any other event code is ignored.
        switch (iEvent) {
            case 258:
                dismissLoadDialog();
                ToastUtils.showToast(BookPictureActivity.this, R.string.connect_fail);
                break;
            case 259:
                dismissLoadDialog();
                ToastUtils.showToast(BookPictureActivity.this, R.string.msg_family_network_unavailable);
                break;
            case 263:
                dismissLoadDialog();
                ToastUtils.showToast(BookPictureActivity.this, R.string.connect_fail);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @OnClick({R.id.back_layout, R.id.bookshelves_layout, R.id.bookpicture_layout, R.id.code_scan_img, R.id.history_layout, R.id.all_delete_book, R.id.cancel_delete_book})
    public void buttonClick(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;
            case R.id.bookshelves_layout:
                bookshelf_name.setTextColor(getResources().getColor(R.color.bookpicture_tab_select_color));
                bookshelf_img.setVisibility(View.VISIBLE);
                bookpicture_name.setTextColor(getResources().getColor(R.color.text_black_color));
                bookpicture_img.setVisibility(View.GONE);
                codescan.setVisibility(View.VISIBLE);
                mViewPager.setCurrentItem(0);
                break;
            case R.id.bookpicture_layout:
                bookshelf_name.setTextColor(getResources().getColor(R.color.text_black_color));
                bookshelf_img.setVisibility(View.GONE);
                bookpicture_name.setTextColor(getResources().getColor(R.color.bookpicture_tab_select_color));
                bookpicture_img.setVisibility(View.VISIBLE);
                codescan.setVisibility(View.GONE);
                mViewPager.setCurrentItem(1);
                break;
            case R.id.code_scan_img:
                // The same button deletes the selected books in delete mode and opens the code
                // scanner otherwise.
                if (isDeleteBook) { //删除书籍
                    deleteBookCmd();
                } else {
                    Intent intent = new Intent(BookPictureActivity.this, ScanCodeActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
                break;
            case R.id.history_layout:
                Intent intent = new Intent(BookPictureActivity.this, BookHistoryActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case R.id.all_delete_book:
                // Each press flips the select-all state, pushes it to the shared client's book
                // selection list, and asks the bookshelf page to redraw.
                if (isAllSelect) {
                    isAllSelect = false;
                    is_select_book_name.setText(getString(R.string.button_select_all));
                    PRClien.getInstance().setMyBookSlectList(false);
                } else {
                    isAllSelect = true;
                    is_select_book_name.setText(getString(R.string.button_cancel_select_all));
                    PRClien.getInstance().setMyBookSlectList(true);
                }
                getCurrentFragment(true);
                break;
            case R.id.cancel_delete_book:
                // Leaving delete mode also clears select-all, so the next entry starts with
                // nothing selected and the label reading select-all.
                isAllSelect = false;
                is_select_book_name.setText(getString(R.string.button_select_all));
                refreshTabLayout(false);
                PRClien.getInstance().setMyBookSlectList(false);
                getCurrentFragment(false);
                break;
        }
    }

    public void refreshTabLayout(boolean isDeleteBook) {
        // The flag is stored before the message is sent, so the handler reads the new value when
        // it redraws the bar.
        this.isDeleteBook = isDeleteBook;
        mBookhandler.sendEmptyMessage(REFRESH_TAB_LAYOUT);
    }

    /**
     * Created as a field initializer, so it binds to the looper of the thread building the
     * activity. View changes made in handleMessage therefore run on that thread.
     */
    Handler mBookhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int event = msg.what;
            Object data = msg.obj;
            switch (event) {
                case REFRESH_TAB_LAYOUT:
                    // In delete mode the normal bar is hidden, the delete bar is shown, and the
                    // scan icon becomes the delete icon. The else branch restores all three.
                    if (isDeleteBook) { //删除书籍界面
                        book_picture_layout.setVisibility(View.GONE);
                        book_picture_delete_layout.setVisibility(View.VISIBLE);
                        codescan.setImageResource(R.drawable.activity_book_picture_delete_book_icon);
                    } else {
                        book_picture_layout.setVisibility(View.VISIBLE);
                        book_picture_delete_layout.setVisibility(View.GONE);
                        codescan.setImageResource(R.drawable.activity_book_picture_code_scan_icon);
                    }
                    break;
                // Event 264 closes the screen; no code in this class sends it.
                case 264:
                    finish();
                    break;
            }
        }
    };

    public void getCurrentFragment(boolean isAll) {
        // On page 1 this does nothing, because only the bookshelf page has a list to refresh.
        if (mViewPager.getCurrentItem() == 0) {
            ((MyBookShelfFragment) adapter.getItem(0)).refreshListView(isAll);
        }
    }

    public void deleteBookCmd() {
        if (mViewPager.getCurrentItem() == 0) {
            // Passes 0 when every book is selected and 1 otherwise, and only while the bookshelf
            // page is current.
            if (isAllSelect) {
                ((MyBookShelfFragment) adapter.getItem(0)).deleteBookCmd(0);
            } else {
                ((MyBookShelfFragment) adapter.getItem(0)).deleteBookCmd(1);
            }
        }
    }

    public void deleteBookRefreshView() {
        // Puts the screen back in the same state as the cancel button once a deletion has
        // finished.
        isAllSelect = false;
        is_select_book_name.setText(getString(R.string.button_select_all));
        PRClien.getInstance().setMyBookSlectList(false);
        refreshTabLayout(false);
        getCurrentFragment(false);
    }
}
