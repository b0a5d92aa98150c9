/*
 * Confirmation dialog with an editable text field, whose text the caller reads back with
 * getEditContent. The one-argument constructor inflates the layout through initEditDialog and sets
 * both buttons to dismiss. The caller can then set the title, the starting text and a length
 * limit, and swap in its own button listeners. The dialog is not cancelable, so it closes only
 * through its buttons or an explicit dismiss.
 */
package com.prirara.publiclib.pub_customview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.prirara.publiclib.R;

/**
 * 带输入框的二次确认页面
 *
 */

public class ConfirmEditDialog extends Dialog {
    private Context context;
    private TextView dialog_title_tv;
    private ClearEditText editText;
    private TextView btn_cancle;
    private TextView btn_yes;

    public ConfirmEditDialog(Context context) {
        super(context, R.style.comm_load_dialog);
        this.context = context;
        // The other constructors skip initEditDialog, which leaves every view field null.
        initEditDialog();
    }

    public ConfirmEditDialog(Context context, int theme) {
        super(context, theme);
    }

    protected ConfirmEditDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * 初始化带输入框的dialog
     */
    public void initEditDialog() {
        // This needs the context set by the one-argument constructor. Calling it again inflates a
        // new layout and replaces the content view and all the view fields.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.alert_confirm_edit_layout, null);
        dialog_title_tv = (TextView) view.findViewById(R.id.dialog_edit_title_tv);
        editText = (ClearEditText) view.findViewById(R.id.dialog_edit_content_tv);
        btn_cancle = (TextView) view.findViewById(R.id.btn_edit_cancle);
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btn_yes = (TextView) view.findViewById(R.id.btn_edit_yes);
        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
        // Neither the back key nor a touch outside the dialog dismisses it.
        setCancelable(false);
    }

    /**
     * 设置内容提示
     *
     * @param content
     */
    public void setContent(String content) {
        // Both branches put focus in the field and place the cursor after the last character; for
        // example, "abc" gives selection 3. Null or empty content uses the device_name string
        // instead.
        if (content != null && content.length() > 0) {
            editText.setText(content);
            editText.requestFocus();
            editText.setSelection(editText.getText().length());
        } else {
            editText.setText(getContext().getResources().getString(R.string.device_name));
            editText.requestFocus();
            editText.setSelection(editText.getText().length());
        }
    }

    /**
     * 设置编辑的长度
     *
     * @param len
     */
    public void setEditLimitLen(int len) {
        // Sets one LengthFilter of len characters as the whole filter array, replacing any filters
        // set earlier.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(len)});
    }

    /**
     * 设置提示标题
     *
     * @param title
     */
    public void setTitle(String title) {
        if (title != null && title.length() > 0) {
            dialog_title_tv.setText(title);
        } else {
            // A null or empty title falls back to public_reminder.
            dialog_title_tv.setText(getContext().getResources().getString(R.string.public_reminder));
        }
    }

    /**
     * 是否只显示单个确认按钮
     *
     * @param flag
     */
    public void setSingleSelection(boolean flag) {
        if (flag) {
            btn_cancle.setVisibility(View.GONE);
            btn_yes.setVisibility(View.VISIBLE);
        } else {
            btn_cancle.setVisibility(View.VISIBLE);
            btn_yes.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 确认按钮
     *
     * @param l
     */
    public void yesClickListener(View.OnClickListener l) {
        if (l != null) {
            // This replaces the default dismiss, so the listener must dismiss the dialog itself if
            // it should close. A null listener keeps the default.
            btn_yes.setOnClickListener(l);
        }
    }

    /**
     * 取消按钮
     *
     * @param l
     */
    public void cancleClickListener(View.OnClickListener l) {
        if (l != null) {
            btn_cancle.setOnClickListener(l);
        }
    }

    /**
     * 获取编辑内容
     *
     * @return
     */
    public String getEditContent() {
        // Returns the text as typed, without trimming; an empty field gives an empty string.
        return editText.getText().toString();
    }
}
