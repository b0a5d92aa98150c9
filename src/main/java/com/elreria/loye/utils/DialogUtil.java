/*
 * Static helpers that show dialogs and log the user out. The three show methods fill a BaseDialog
 * or HintDialog and make each button call the listener's onLeft or onRight, then dismiss. Once
 * isShowRigh sets isShow to 1, every later showBaseDialog and showHintDialog call hides the right
 * button, because no method here resets it. showDialogTips keeps its AlertDialog in the static
 * mt_alertdialog. loginoutOuttime's OK handler dismisses that dialog, then loginout stops
 * P2PService, saves null login and device data, and opens LoginActivity.
 */
package com.elreria.loye.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.telderia.cms.config.MWAccessConfig;
import com.evvovan.www.loye.R;
import com.elreria.loye.activity.LoginActivity;
import com.elreria.loye.custom_view.dialog.BaseDialog;
import com.elreria.loye.custom_view.dialog.HintDialog;
import com.elreria.loye.service.P2PService;

public class DialogUtil {

    /**
     * 0 leaves the right button visible in showBaseDialog and showHintDialog, and 1 hides it.
     * showBaseDialogOrleft ignores this flag.
     */
    public static int isShow = 0;

    public static void isShowRigh(){
        isShow = 1;
    }


    public static void showBaseDialog(Context ctx, String title, String content, String leftBtnStr, String rightBtnStr, final OnDialogClickListener onDialogClickListener) {
        final BaseDialog myDialog = new BaseDialog(ctx);
        // With cancelable off, the back key does not close the dialog, so it closes only through
        // its button handlers.
        myDialog.setCancelable(false);
        myDialog.setTitle(title);
        myDialog.setContent(content);
        myDialog.getLeftButton().setText(leftBtnStr);
        // Only visibility changes, and the text and listener are still set. While hidden, onRight
        // simply cannot be reached from the screen.
        if (isShow == 1){
            myDialog.getRighrButton().setVisibility(View.GONE);
        }
        myDialog.getRighrButton().setText(rightBtnStr);
        myDialog.getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null listener is allowed, and the button then only dismisses. When a listener
                // is given, it runs before the dismiss.
                if (onDialogClickListener!=null){
                    onDialogClickListener.onLeft();
                }
                myDialog.dismiss();
            }
        });
        myDialog.getRighrButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onDialogClickListener!=null){
                    onDialogClickListener.onRight();
                }
                myDialog.dismiss();
            }
        });
        myDialog.show();
    }

    /**
     * Same wiring and isShow rule as showBaseDialog, but built on a HintDialog.
     */
    public static void showHintDialog(Context ctx, String title, String content, String leftBtnStr, String rightBtnStr, final OnDialogClickListener onDialogClickListener) {
        final HintDialog myDialog = new HintDialog(ctx);
        myDialog.setCancelable(false);
        myDialog.setTitle(title);
        myDialog.setContent(content);
        myDialog.getLeftButton().setText(leftBtnStr);
        if (isShow == 1){
            myDialog.getRighrButton().setVisibility(View.GONE);
        }
        myDialog.getRighrButton().setText(rightBtnStr);
        myDialog.getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onDialogClickListener!=null){
                    onDialogClickListener.onLeft();
                }
                myDialog.dismiss();
            }
        });
        myDialog.getRighrButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onDialogClickListener!=null){
                    onDialogClickListener.onRight();
                }
                myDialog.dismiss();
            }
        });
        myDialog.show();
    }

    /**
     * Always hides the right button and the line view, whatever isShow holds. The dialog then has
     * a single left button, so only onLeft can fire.
     */
    public static void showBaseDialogOrleft(Context ctx, String title, String content, String leftBtnStr, String rightBtnStr, final OnDialogClickListener onDialogClickListener) {
        final BaseDialog myDialog = new BaseDialog(ctx);
        myDialog.setCancelable(false);
        myDialog.setTitle(title);
        myDialog.setContent(content);
        myDialog.getLeftButton().setText(leftBtnStr);
        myDialog.getRighrButton().setVisibility(View.GONE);
        myDialog.getLineView().setVisibility(View.GONE);
        myDialog.getRighrButton().setText(rightBtnStr);
        myDialog.getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onDialogClickListener!=null){
                    onDialogClickListener.onLeft();
                }
                myDialog.dismiss();
            }
        });
        myDialog.getRighrButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onDialogClickListener!=null){
                    onDialogClickListener.onRight();
                }
                myDialog.dismiss();
            }
        });
        myDialog.show();
    }

    /**
     * Order: stop the service, clear the stored user info, device model and device id by saving
     * null, then launch LoginActivity with the extra "go" set to 1.
     */
    public static void loginout(Context context){
        Intent stopIntent = new Intent(context, P2PService.class);
        context.stopService(stopIntent);
        MWAccessConfig.saveLoginUserinfo(null);
        MWAccessConfig.saveCurMWDevModel(null);
        MWAccessConfig.saveDevID(null);
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("go",1);
        context.startActivity(intent);
    }

    /**
     * Shows fixed title and message text. The OK handler reads mt_alertdialog at click time, and
     * showDialogTips has already assigned it synchronously before that handler can run.
     */
    public static void loginoutOuttime(final Context context){
        DialogUtil.showDialogTips(context,"退出登录","该帐号已在其它地方登录",new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mt_alertdialog.dismiss();
                loginout(context);
            }
        });
    }

    public static void showDialogTips(final Context context, String title, String content, View.OnClickListener onclicklistener)
    {
        // The dialog is created and shown before its window is changed. setContentView on the
        // window then replaces the default AlertDialog content with the custom layout.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Each call overwrites this static field. With two tip dialogs open, the cancel handler
        // and loginoutOuttime's handler both dismiss whichever was shown last.
        mt_alertdialog = builder.create();
        mt_alertdialog.show();
        // Clearing these two flags lets the dialog window take focus and interact with the input
        // method. SOFT_INPUT_STATE_VISIBLE then asks for the keyboard to show.
        mt_alertdialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        mt_alertdialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        Window window = mt_alertdialog.getWindow();
        window.setBackgroundDrawableResource(R.drawable.alert_backgroud_coern);
        window.setContentView(R.layout.im_comon_diaolg);
        TextView tv_dialog_title = (TextView)window.findViewById(R.id.tv_dialog_title);
        TextView tv_dialog_content = (TextView)window.findViewById(R.id.tv_dialog_content);
        Button rl_dialog_cancel = (Button)window.findViewById(R.id.rl_dialog_cancel);
        Button rl_dialog_ok = (Button)window.findViewById(R.id.rl_dialog_ok);
        // The cancel button is hidden, but its listener below is still attached, leaving OK as the
        // only visible button.
        rl_dialog_cancel.setVisibility(View.GONE);
        tv_dialog_title.setText(title);
        tv_dialog_content.setText(content);

        //取消或确定按钮监听事件处理
        rl_dialog_cancel.setOnClickListener(new Button.OnClickListener()
        {
            public void onClick(View v){
                mt_alertdialog.dismiss();
            }}
        );
        // OK runs only the caller's listener and does not dismiss by itself. The caller has to
        // dismiss through mt_alertdialog, as loginoutOuttime does.
        rl_dialog_ok.setOnClickListener(onclicklistener);
    }

    public static AlertDialog mt_alertdialog = null;

    /**
     * Callback for the two-button dialogs. onLeft and onRight each run just before the dialog
     * dismisses.
     */
    public interface OnDialogClickListener{

        public void onLeft();

        public void onRight();

    }

}
