/*
 * Confirmation dialog with a title, a message, and cancel and confirm buttons. The one-argument
 * constructor inflates the layout and sets both buttons to dismiss the dialog. The setters then
 * change texts, show one or both buttons and swap in the caller's button listeners. The caller
 * shows the dialog either normally or through showOnWind as a toast-type window.
 */
package com.prirara.publiclib.pub_customview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.prirara.publiclib.R;

/**
 * 弹出框二次确认页面
 *
 */
public class ConfirmDialog extends Dialog {
    private Context context;
    private TextView dialog_title_tv;
    private TextView dialog_content_tv;
    private TextView btn_cancle;
    private TextView btn_yes;
    private String tag;

    public ConfirmDialog(Context context) {
        super(context,R.style.comm_load_dialog);
        this.context = context;
        // The other two constructors never call initDialog, so their view fields stay null.
        initDialog();
    }

    public ConfirmDialog(Context context, int theme) {
        super(context, theme);
    }

    protected ConfirmDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * 初始化dialog
     */
    private void initDialog() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.alert_confirm_layout, null);
        dialog_title_tv = (TextView) view.findViewById(R.id.dialog_title_tv);
        dialog_content_tv = (TextView) view.findViewById(R.id.dialog_content_tv);
        btn_cancle = (TextView) view.findViewById(R.id.btn_cancle);
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btn_yes = (TextView) view.findViewById(R.id.btn_yes);
        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
        // This lets the back key cancel the dialog.
        setCancelable(true);
    }

    /**
     * 设置标题名称
     */
    public void setTitle(String title) {
        if (title != null && title.length() > 0) {
            dialog_title_tv.setText(title);
        } else {
            // A null or empty title falls back to the public_reminder string resource.
            dialog_title_tv.setText(context.getResources().getString(R.string.public_reminder));
        }
    }

    /**
     * 设置提示message
     */
    public void setMessage(String msg) {
        // A null or empty message leaves the current text unchanged.
        if (msg != null && msg.length() > 0) {
            dialog_content_tv.setText(msg);
        }
    }

    /**
     * 设置取消按钮信息
     */
    public void setCancleText(String text) {
        if (!TextUtils.isEmpty(text)) {
            btn_cancle.setText(text);
        }
    }

    /**
     * 设置确认按钮信息
     */
    public void setConfirmText(String text) {
        if (!TextUtils.isEmpty(text)) {
            btn_yes.setText(text);
        }
    }

    /**
     * 在window中显示
     */
    public void showOnWind() {
        // The window type is changed before show, because show is what adds the window.
        getWindow().setType(WindowManager.LayoutParams.TYPE_TOAST);
        show();
    }

    /**
     * 是否只显示单个确认按钮
     *
     * @param flag
     */
    public void setSingleSelection(boolean flag) {
        if (flag) {
            // Only the cancel button is ever hidden; the confirm button is made visible in both
            // branches.
            btn_cancle.setVisibility(View.GONE);
            btn_yes.setVisibility(View.VISIBLE);
        } else {
            btn_cancle.setVisibility(View.VISIBLE);
            btn_yes.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置确认按钮监听器
     *
     * @param l
     */
    public void yesClickListener(View.OnClickListener l) {
        if (l != null) {
            // This replaces the default dismiss handler, so a listener that should close the
            // dialog must call dismiss itself. A null listener keeps the current one.
            btn_yes.setOnClickListener(l);
        }
    }

    /**
     * 设置取消按钮监听器
     *
     * @param l
     */
    public void cancleClickListener(View.OnClickListener l) {
        if (l != null) {
            // The same rule as the confirm button applies: the default dismiss is replaced, and
            // null is ignored.
            btn_cancle.setOnClickListener(l);
        }
    }
}
