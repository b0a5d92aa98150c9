/*
 * Checkbox that tells its listener whether a check change came from the user. The two-argument
 * setChecked stores the caller's fromUser flag and then changes the state. The internal listener,
 * installed by every constructor, reports that flag with the change and resets it to true. As a
 * result, taps and plain setChecked calls count as user changes.
 */
package com.prirara.publiclib.pub_customview;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * 描述  判断点击时是由选中引发还是由其他原因引发
 */

public class CustomCheckBox extends AppCompatCheckBox {
    // 判断选择是由单击引起还是设置选中状态引起
    private boolean mFromUser = true;
    private OnCheckChangeFromListener mOnCheckChangeFromListener;

    public CustomCheckBox(Context context) {
        super(context);
        initListener();
    }

    public CustomCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        initListener();
    }

    public CustomCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initListener();
    }

    public void initListener() {
        setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                synchronized (CustomCheckBox.this) {
                    if (mOnCheckChangeFromListener != null) {
                        // For example, setChecked(true, false) on an unchecked box stores false.
                        // The change fires here and reports fromUser as false, then the flag goes
                        // back to true.
                        mOnCheckChangeFromListener.onCheckedChange(buttonView, isChecked, mFromUser);
                    }
                    mFromUser = true;
                }
            }

        });
    }

    /**
     * 设置一个多参数的状态修改函数，可以判断是否是从控件触发的状态修改
     *
     * @param checked
     * @param fromUser
     */
    public synchronized void setChecked(boolean checked, boolean fromUser) {
        mFromUser = fromUser;
        // This calls CompoundButton's version directly, so the one-argument override cannot reset
        // the flag first. If the state does not change, no event fires and the flag stays false
        // until the next change.
        super.setChecked(checked);
    }

    /**
     * 覆写此函数以保证涵盖原有的修改状态入口
     */
    @Override
    public synchronized void setChecked(boolean checked) {
        mFromUser = true;
        super.setChecked(checked);
    }

    /**
     * 设置状态改变监听器
     *
     * @param onCheckChangeFromListener
     */
    public void setOnCheckedChangeListener(OnCheckChangeFromListener onCheckChangeFromListener) {
        // This overloads the base setter. Passing a plain OnCheckedChangeListener to the base
        // method would replace the internal listener that reports the flag.
        mOnCheckChangeFromListener = onCheckChangeFromListener;
    }

    public interface OnCheckChangeFromListener {
        /**
         * 当状态改变监听器触发时，可同时获的是否是从控件点击引起的选中状态修改
         *
         * @param buttonView
         * @param isChecked
         * @param fromUser
         */
        void onCheckedChange(CompoundButton buttonView, boolean isChecked, boolean fromUser);
    }

}
