/*
 * Shows a SeekBar's progress as a whole percentage in a TextView and sets the TextView's left
 * margin so it is centered over the progress position along the track. The tip's layout params
 * must be MarginLayoutParams and both views measured, since the widths are read here.
 */
package com.prirara.publiclib.pub_utils;

import android.util.Log;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

public class SeekBarHelper {
    private static final String TAG = "SeekBarHelper";
    //传递进来一个seekbar 和 一个textview， 用来显示百分比
    public static void bindTextView(SeekBar seekBar, TextView tip) {
        if(tip != null && seekBar != null)
        {
            ViewGroup.MarginLayoutParams mlp=(ViewGroup.MarginLayoutParams)tip.getLayoutParams();
            // Integer division truncates, e.g. progress 2 of max 3 gives 66%; a max of 0 throws
            // ArithmeticException.
            int persentText = seekBar.getProgress() * 100 / seekBar.getMax();
            tip.setText(persentText + "%");

            // Track width excludes the seekbar's horizontal padding, matching where progress is
            // drawn.
            int w = seekBar.getWidth() - seekBar.getPaddingLeft()- seekBar.getPaddingRight();
            //获取当前要显示百分比的位置处在seekbar中的位置
            int x = (seekBar.getProgress() * w / seekBar.getMax());
            final ViewGroup viewParent = (ViewGroup)tip.getParent();
            // Example: seekbar left 20, padding 10, track 200, progress 50 of 100 gives x 100;
            // with a tip 40 wide and parent padding 0 the margin is 20 + 10 + 100 - 20 = 110.
            mlp.leftMargin=seekBar.getLeft() + seekBar.getPaddingLeft() +  x - tip.getMeasuredWidth() /2  - viewParent.getPaddingLeft();
            tip.setLayoutParams(mlp);
            tip.invalidate();
        }
        else
        {
            Log.w(TAG, "bindTextView: texview or seekbar is null");
        }
    }
}
