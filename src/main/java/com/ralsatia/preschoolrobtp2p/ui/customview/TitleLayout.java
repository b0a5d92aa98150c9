/*
 * A title bar built on AppBarLayout that inflates the item_title layout into itself and offers
 * setters for a left icon, a centred title and a right slot. The right slot shows either text or
 * an image. setRight and setRightBackground each hide the other view, and setRightOnClickListener
 * attaches to whichever one is visible when it is called, so it must come after the right content
 * is chosen.
 */
package com.ralsatia.preschoolrobtp2p.ui.customview;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.design.widget.AppBarLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsatia.preschoolrobtp2p.R;

public class TitleLayout extends AppBarLayout {

    private TextView tvTitleCenter;
    private ImageView ivTitleLeft;
    private TextView tvTitleRight;
    private ImageView ivTitleRight;

    public TitleLayout(Context context) {
        super(context);
        initView();
    }

    public TitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // Children are looked up after inflating into this view, so every setter relies on
        // initView, which both constructors call.
        inflate(getContext(), R.layout.item_title, this);
        ivTitleLeft = (ImageView) findViewById(R.id.ivTitleLeft);
        tvTitleCenter = (TextView) findViewById(R.id.tvTitleCenter);
        tvTitleRight = (TextView) findViewById(R.id.tvTitleRight);
        ivTitleRight = (ImageView)findViewById(R.id.ivTitleRight);
        setTitleShow(true);
    }

    public void setTitleShow(boolean enable) {
        setVisibility(enable ? VISIBLE : GONE);
    }

    @Override
    public void setVisibility(int visibility) {
        // INVISIBLE is mapped to GONE, so a hidden bar never keeps its space in the layout.
        super.setVisibility(visibility == INVISIBLE ? GONE : visibility);
    }

    public void setLeft(Drawable drawable) {
        ivTitleLeft.setBackground(drawable);
    }

    public void setLeftOnClickListener(View.OnClickListener clickListener) {
        ivTitleLeft.setOnClickListener(clickListener);
    }

    public void setLeftBack(final Activity activity) {
        ivTitleLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });
    }

    public void setTitle(CharSequence title) {
        tvTitleCenter.setText(title);
    }

    public void setTitle(int resId) {
        tvTitleCenter.setText(resId);
    }

    public void setRight(CharSequence left) {
        // Hides the image but leaves the text view's visibility unchanged, so after
        // setRightBackground the text stays hidden until setRightVisibility(VISIBLE).
        ivTitleRight.setVisibility(GONE);
        tvTitleRight.setText(left);
    }

    public void setRightBackground(int resId) {
        tvTitleRight.setVisibility(GONE);
        ivTitleRight.setVisibility(VISIBLE);
        ivTitleRight.setImageResource(resId);
    }

    /**
     * 设置右侧按钮点击事件
     * @param clickListener
     */
    public void setRightOnClickListener(OnClickListener clickListener) {
        // The text is checked first; if neither right view is visible, no listener is attached.
        if(tvTitleRight.getVisibility() == View.VISIBLE){
            tvTitleRight.setOnClickListener(clickListener);
        }else if(ivTitleRight.getVisibility() == View.VISIBLE){
            ivTitleRight.setOnClickListener(clickListener);
        }
    }

    /**
     * 设置右侧按钮显示
     * @param visibility
     */
    public void setRightVisibility(int visibility) {
        // Affects only the text view; the image view keeps its visibility.
        tvTitleRight.setVisibility(visibility);
    }
}
