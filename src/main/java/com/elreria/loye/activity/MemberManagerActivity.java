/*
 * Lists the users sharing the current device in a two-column grid, with an extra tile at the end
 * for adding a member. The list is fetched through MWAccountAPI.getShareUserList on every onStart
 * and after each delete. A placeholder ShareUser with no name and the manager flag set is appended
 * at the end, and convert turns it into the add tile. Tapping a member's avatar, when the current
 * device model reports IsManager == 1, stores that member in mShareUser and opens a bottom popup.
 * getChildView wires the popup's actions, and those actions read mShareUser, so it must be set
 * before showConpleteDialog runs.
 */
package com.elreria.loye.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telderia.cms.api.MWAccountAPI;
import com.telderia.cms.been.ShareUser;
import com.telderia.cms.config.MWAccessConfig;
import com.telderia.cms.handler.CMSRequestResultHandler;
import com.telderia.cms.handler.CMSRequestShareListHandler;
import com.telderia.cms.log.CMSLog;
import com.evvovan.www.loye.R;
import com.elreria.loye.base.BaseActivity;
import com.elreria.loye.custom_view.CommonPopupWindow;
import com.elreria.loye.utils.DialogUtil;
import com.elreria.loye.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MemberManagerActivity extends BaseActivity implements CommonPopupWindow.ViewInterface {
    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.toolbar_back)
    TextView mToolbarBack;
    @BindView(R.id.toolbar_txt)
    TextView mToolbarTxt;
    @BindView(R.id.go_to_Audio)
    TextView mGoToAudio;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.dao_hang_tv)
    TextView mDaoHangTv;
    @BindView(R.id.is_online_tv)
    TextView mIsOnlineTv;
    @BindView(R.id.qiehuan_zhanhao_tv)
    TextView mQiehuanZhanhaoTv;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.root_view)
    LinearLayout mRootView;

    /**
     * Starts with an empty list; initDataNew replaces the data with setNewData once the server
     * answers.
     */
    private BaseQuickAdapter<ShareUser, BaseViewHolder> mBaseQuickAdapter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.member_manage_activity);
        // Must run before initRecyclerview, which uses the bound mRecyclerview.
        ButterKnife.bind(this);
        initRecyclerview();
    }

    /**
     * Rebuilt on each successful fetch; it is never appended to across reloads.
     */
    private List<ShareUser> mItems;
    private void initRecyclerview() {
        GridLayoutManager gridLayoutManager=new GridLayoutManager(this,2);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(gridLayoutManager);


        // convert binds one ShareUser per cell, either the add placeholder (null name) or a real
        // member.
        mBaseQuickAdapter = new BaseQuickAdapter<ShareUser, BaseViewHolder>(R.layout.mamber_item_layout,new ArrayList()) {
            @Override
            protected void convert(BaseViewHolder helper, final ShareUser item) {
                // Every cell gets this listener, but the check below makes it act only for the
                // placeholder tile.
                helper.getView(R.id.defoult_cit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // the trailing placeholder item (no name, marked manager) opens the add-member screen
                        if (item.getThmName()==null && item.getisManager()){
                            Intent intent=new Intent(MemberManagerActivity.this,AddMemberActivity.class);
                            startActivity(intent);
                        }
                    }
                });
                // Falls back to icon_baby_head when the head image cannot be loaded, including for
                // the placeholder, which has no image.
                ImageView view = helper.getView(R.id.image_cir);
                Glide.with(MemberManagerActivity.this).load(item.getThmHeadImg())
                        .error(R.drawable.icon_baby_head).into(view);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Members can be managed only on devices where the current user is
                        // manager; otherwise a tap does nothing. mShareUser is set first because
                        // getChildView reads it while the popup is built.
                        if (MWAccessConfig.getCurMWDevModel().getIsManager() == 1) {
                            mShareUser = item;
                            if (item.getisManager()){
                                showConpleteDialog();
                            }else {
                                showConpleteDialog();
                            }
                        }
                    }
                });

                // A null name marks the placeholder: root_view and ll_3 are toggled in the
                // opposite way from the named-member branch, so the add tile shows instead of the
                // member card.
                if (item.getThmName()==null){
                    helper.setGone(R.id.root_view,true);
                    helper.setGone(R.id.ll_3,false);

                }else {
                    helper.setGone(R.id.root_view,false);
                    helper.setGone(R.id.ll_3,true);
                    if (item.getisManager()){
                        helper.setGone(R.id.manager_tv,true);
                    }else {
                        helper.setGone(R.id.manager_tv,false);
                    }
                    // The signed-in account is compared with the member's getSomeone value to mark
                    // the user's own card.
                    String userID= MWAccessConfig.getAccount();
                    if (item.getSomeone().equals(userID)){
                        helper.setBackgroundRes(R.id.root_rl,R.drawable.yellow_bg);
                        helper.setGone(R.id.myself_tv,true);
                    }else {
                        helper.setGone(R.id.myself_tv,false);
                        // Resetting the background matters because cells are reused, so a cell
                        // that once showed the user's own card would otherwise keep yellow_bg.
                        helper.setBackgroundRes(R.id.root_rl,0);


                    }
                    helper.setText(R.id.name_tv,item.getThmName());
                    helper.setText(R.id.mobile_tv,item.getMobile());


                }
            }
        };

        mRecyclerview.setAdapter(mBaseQuickAdapter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        toolbar_txt.setText("成员管理");
        // Reloading on every start means changes made in AddMemberActivity appear when this screen
        // returns.
        initDataNew();

    }

    private void initDataNew() {
        MWAccountAPI.getInstance().getShareUserList(new CMSRequestShareListHandler() {
            @Override
            public void onSuccess(int result, ArrayList<ShareUser> arrayList) {
                mItems = new ArrayList<>();
                mItems.addAll(arrayList);
                ShareUser e =new ShareUser();
                e.setisManager(true);
                mItems.add(e);
                mBaseQuickAdapter.setNewData(mItems);
            }

            @Override
            public void onError(int code, String message) {
                // On failure only a log entry is written, and the grid keeps its previous data.
                CMSLog.i("CMSLog", "MemberActivity->获取分享列表(getShareUserList)：失败 i=" + code + ",msg=" + message);

            }
        });


    }


    private View mInflate;
    private CommonPopupWindow mCommonPopupWindow;
    /**
     * The member whose avatar was tapped last; the popup's edit and delete actions act on it.
     */
    private ShareUser mShareUser;
    public void showConpleteDialog(){
        // A new popup is built on each call; a background level of 0.5 dims the screen behind it,
        // and touching outside closes it.
        mCommonPopupWindow = new CommonPopupWindow.Builder(this)
                .setView(R.layout.member_dialog)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setViewOnclickListener(this)
                .setOutsideTouchable(true)
                .setBackGroundLevel(0.5f)
                .create();

        // The popup is anchored at the bottom centre of root_view.
        mCommonPopupWindow.showAtLocation((View) findViewById(R.id.root_view), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    @Override
    public void getChildView(View view, int layoutResId) {
        // Only the member_dialog layout is handled; views for any other layout id are left as they
        // are.
        if (layoutResId == R.layout.member_dialog) {
            LinearLayout ll_1 = (LinearLayout) view.findViewById(R.id.ll_1);
            LinearLayout ll_2 = (LinearLayout) view.findViewById(R.id.ll_2);
            LinearLayout ll_3 = (LinearLayout) view.findViewById(R.id.ll_3);
            LinearLayout ll_4 = (LinearLayout) view.findViewById(R.id.ll_4);
            // For a manager entry, ll_1 and ll_3 are hidden, so only ll_2 and ll_4 can be used on
            // the manager.
            if (mShareUser.getisManager()){
                ll_1.setVisibility(View.GONE);
                ll_3.setVisibility(View.GONE);
            }

            ll_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtil dialogUtil=new DialogUtil();
                    dialogUtil.showBaseDialog(MemberManagerActivity.this, "提示", "是否将此人设为管理员", "确定", "取消", new DialogUtil.OnDialogClickListener() {
                        @Override
                        public void onLeft() {

                        }

                        @Override
                        public void onRight() {

                        }
                    });
                }
            });

            // Opens AddMemberActivity in "update" mode for the selected member, identified by its
            // getSomeone value.
            ll_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MemberManagerActivity.this, AddMemberActivity.class);
                    intent.putExtra("type","update");
                    intent.putExtra("shareuserid",mShareUser.getSomeone());
                    startActivity(intent);
                }
            });

            // Asks for confirmation first; the delete runs in onLeft, and onRight leaves
            // everything unchanged.
            ll_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtil dialogUtil=new DialogUtil();
                    dialogUtil.showBaseDialog(MemberManagerActivity.this, "提示", "是否确认删除该成员", "确定", "取消", new DialogUtil.OnDialogClickListener() {
                        @Override
                        public void onLeft() {
                            MWAccountAPI.getInstance().shareDelUser(mShareUser, new CMSRequestResultHandler() {
                                @Override
                                public void onResult(int result) {
                                    // Closes the popup and refetches the list so the removed
                                    // member disappears from the grid.
                                    mCommonPopupWindow.dismiss();
                                    initDataNew();
                                }

                                @Override
                                public void onError(int code, String message) {
                                    // On error the popup stays open and only the server message is
                                    // shown.
                                    ToastUtil.showToast(message);
                                }
                            });
                        }

                        @Override
                        public void onRight() {

                        }
                    });


                }
            });
            // Closes the popup without doing anything else.
            ll_4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCommonPopupWindow.dismiss();
                }
            });

        }
    }

}
