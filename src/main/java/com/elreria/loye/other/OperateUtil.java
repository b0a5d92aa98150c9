/*
 * Builds and shows the app's custom dialogs: a one- or two-button confirm dialog, an accept/reject
 * prompt, a single-button tip, a spinning loading dialog and an hour/minute picker. It also reads
 * the installed package's version name and code. Each dialog helper calls show() before it puts
 * its own layout into the dialog's window, and then wires the title, content and buttons that it
 * finds in that layout. The class also holds public mutable static fields and playback status
 * codes; nothing in this class assigns those fields.
 */
package com.elreria.loye.other;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.evvovan.www.loye.MyApplication;
import com.evvovan.www.loye.R;
import com.velnerex.basic.bean.ResultSupport;
import com.velnerex.basic.net.ResultAllListener;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class OperateUtil {
    /**
     * The dialog methods below take their own AlertDialog parameter of the same name, and inside
     * them that parameter shadows this field.
     */
    public static AlertDialog m_alertdialog;
    public static final String TAG = "sdkdyu";
    public static Activity mCurrentActivity;
    public static boolean isConnectEd = true;
    public static boolean isP2Ped = false;
    /**
     * The starting stream type is 1, the same value as PLAY_streamType_HD; PLAY_streamType_SD is
     * 2.
     */
    public static int PLAY_streamType = 1;
    public static int PLAY_streamType_SD = 2;
    public static int PLAY_streamType_HD = 1;


    /**
     * Fills the caller's dialog with the shared two-button layout. Cancel always dismisses the
     * dialog. OK only runs the caller's listener, so that listener has to dismiss the dialog
     * itself if it should close. When istips is false the OK button is hidden and cancel is
     * relabelled, which leaves a single close button.
     */
    public static void showDialogConfig(Context mContext, final AlertDialog m_alertdialog, String title, String content, boolean istips, View.OnClickListener onclick) {
        // The dialog is shown first so that AlertDialog creates its window and installs its own
        // content. The layout set afterwards then replaces that content instead of being
        // overwritten by it.
        m_alertdialog.show();
        // Clearing these flags lets views in the custom layout take focus and raise the soft
        // keyboard. AlertDialog blocks both when it has no editable view of its own.
        m_alertdialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        m_alertdialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        Window window = m_alertdialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.drawable.alert_backgroud_coern);
        window.setContentView(R.layout.im_comon_diaolg);
        TextView tv_dialog_title = (TextView) window.findViewById(R.id.tv_dialog_title);
        TextView tv_dialog_content = (TextView) window.findViewById(R.id.tv_dialog_content);
        Button rl_dialog_cancel = (Button) window.findViewById(R.id.rl_dialog_cancel);
        Button rl_dialog_ok = (Button) window.findViewById(R.id.rl_dialog_ok);
        if (!istips) {
            rl_dialog_ok.setVisibility(View.GONE);
            rl_dialog_cancel.setText("关闭");
        }
        tv_dialog_title.setText(title);
        tv_dialog_content.setText(content);

        rl_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                m_alertdialog.dismiss();
            }
        });

        rl_dialog_ok.setOnClickListener(onclick);


    }

    /**
     * Uses the same layout as showDialogConfig, but the buttons are relabelled to reject and
     * answer, and both clicks go to the caller. Neither button dismisses the dialog here, so both
     * listeners are responsible for closing it.
     */
    public static void showDialogConfigBroadCast(Context mContext, final AlertDialog m_alertdialog, String title, String content, boolean istips, View.OnClickListener onclick, View.OnClickListener onClickListenercancel) {
        m_alertdialog.show();
        m_alertdialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        m_alertdialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        m_alertdialog.getWindow().setGravity(Gravity.CENTER);
        m_alertdialog.getWindow().setBackgroundDrawableResource(R.drawable.alert_backgroud_coern);
        m_alertdialog.getWindow().setContentView(R.layout.im_comon_diaolg);
        TextView tv_dialog_title = (TextView) m_alertdialog.getWindow().findViewById(R.id.tv_dialog_title);
        TextView tv_dialog_content = (TextView) m_alertdialog.getWindow().findViewById(R.id.tv_dialog_content);
        Button rl_dialog_cancel = (Button) m_alertdialog.getWindow().findViewById(R.id.rl_dialog_cancel);
        Button rl_dialog_ok = (Button) m_alertdialog.getWindow().findViewById(R.id.rl_dialog_ok);
        // These labels are set before the istips check, so when istips is false the close label
        // replaces the reject label.
        rl_dialog_cancel.setText("拒绝");
        rl_dialog_ok.setText("接通");
        if (!istips) {
            rl_dialog_ok.setVisibility(View.GONE);
            rl_dialog_cancel.setText("关闭");
        }
        tv_dialog_title.setText(title);
        tv_dialog_content.setText(content);
        rl_dialog_cancel.setOnClickListener(onClickListenercancel);
        rl_dialog_ok.setOnClickListener(onclick);
    }

    /**
     * 显示单btn dialog
     *
     * @param mContext
     * @param title
     * @param content
     */
    public static void showDialogTips(Context mContext, String title, String content) {
        // Creates a new dialog from the context on every call, so the caller never holds a
        // reference to it. Only the OK button, which dismisses it, can close it.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        final AlertDialog m_alertdialog = builder.create();// 初始时，一般都初始化dialog实例
        m_alertdialog.show();
        m_alertdialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        m_alertdialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        Window window = m_alertdialog.getWindow();
        window.setBackgroundDrawableResource(R.drawable.alert_backgroud_coern);
        window.setContentView(R.layout.im_comon_diaolg);
        TextView tv_dialog_title = (TextView) window.findViewById(R.id.tv_dialog_title);
        TextView tv_dialog_content = (TextView) window.findViewById(R.id.tv_dialog_content);
        Button rl_dialog_cancel = (Button) window.findViewById(R.id.rl_dialog_cancel);
        Button rl_dialog_ok = (Button) window.findViewById(R.id.rl_dialog_ok);
        // With cancel hidden, OK is the only visible button.
        rl_dialog_cancel.setVisibility(View.GONE);
        tv_dialog_title.setText(title);
        tv_dialog_content.setText(content);

        rl_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                m_alertdialog.dismiss();
            }
        });


        rl_dialog_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                m_alertdialog.dismiss();
            }
        });


    }

    /**
     * 显示加载等待对话框
     */
    public static void createLoadingDialog(ProgressDialog disalog, Context context, String msg) {
        // Inflates the loading layout, sets the message and starts the rotation on the image. It
        // then makes the caller's ProgressDialog impossible to cancel, shows it and swaps in the
        // inflated view. The caller must dismiss the dialog itself.
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.layout_loading_dialog_bbl, null);
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);
        ImageView spaceshipImage = (ImageView) v.findViewById(R.id.img);
        TextView textprogress = (TextView) v.findViewById(R.id.tv_progress1);
        textprogress.setText(msg);

        Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(context,
                R.anim.cirle);
        // A linear interpolator keeps the rotation at a constant speed instead of easing in and
        // out on each repeat.
        hyperspaceJumpAnimation.setInterpolator(new LinearInterpolator());

        spaceshipImage.startAnimation(hyperspaceJumpAnimation);

        // Neither the back key nor an outside touch can close the dialog, so only a dismiss call
        // from code closes it.
        disalog.setCanceledOnTouchOutside(false);
        disalog.setCancelable(false);
        disalog.show();
        disalog.setContentView(layout);
    }


    /**
     * 设置小时和分钟
     *
     * @param context
     * @param m_alertdialog
     * @param title
     * @param content
     * @param cur_hore      初始小时，-1 时使用当前时间
     */
    public static void showDialogDateTime(final Context context, final AlertDialog m_alertdialog, String title,
                                          String content, int cur_hore, int cur_minute, final ResultAllListener resultAllListener) {
        // Shows a 24-hour time picker with the date picker hidden. A value of -1 for the hour or
        // the minute means the current value is used, and each is checked on its own. For example,
        // cur_hore -1 and cur_minute 30 at 14:05 start the picker at 14:30. The cancel button
        // never calls resultAllListener.
        m_alertdialog.show();
        m_alertdialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        m_alertdialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        Window window = m_alertdialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.drawable.alert_backgroud_coern);
        window.setContentView(R.layout.im_date_time_dialog);
        TextView tv_dialog_title = (TextView) window.findViewById(R.id.tv_dialog_title);
        TextView tv_dialog_content = (TextView) window.findViewById(R.id.tv_dialog_content);
        Button rl_dialog_cancel = (Button) window.findViewById(R.id.rl_dialog_cancel);
        Button rl_dialog_ok = (Button) window.findViewById(R.id.rl_dialog_ok);
        DatePicker datePicker = (DatePicker) window.findViewById(R.id.dateAndTimePicker_datePicker);
        datePicker.setVisibility(View.GONE);
        final TimePicker timePicker = (TimePicker) window.findViewById(R.id.dateAndTimePicker_timePicker);
        timePicker.setVisibility(View.VISIBLE);
        tv_dialog_title.setText(title);
        tv_dialog_content.setText(content);

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        // The 24-hour view keeps the picker's hours in the 0–23 range that HOUR_OF_DAY returns.
        timePicker.setIs24HourView(true);
        timePicker.setCurrentHour(cur_hore == -1 ? hour : cur_hore);
        timePicker.setCurrentMinute(cur_minute == -1 ? minute : cur_minute);
        rl_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                m_alertdialog.dismiss();
            }
        });
        rl_dialog_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Dismisses first, then hands the picked time to the listener inside a
                // ResultSupport under the model key "data".
                m_alertdialog.dismiss();
                ResultSupport resultSupport = new ResultSupport();
                Map<String, String> map = new HashMap<String, String>();
                if (timePicker != null) {
                    // Pads values below 10 with a leading zero, so hour 7 becomes "07" and hour 15
                    // stays "15". Both values are stored as strings.
                    map.put("CurrentHour", (timePicker.getCurrentHour() < 10 ? "0" + timePicker.getCurrentHour() : timePicker.getCurrentHour()) + "");
                    map.put("CurrentMinute", (timePicker.getCurrentMinute() < 10 ? "0" + timePicker.getCurrentMinute() : timePicker.getCurrentMinute()) + "");
                }
                resultSupport.setModel("data", map);
                resultAllListener.onSuccess(resultSupport);
            }
        });
    }


    /**
     * 获取版本号名称
     *
     * @return 当前应用的版本名称
     */
    public static String getVersionName() {
        // Looks up this app's own package through the application context. If the lookup throws,
        // it prints the stack trace and returns the fixed fallback text below.
        try {
            PackageManager packageManager = MyApplication.getInstance().getApplicationContext().getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(MyApplication.getInstance().getApplicationContext().getPackageName(), 0);
            String version = packInfo.versionName;
            return version;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "版本号未知";
    }


    /**
     * * 获取版本号
     *
     * @return 当前应用的版本号
     */
    public static int getVersionCode() {
        // Returns 0 when the package lookup fails, so callers cannot tell a failed lookup from a
        // real code of 0.
        int versionCode = 0;
        try {
            PackageManager packageManager = MyApplication.getInstance().getApplicationContext().getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(MyApplication.getInstance().getApplicationContext().getPackageName(), 0);
            versionCode = packInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }


    //--------------視頻相關--------------------------------------------------------------------------
    public static final int PlayStatus_stop = 1;
    /**
     * Together with PlayStatus_stop above, these are six distinct playback state codes, numbered 1
     * to 6.
     */
    public static final int PlayStatus_no = 2;
    public static final int PlayStatus_reconnect = 3;
    public static final int PlayStatus_opening = 4;
    public static final int PlayStatus_opened = 5;
    public static final int PlayStatus_openfaile = 6;
}
