/*
 * The base class for the app's activities, which fixes the order of their start-up steps in
 * onCreate. First the subclass sets its content view, then ButterKnife binds the fields, the
 * status bar is coloured, and finally initView runs. setTitleBar wires up the shared title bar
 * that layouts may include.
 */
package com.evvovan.www.loye.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.function.statusbar.StatusBarUtils;

import butterknife.ButterKnife;

/**
 * Base of the app's screens: {@link #loadLayout(Bundle)} sets the content, then the views are bound
 * (ButterKnife), the status bar coloured and {@link #initView()} called.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before bind, because ButterKnife finds its views in that
        // layout. initView comes last so that it can use the bound fields.
        loadLayout(savedInstanceState);
        ButterKnife.bind(this);
        setStatusBar();
        initView();
    }

    /** Sets the content view (and the title bar). */
    protected abstract void loadLayout(Bundle savedInstanceState);

    protected abstract void initView();

    protected void setStatusBar() {
        StatusBarUtils.setColor(this, getResources().getColor(R.color.theme_color));
    }

    /** Title bar (title_bar_title, title_bar_return) of the layout: its text and its back button. */
    protected void setTitleBar(int titleRes, boolean showBack) {
        setTitleBar(getString(titleRes), showBack);
    }

    protected void setTitleBar(String title, boolean showBack) {
        // Both title-bar views are optional. A layout without them is left alone rather than
        // failing.
        TextView titleView = findViewById(R.id.title_bar_title);
        if (titleView != null) {
            titleView.setText(title);
        }
        View back = findViewById(R.id.title_bar_return);
        if (back != null) {
            back.setVisibility(showBack ? View.VISIBLE : View.GONE);
            // Back finishes the activity even when the button is hidden, but a hidden view can't
            // be tapped.
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }
}
