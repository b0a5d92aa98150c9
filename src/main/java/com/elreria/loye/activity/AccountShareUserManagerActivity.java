/*
 * Shows the account's share members in a two-column grid and lets the user add, rename or remove
 * them through dialogs backed by MWAccountAPI. getDatalist clears sharedataList and requests the
 * member list. The reply is posted to handler, which rebuilds the list on the main thread: the
 * logged-in user first, then the server entries, then an add tile. It then refreshes the adapter.
 * Taps and long taps from the adapter lead to the add, rename or delete dialogs, and each
 * successful change calls getDatalist again. The three dialogs share one AlertDialog field, and a
 * new one is built only when none is showing.
 */
package com.elreria.loye.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.telderia.cms.api.MWAccountAPI;
import com.telderia.cms.been.ShareUser;
import com.telderia.cms.common.util.mwToaster;
import com.telderia.cms.config.MWAccessConfig;
import com.telderia.cms.handler.CMSRequestResultHandler;
import com.telderia.cms.handler.CMSRequestShareAddUserHandler;
import com.telderia.cms.handler.CMSRequestShareListHandler;
import com.evvovan.www.loye.R;
import com.elreria.loye.adapter.ShareUserRecycleAdapter;
import com.elreria.loye.base.BaseActivity;
import com.elreria.loye.custom_view.CustomEditText;
import com.elreria.loye.utils.MyLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：分享用户管理
 */

public class AccountShareUserManagerActivity extends BaseActivity {

    /**
     * Shared by the add, rename and delete dialogs. Each builds a new instance only when this is
     * null or not showing, and the delete confirmation reuses the same instance instead of opening
     * a second window.
     */
    private AlertDialog m_alertdialog;
    /**
     * Reads sharedataList directly, so every change to that list must be followed by
     * notifyDataSetChanged for the grid to redraw.
     */
    ShareUserRecycleAdapter shareuerlistAdapter;
    RecyclerView rcyl_shareuser_List;
    RecyclerView.LayoutManager mLayoutManager;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    /**
     * Handed to the adapter by reference and changed in place (cleared, filled, trimmed) rather
     * than replaced. This keeps the adapter and the index-based dialogs looking at the same
     * entries.
     */
    List<ShareUser> sharedataList=new ArrayList<>();

