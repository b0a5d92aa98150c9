/*
 * Base for the app's screens. It registers each activity with common on create and removes it on
 * destroy, and keeps one cancelable progress dialog. It stores the display size in Constant and
 * records the resumed activity in OperateUtil. On the first onStart it binds the shared toolbar
 * views, so a subclass layout must contain those ids. On every start it shows a rotating shortcut
 * to PlayAudioActivity while MyApplication.isAudio is true, and hides it otherwise.
 */
package com.elreria.loye.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import com.evvovan.www.loye.MyApplication;
import com.evvovan.www.loye.R;
import com.evvovan.www.loye.function.statusbar.StatusBarUtils;
import com.velnerex.dyusdk.basic.common;
import com.elreria.loye.activity.PlayAudioActivity;
import com.elreria.loye.model.Constant;
import com.elreria.loye.other.MessageEvent;
import com.elreria.loye.other.OperateUtil;

import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class BaseActivity extends AppCompatActivity {
    protected Toolbar toolbar;
    protected TextView toolbar_txt;
    protected TextView toolbar_back;
    protected TextView is_online_tv; //是否在线
    protected TextView mQiehuan_zhanghao; //切换账号
    protected TextView dao_hang_tv; //导航功能
    protected TextView go_to_Audio; //去正在播放页面

    private ProgressDialog mProgressDialog;

    /**
     * Removes the pending sticky MessageEvent, if any, so subscribers that register later do not
     * receive it again.
     */
    protected void rmEvenBus() {
        MessageEvent stickyEvent = EventBus.getDefault().getStickyEvent(MessageEvent.class);
        if (stickyEvent != null) {
            EventBus.getDefault().removeStickyEvent(stickyEvent);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        common.addActivity(this);
        // Created here, so showDialog must not be called before onCreate.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setCancelable(true);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        dm.scaledDensity = dm.density;
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Pixel width and height are written to static fields each time any subclass is created.
        Constant.screenW = dm.widthPixels;
        Constant.screenH = dm.heightPixels;
        setStatusBar();
    }

    protected void setStatusBar() {
        //设置状态栏颜色
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_5fc8ff));
    }

    public void showDialog(String msg) {
        mProgressDialog.setMessage(msg);
        mProgressDialog.show();
    }

    public void hideDialog() {
        // The null check covers calls made before onCreate has created the dialog.
        if (mProgressDialog != null)
            mProgressDialog.dismiss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A static reference to the visible screen, overwritten by each activity as it resumes.
        OperateUtil.mCurrentActivity = this;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The lookups run only on the first start; later starts reuse the fields. If the layout
        // lacks any of these ids, the calls on the null result throw.
        if(toolbar == null) {
            toolbar = (Toolbar) findViewById(R.id.toolbar);
            toolbar.setTitle("");
            toolbar_txt = (TextView) findViewById(R.id.toolbar_txt);
            toolbar_txt.setText("");

            go_to_Audio = (TextView) findViewById(R.id.go_to_Audio);
            go_to_Audio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(getApplicationContext(), PlayAudioActivity.class);
                    startActivity(intent);
                }
            });

            toolbar_back = (TextView) findViewById(R.id.toolbar_back);
            is_online_tv = (TextView) findViewById(R.id.is_online_tv);
            mQiehuan_zhanghao = (TextView) findViewById(R.id.qiehuan_zhanhao_tv);
            dao_hang_tv = (TextView) findViewById(R.id.dao_hang_tv);
            toolbar_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }


        // This is checked on every start, so returning to a screen reflects the current audio
        // state.
        if(MyApplication.isAudio){
            go_to_Audio.setVisibility(View.VISIBLE);
            AudioIconRotate();
        }else {
            // The animation is cleared before hiding; otherwise the endless rotation would keep
            // running.
            go_to_Audio.clearAnimation();
            go_to_Audio.setVisibility(View.INVISIBLE);
        }

    }


   protected void setIntentActivity(Class activity){
       Intent intent=new Intent(getApplicationContext(),activity);
       startActivity(intent);
    }

    protected void setIntentActivity(Class activity, String key, String value) {
        Intent intent = new Intent(getApplicationContext(), activity);
        intent.putExtra(key, value);
        startActivity(intent);
    }

    /**
     * msg[0] is the key and msg[1] the value, so the array needs at least two elements. An empty
     * or null value still starts the activity, just without the extra. A null key becomes the
     * string "null" through concatenation.
     */
    protected void setIntentActivity(Class activity,String []msg){
        Intent intent=new Intent(getApplicationContext(),activity);
        if(!TextUtils.isEmpty(msg[1])){
            intent.putExtra(""+msg[0],msg[1]);
        }
        startActivity(intent);
    }

    /**
     * A null or empty map starts the activity with no extras.
     */
    protected void setIntentActivity(Class activity, Map<String,String> map) {
        Intent intent=new Intent(getApplicationContext(),activity);
        if(map!=null && map.size()>0){
            Set<Map.Entry<String, String>> set = map.entrySet();
            for (Map.Entry<String, String> me: set){
                intent.putExtra(me.getKey(), me.getValue());
            }
        }
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops this activity from common's list and dismisses the dialog, so a showing dialog is
        // not left attached to a destroyed window.
        common.finishActivity(this);
        if (mProgressDialog != null)
            mProgressDialog.dismiss();
    }

    //设置播放按钮旋转
    public TextView AudioIconRotate(){
        RotateAnimation rotate;    //一个方向旋转转的动画
        // Turns 0 to 360 degrees around the view's center: one turn every 6000 ms, repeating
        // without end after a 10 ms delay.
        rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        //LinearInterpolator线性旋转，有不同的选择
        LinearInterpolator lin = new LinearInterpolator();
        rotate.setInterpolator(lin);
        rotate.setDuration(6000);//设置动画持续时间
        rotate.setRepeatCount(-1);//重复旋转 -1为一直旋转
        rotate.setFillAfter(true);   //播放完成后，view是否保持在动画结束时的状态 .
        rotate.setStartOffset(10);   //执行前的等待时间
        // Clearing first stops repeated calls from onStart from stacking animations on the same
        // view.
        go_to_Audio.clearAnimation();
        go_to_Audio.setAnimation(rotate);
        go_to_Audio.startAnimation(rotate);
        return go_to_Audio;
    }
}
