/*
 * Menu screen whose nine buttons each open one of the nine YuErContentActivity screens. The
 * title-bar return area starts MainActivity, and the status bar is tinted to the theme color.
 * ButterKnife binds the button clicks, and the return area is wired by hand after the layout is
 * set.
 */
package com.evvovan.www.loye.code.home.widget;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvovan.www.loye.MainActivity;
import com.evvovan.www.loye.R;
import com.evvovan.www.loye.function.statusbar.StatusBarUtils;

public class MoreYuerListActivity extends AppCompatActivity{
    /**
     * Return area in the title bar, found by id and given its own click listener.
     */
    private RelativeLayout mtitle_bar_return;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitvity_moreyuer);
        setStatusBar();
        // Binding must follow setContentView, since the @OnClick method is attached to views from
        // the inflated layout.
        ButterKnife.bind(this);
        mtitle_bar_return = (RelativeLayout) findViewById(R.id.mtitle_bar_return);
        mtitle_bar_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts MainActivity with a new intent; this screen is not finished first.
                startActivity(new Intent(MoreYuerListActivity.this,MainActivity.class));
            }
        });
    }
    /**
     * The ids map in order to the content screens: tbn_001 to tbn_004 open One to Four, and
     * btn_005 to btn_009 open Five to Nine.
     */
    @OnClick({R.id.tbn_001,R.id.tbn_002,R.id.tbn_003,R.id.tbn_004,R.id.btn_005,R.id.btn_006,R.id.btn_007,R.id.btn_008,R.id.btn_009})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tbn_001:
                startActivity(new Intent(MoreYuerListActivity.this,YuErContentActivityOne.class));
                break;
            case R.id.tbn_002:
                startActivity(new Intent(MoreYuerListActivity.this,YuErContentActivityTwo.class));
                break;
            case R.id.tbn_003:
                startActivity(new Intent(MoreYuerListActivity.this,YuErContentActivityThree.class));
                break;
            case R.id.tbn_004:
                startActivity(new Intent(MoreYuerListActivity.this,YuErContentActivityFour.class));
                break;
            case R.id.btn_005:
                startActivity(new Intent(MoreYuerListActivity.this,YuErContentActivityFive.class));
                break;
            case R.id.btn_006:
                startActivity(new Intent(MoreYuerListActivity.this,YuErContentActivitySix.class));
                break;
            case R.id.btn_007:
                startActivity(new Intent(MoreYuerListActivity.this,YuErContentActivitySeven.class));
                break;
            case R.id.btn_008:
                startActivity(new Intent(MoreYuerListActivity.this,YuErContentActivityEight.class));
                break;
            case R.id.btn_009:
                startActivity(new Intent(MoreYuerListActivity.this,YuErContentActivityNine.class));
                break;
        }
    }

    /**
     * Colors the status bar with theme_color through StatusBarUtils; it runs right after the
     * layout is set.
     */
    protected void setStatusBar() {
        StatusBarUtils.setColor(this,getResources().getColor(R.color.theme_color));
    }
}
