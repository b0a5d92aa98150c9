/*
 * Shows the fixed layout activity_yuer_content_four with the status bar tinted to the theme color.
 * Tapping the title-bar return area starts MoreYuerListActivity with a new intent.
 */
package com.evvovan.www.loye.code.home.widget;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.function.statusbar.StatusBarUtils;

public class YuErContentActivityFour extends AppCompatActivity{
    private RelativeLayout mtitle_bar_return;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yuer_content_four);
        setStatusBar();
        // The return area is looked up only after setContentView, because the view exists only
        // once the layout is inflated.
        mtitle_bar_return = (RelativeLayout) findViewById(R.id.mtitle_bar_return);
        mtitle_bar_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(YuErContentActivityFour.this,MoreYuerListActivity.class));
            }
        });
    }
    /**
     * Applies theme_color to the status bar through StatusBarUtils.
     */
    protected void setStatusBar() {
        StatusBarUtils.setColor(this,getResources().getColor(R.color.theme_color));
    }
}
