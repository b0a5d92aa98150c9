/*
 * Compound view that inflates a layout holding one LoopView wheel and fills it with the hour
 * labels 1 to 24. The wheel position is zero-based while the reported value is the label, so
 * getTime adds one to the selected index. TimeLoopDlg forwards its initCalender and
 * setTimeLayoutVisibility calls to this view.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.adultsupervision.timeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.ralsatia.preschoolrobtp2p.R;
import com.prirara.publiclib.pub_customview.loopview.code.LoopView;
import com.prirara.publiclib.pub_customview.loopview.code.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class TimeLooperView extends RelativeLayout {

    private View mRootView;


    private LoopView mHHPickView;

    public TimeLooperView(Context context) {
        super(context);
        init();
    }

    public TimeLooperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TimeLooperView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

        // Inflates with this view as the parent, so the layout is attached here and hourPickView
        // is found under mRootView.
        mRootView = LayoutInflater.from(getContext()).inflate(R.layout.view_time_loopview_layout, this);

        mHHPickView = (LoopView) mRootView.findViewById(R.id.hourPickView);

        List<String> hhString = new ArrayList<>();
        // The loop runs i = 1..24 and gives 24 items, where index n holds the text n+1.
        for (int i = 1; i < 25; i++) {
            hhString.add(String.valueOf(i));
        }

        mHHPickView.setItems(hhString);

        mHHPickView.setTextSize(14);// 设置每个item中字体的大小
        mHHPickView.lineOffset = -2;// item之间间隔
        mHHPickView.showLine = false;// 设置是否显示ItemLine
        mHHPickView.setScaleX(1f);
        mHHPickView.setViewPadding(20, 10, 20, 10);// 设置controlview边距
        // Starts on index 0, label "1", until initCalender moves it.
        mHHPickView.setInitPosition(0);// 设置初始位置


        mHHPickView.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {

            }
        });
    }


    public String getTime() {
        // Index 0 gives "1" and index 23 gives "24", matching the labels built in init.
        int h = mHHPickView.getSelectedItem()+1;

        return String.valueOf(h);
    }





    public void initCalender(long time) {
        mHHPickView.setInitPosition(2);//忽略传入时间，固定选中第3项
    }

    public void setTimeLayoutVisibility(int visibility) {
    }
}
