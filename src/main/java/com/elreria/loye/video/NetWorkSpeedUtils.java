/*
 * Measures the rate of received traffic once a second and posts it as text to a Handler supplied
 * by the caller. startShowNetSpeed records a starting KB count and time, then a Timer thread runs
 * showNetSpeed every 1000 ms. Each run divides the KB gained by the elapsed milliseconds, saves
 * the new count and time as the next baseline, and sends a message with what 100 and the formatted
 * text in obj. stopNetSpeed cancels the timer, and the Handler's thread is where the text arrives.
 */
package com.elreria.loye.video;

import android.content.Context;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.Message;

import java.text.DecimalFormat;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 检测网速的工具类
 */

public class NetWorkSpeedUtils {
    //上下文
    private Context context;
    //定时器
    private Timer timer;
    TimerTask task;
    //主线程handle
    private Handler mHandler;

    //上一次的流量总数
    private long lastTotalRxBytes = 0;
    //上一次的时间
    private long lastTimeStamp = 0;
    private long speedKb;

    DecimalFormat df = new DecimalFormat("#.0");

    public NetWorkSpeedUtils(Context context, Handler mHandler) {
        this.context = context;
        this.mHandler = mHandler;
    }

    /**
     * 显示网络实时流量
     */
    public void startShowNetSpeed()
    {
        // 得到现在的总流量值
        lastTotalRxBytes = getTotalRxBytes();
        lastTimeStamp = System.currentTimeMillis();
        timer = new Timer();
        task = new TimerTask() {

            @Override
            public void run() {
                showNetSpeed();
            }
        };
        //开始计时任务
        timer.schedule(task, 1000, 1000);
    }

    /**
     * 停止检测网速
     */
    public void stopNetSpeed(){
        if(timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    /**
     得到现在的总流量值(KB),
     如果本应用的流量统计不受支持则返回0
     */
    private long getTotalRxBytes() {
        // Returns 0 when per-uid counters are unsupported for this app, otherwise the device-wide
        // received total divided by 1024, so every later delta is in KB.
        return TrafficStats.getUidRxBytes(context.getApplicationInfo().uid)==TrafficStats.UNSUPPORTED ? 0 : (TrafficStats.getTotalRxBytes()/1024);
        //转为KB
    }

    /**
     * 显示网速
     */
    private void showNetSpeed()
    {
        long totalRxBytes = getTotalRxBytes();
        long nowTimeStamp = System.currentTimeMillis();
        long speed = 0L;
        long speed2 = 0L;
        try {
            // The KB delta times 1000, divided by elapsed ms, gives KB per second: 500 KB in 1001
            // ms gives 499 with remainder 501. If no time has passed, the division throws, the
            // catch keeps both values at 0, and the text becomes "0.0 Kb/s".
            speed = ((totalRxBytes - lastTotalRxBytes) * 1000 / (nowTimeStamp - lastTimeStamp));
            // 毫秒转换
            speed2 = ((totalRxBytes - lastTotalRxBytes) * 1000 % (nowTimeStamp - lastTimeStamp));
            // 毫秒转换
        }catch (Exception e){
            e.printStackTrace();
        }
        lastTimeStamp = nowTimeStamp;
        lastTotalRxBytes = totalRxBytes;

        Message msg = mHandler.obtainMessage();
        msg.what = 100;

        // At 1024 or more the value is divided by 1024 and shown with one decimal, so 2048 becomes
        // "2.0 Mb/s".
        if(speed >= 1024){
            float speed2m = (float) speed / (float)1024;
            msg.obj = df.format(speed2m)+" " + "Mb/s";
        }else {
            //获取整数部分KB
            speedKb = speed;
            // The digit after the point is the first digit of the remainder, so 499 with remainder
            // 501 reads "499.5 Kb/s".
            msg.obj = String.valueOf(speedKb)+"."+String.valueOf(speed2).substring(0,1) + " " + "Kb/s";
        }
        mHandler.sendMessage(msg);
    }
}
