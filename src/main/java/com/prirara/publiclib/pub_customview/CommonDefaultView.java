/*
 * Overlay that shows a waiting panel while content loads and switches to a message panel on
 * failure or after a timeout. loading shows the waiting panel and starts a fresh Timer whose task
 * sends a message to handler, and handler calls loadFail. loadingSuccess hides the whole view and
 * loadFail shows the message panel; both cancel the timer. A tap on the message panel through a
 * CustomClickListener restarts loading before the caller's reload runs.
 */
package com.prirara.publiclib.pub_customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.prirara.publiclib.R;
import com.prirara.publiclib.network.NetworkUtil;
import com.prirara.publiclib.pub_utils.CommonHandler;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 描述  cms 默认属性
 */
public class CommonDefaultView extends RelativeLayout {

    public static final int TIME_OUT = 4;
    public final static int NULL_TIME_OUT = 2 * 1000;
    public final static int WIFI_TIME_OUT = 6 * 1000;
    public final static int GPRS_TIME_OUT = 6 * 1000;

    private RelativeLayout container_rl;
    private LinearLayout wait_ll, show_message_ll;

    public CommonDefaultView(Context context) {
        super(context);
    }

    public CommonDefaultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor inflates the layout and starts loading. The other two leave the
        // child views and timer unset.
        initView(context);

    }

    public CommonDefaultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_default_view, this, true);
        container_rl = (RelativeLayout) findViewById(R.id.container_rl);
        wait_ll = (LinearLayout) findViewById(R.id.wait_ll);
        show_message_ll = (LinearLayout) findViewById(R.id.show_message_ll);

        // 拦截点击，避免穿透到下层视图
        container_rl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        loading();
    }

    //加载中
    public void loading() {
        show_message_ll.setVisibility(View.GONE);
        wait_ll.setVisibility(View.VISIBLE);
        // Cancelling the previous Timer means each call restarts the countdown, and only the
        // latest one can trigger loadFail.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        MyTask myTask = new MyTask();
        timer.schedule(myTask, getTimeOut());
    }

    //加载成功
    public void loadingSuccess() {
        setVisibility(View.GONE);
        // Like loadFail, this expects loading to have run first, because timer is only created
        // there.
        timer.cancel();
    }

    //加载失败
    public void loadFail() {
        show_message_ll.setVisibility(View.VISIBLE);
        wait_ll.setVisibility(View.GONE);
        timer.cancel();
    }

    private Timer timer;

    private class MyTask extends TimerTask {
        @Override
        public void run() {
            // This runs on the Timer's own thread, so the switch to the failure panel is handed to
            // handler instead of touching views here.
            handler.sendEmptyMessage(TIME_OUT);
        }
    }

    @SuppressLint("HandlerLeak")
    private CommonHandler handler = new CommonHandler<CommonDefaultView>(this) {
        @Override
        public void handleMessage(Message msg, CommonDefaultView view) {
            // Any message leads to loadFail, whatever its what value.
            loadFail();
        }
    };

    public abstract static class CustomClickListener implements OnClickListener {

        private CommonDefaultView commonDefaultView;

        public CustomClickListener(CommonDefaultView commonDefaultView) {
            this.commonDefaultView = commonDefaultView;
        }

        @Override
        public void onClick(View v) {
            // Shows the waiting panel and restarts the timeout before the subclass's reload
            // begins.
            commonDefaultView.loading();
            customClick();
        }

        public abstract void customClick();
    }

    //设置重新加载监听
    public void refresh(CustomClickListener listener) {
        // The listener goes on the failure panel, so a retry is a tap on the shown message.
        show_message_ll.setOnClickListener(listener);
    }

    private void refreshTextview() {
    }

    private int getTimeOut() {
        int timeOut = WIFI_TIME_OUT;
        // An empty network type name gives a 2000 ms timeout; "WIFI" or any other name gives 6000
        // ms.
        if (TextUtils.isEmpty(NetworkUtil.getNetWorkTypeName()))
            return NULL_TIME_OUT;

        if (NetworkUtil.getNetWorkTypeName().equals("WIFI")) {
            timeOut = WIFI_TIME_OUT;//6(s)
        } else {
            timeOut = GPRS_TIME_OUT;//6(s)
        }

        return timeOut;
    }
}