    /**
     * Created on the main thread while the activity is constructed, so messages posted from the
     * request callbacks are handled there and may touch the adapter. Only what == 0, a successful
     * list reply, is acted on.
     */
    Handler handler=new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what){
                case 0:
                    // The server list arrives in msg.obj. The add tile is appended to it, so it
                    // ends up after every server entry.
                    List<ShareUser> tmpsharedataList= (List<ShareUser>) msg.obj;
                    ShareUser addsinfo=new ShareUser();
                    // "-2" marks the trailing add tile and "-1" marks the user's own tile, whose
                    // name comes from the login info. For example, a reply holding members A and B
                    // yields [self, A, B, add], four tiles, because getDatalist emptied
                    // sharedataList before the request.
                    addsinfo.setSomeone("-2");
                    tmpsharedataList.add(addsinfo);
                    ShareUser selfInfo=new ShareUser();
                    selfInfo.setSomeone("-1");
                    selfInfo.setThmName(MWAccessConfig.getLoginUserinfo().getName());
                    sharedataList.add(selfInfo);
                    sharedataList.addAll(tmpsharedataList);
                    shareuerlistAdapter.notifyDataSetChanged();
                    break;
            }
            return false;
        }
    });
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_share_user_manager);
        rcyl_shareuser_List= (RecyclerView) findViewById(R.id.rcyl_shareuser_List);
        inituserlist();
        getDatalist();
    }

    @Override
    protected void onStart() {
        super.onStart();
        toolbar_txt.setText("成员管理");
    }

    private void inituserlist()
    {
        // Two columns, filled row by row, scrolling vertically.
        mLayoutManager = new GridLayoutManager(this,2,GridLayoutManager.VERTICAL,false);
        rcyl_shareuser_List.setLayoutManager(mLayoutManager);
        shareuerlistAdapter = new ShareUserRecycleAdapter(this,sharedataList,new ShareUserRecycleAdapter.RecyOnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A position of -2 is treated as the add tile. Any other value is used as an index
                // into sharedataList.
                if(position==-2)
                {
                    showAddShareUserDialog();//添加
                }else {
                    // Index 0 is the user's own tile, so renaming it sends "-1" as the member id.
                    setShareDevInfo(position);
                }
            }
        },new ShareUserRecycleAdapter.RecyOnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {
                if(position==-2)
                {
                    showAddShareUserDialog();//添加
                } else {
                    showDelShareUserDialog(position);
                }
            }
        });
        rcyl_shareuser_List.setAdapter(shareuerlistAdapter);
    }

    /**
     * Clearing first lets the handler's appends rebuild from empty, so the grid shows nothing
     * until the reply arrives. Both callbacks forward through handler instead of touching views,
     * which keeps list changes on the main thread.
     */
    private void getDatalist() {
        sharedataList.clear();
        MWAccountAPI.getInstance().getShareUserList(new CMSRequestShareListHandler() {
            @Override
            public void onSuccess(int result, ArrayList<ShareUser> object) {
                Message msg = new Message();
                msg.what = 0;
                msg.obj = object;
                handler.sendMessage(msg);
            }

            @Override
            public void onError(int error, String msg) {
                MyLog.e("getShareUserList出错,error="+error+",msg="+msg);
                Message errorMsg = new Message();
                // The error code becomes what. Unless that code is 0, the handler takes no action
                // on it.
                errorMsg.what = error;
                errorMsg.obj = msg;
                handler.sendMessage(errorMsg);
            }
        });
    }

    private void showAddShareUserDialog()
    {
        // Skips opening when another of this screen's dialogs is already showing.
        if(m_alertdialog==null||!m_alertdialog.isShowing()){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            m_alertdialog = builder.create();
            m_alertdialog.show();
            // Clearing these flags lets the dialog window take input-method focus, so the edit
            // field can raise the keyboard. SOFT_INPUT_STATE_VISIBLE asks for it to open with the
            // dialog.
            m_alertdialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            m_alertdialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            Window Window = m_alertdialog.getWindow();
            // The content view is set after show() because AlertDialog installs its own layout
            // when first shown, which would replace one set earlier.
            Window.setContentView(R.layout.im_editor_comon_dlg);
            Window.setBackgroundDrawableResource(R.drawable.alert_backgroud_coern);
            Button rl_dialog_ok = (Button) Window.findViewById(R.id.rl_dialog_ok);
            Button rl_dialog_cancel = (Button) Window.findViewById(R.id.rl_dialog_cancel);
            TextView tv_dialog_title= (TextView) Window.findViewById(R.id.tv_dialog_title);
            TextView tv_dialog_content= (TextView) Window.findViewById(R.id.tv_dialog_content);
            final CustomEditText et_dialog_content= (CustomEditText) Window.findViewById(R.id.et_dialog_content);
            et_dialog_content.setVisibility(View.VISIBLE);
            tv_dialog_title.setText("添加成员");
            et_dialog_content.setHint("请输入手机号");
            rl_dialog_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String mTel=et_dialog_content.getText().toString().trim();
                    // The input is trimmed, so a blank or spaces-only entry only shows a toast.
                    // Nothing is sent and the dialog stays open.
                    if(mTel.equals(""))
                    {
                        mwToaster.show("手机号不能为空");
                    }else {
                        // Sends the trimmed phone number with an empty second argument. The result
                        // callbacks hop back to the UI thread before touching the dialog or list.
                        MWAccountAPI.getInstance().shareAddUser(et_dialog_content.getText().toString().trim(), "", new CMSRequestShareAddUserHandler() {
                            @Override
                            public void onResult(final int result, String somone) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Dismissed before the result is checked, so the dialog
                                        // closes on both success and failure.
                                        m_alertdialog.dismiss();
                                        if(result==0)
                                        {
                                            getDatalist();
                                            shareuerlistAdapter.notifyDataSetChanged();
                                            mwToaster.show("添加成功");
                                            // Builds a fresh layout manager and adapter over the
                                            // same sharedataList. The refetch started above still
                                            // refills that list when its reply arrives.
                                            inituserlist();
                                        }else {
                                            MyLog.e("添加出错，result="+result);
                                            mwToaster.show("添加出错，result="+result);
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onError(final int error,final String msg) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The add dialog also closes on a request error, so
                                        // retrying means opening it again.
                                        m_alertdialog.dismiss();
                                        MyLog.e("添加出错，错误码="+error+",msg="+msg);
                                        mwToaster.show("添加出错,"+msg);
                                    }
                                });
                            }
                        });
                    }
                }
            });
            rl_dialog_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    m_alertdialog.dismiss();
                }
            });
        }
    }

    /**
     * poindex is captured when the sheet opens and is later used as the index into sharedataList
     * for the delete request.
     */
    private void showDelShareUserDialog(final int poindex)
    {
        if(m_alertdialog==null||!m_alertdialog.isShowing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            m_alertdialog = builder.create();
            m_alertdialog.show();
            m_alertdialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            m_alertdialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            Window window = m_alertdialog.getWindow();
            // Shown as a bottom sheet holding the delete and cancel rows.
            window.setGravity(Gravity.BOTTOM);
            window.setContentView(R.layout.im_common_contrllist_diaolg);
            RelativeLayout rl_share_delconfig = (RelativeLayout) window.findViewById(R.id.rl_share_delconfig);
            RelativeLayout rl_share_cancel = (RelativeLayout) window.findViewById(R.id.rl_share_cancel);
            rl_share_delconfig.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Swaps the same dialog's content for a centred confirmation instead of
                    // opening a new window. Cancel there dismisses the whole dialog.
                    showDialogConfig(AccountShareUserManagerActivity.this, m_alertdialog, "确定删除？", "确定删除成员，删除后，成员将再无法使用该设备", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Sends the whole ShareUser entry at poindex, not just its id.
                            MWAccountAPI.getInstance().shareDelUser(sharedataList.get(poindex), new CMSRequestResultHandler() {
                                @Override
                                public void onResult(final int result) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (result == 0) {
                                                mwToaster.show("删除成功");
                                                // The entry is removed locally. getDatalist then
                                                // clears the list and refetches, so the grid is
                                                // empty until the new reply refills it.
                                                sharedataList.remove(poindex);
                                                getDatalist();
                                            } else {
                                                MyLog.e("删除失败，result="+result);
                                                mwToaster.show("删除失败，result="+result);
                                            }
                                            // Runs for both success and failure, so the dialog
                                            // closes on either result. On onError below it stays
                                            // open.
                                            shareuerlistAdapter.notifyDataSetChanged();
                                            m_alertdialog.dismiss();
                                        }
                                    });

                                }

                                @Override
                                public void onError(final int error,final String msg) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            MyLog.e("删除失败，错误码="+error+",msg="+msg);
                                            mwToaster.show("删除失败，"+msg);
                                        }
                                    });
                                }
                            });
                        }
                    });


                }
            });
            rl_share_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    m_alertdialog.dismiss();
                }
            });
        }
    }

    /**
     * Static helper that shows the given dialog and replaces its content with a centred title,
     * message and two buttons. Cancel dismisses the dialog. OK gets the caller's listener, which
     * is then responsible for dismissing it, as the delete flow does after its result.
     */
    public static void showDialogConfig(final Context context, final AlertDialog m_alertdialog, String title, String content, View.OnClickListener onclicklistener){
        m_alertdialog.show();
        m_alertdialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        m_alertdialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        Window window = m_alertdialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.drawable.alert_backgroud_coern);
        window.setContentView(R.layout.im_comon_diaolg);
        TextView  tv_dialog_title= (TextView) window.findViewById(R.id.tv_dialog_title);
        TextView  tv_dialog_content= (TextView) window.findViewById(R.id.tv_dialog_content);
        Button rl_dialog_cancel= (Button) window.findViewById(R.id.rl_dialog_cancel);
        Button rl_dialog_ok= (Button) window.findViewById(R.id.rl_dialog_ok);
        tv_dialog_title.setText(title);
        tv_dialog_content.setText(content);
        rl_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                m_alertdialog.dismiss();
            }
        });
        rl_dialog_ok.setOnClickListener(onclicklistener);

    }
    /**
     * Opens the rename dialog for the entry at position. On a zero result the list is refetched so
     * the new nickname appears.
     */
    public void setShareDevInfo(final int position)
    {
        if(m_alertdialog==null||!m_alertdialog.isShowing()){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            m_alertdialog = builder.create();
            m_alertdialog.show();
            m_alertdialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            m_alertdialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            Window Window = m_alertdialog.getWindow();
            Window.setContentView(R.layout.im_editor_comon_dlg);
            Window.setBackgroundDrawableResource(R.drawable.alert_backgroud_coern);
            Button rl_dialog_ok = (Button) Window.findViewById(R.id.rl_dialog_ok);
            Button rl_dialog_cancel = (Button) Window.findViewById(R.id.rl_dialog_cancel);
            TextView tv_dialog_title= (TextView) Window.findViewById(R.id.tv_dialog_title);
            TextView tv_dialog_content= (TextView) Window.findViewById(R.id.tv_dialog_content);
            final CustomEditText et_dialog_content= (CustomEditText) Window.findViewById(R.id.et_dialog_content);
            et_dialog_content.setVisibility(View.VISIBLE);
            tv_dialog_title.setText("修改昵称");
            et_dialog_content.setHint("请输入昵称");
            rl_dialog_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The name is trimmed, so whitespace-only input is refused with a toast and
                    // the dialog stays open.
                    final String name=et_dialog_content.getText().toString().trim();
                    if(name.equals(""))
                    {
                        mwToaster.show("不能为空哦");
                    }else {
                        // Sends the entry's member id and the new name, with an empty third
                        // argument.
                        MWAccountAPI.getInstance().setShareDevInfo(sharedataList.get(position).getSomeone(),name, "", new CMSRequestResultHandler() {
                            @Override
                            public void onResult(final int result) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if(result==0)
                                        {
                                            mwToaster.show("修改成功");
                                            getDatalist();
                                        }else {
                                            MyLog.e("修改失败，result="+result);
                                            mwToaster.show("修改失败，result="+result);
                                        }
                                        // Reached for both success and failure results, so the
                                        // dialog closes either way. A request error in onError
                                        // below leaves it open.
                                        shareuerlistAdapter.notifyDataSetChanged();
                                        m_alertdialog.dismiss();
                                    }
                                });
                            }

                            @Override
                            public void onError(final int error,final String msg) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        MyLog.e("修改失败，错误码="+error+",msg="+msg);
                                        mwToaster.show("修改失败，"+msg);
                                    }
                                });
                            }
                        });
                    }
                }
            });
            rl_dialog_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    m_alertdialog.dismiss();
                }
            });
        }

    }
}
