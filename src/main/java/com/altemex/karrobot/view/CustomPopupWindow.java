/*
 * Full-screen popup that shows a title and scrollable text. It closes on a tap on the cancel view,
 * on any touch that reaches its root view, or on a touch outside it. The constructor builds
 * everything, and showPop only places it at the bottom centre of the window that holds the given
 * view.
 */
package com.altemex.karrobot.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evvovan.www.loye.R;

public class CustomPopupWindow extends PopupWindow {

  public CustomPopupWindow(final Context context, String content, String title) {
    View view = LayoutInflater.from(context).inflate(R.layout.dialog_connect_wifi_help, null);
    TextView tvCancel = (TextView) view.findViewById(R.id.tvCancel);
    TextView tv_anwser = (TextView) view.findViewById(R.id.tv_anwser);
    TextView tv_question = (TextView) view.findViewById(R.id.tv_question);
    tv_anwser.setText(content);
    // Lets the answer text scroll when it is longer than its box.
    tv_anwser.setMovementMethod(ScrollingMovementMethod.getInstance());
    tv_question.setText(title);
    tvCancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    });
    // Touches that no child consumes reach the root view and dismiss the popup. Returning true
    // consumes them.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        dismiss();
        return true;
      }
    });

    setContentView(view);
    setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    // 设置popupwindow可以点击
    setTouchable(true);
    // 设置popupwindow可获取焦点
    setFocusable(true);
    //设置点击其他区域关闭PopWindow
    setOutsideTouchable(true);

    // A fully transparent drawable, so only the inflated content is visible.
    ColorDrawable dw = new ColorDrawable(0x00000000);
    setBackgroundDrawable(dw);
    //设置动画样式
    setAnimationStyle(R.style.Animations_GrowFromBottom);

  }

  /**
   * The view only identifies the window; the offsets are 0 from the bottom-centre gravity.
   */
  public void showPop(View view) {
    //设置显示位置
    showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
  }

}
