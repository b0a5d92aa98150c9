/*
 * Eagerly created process-wide singleton that holds a list of IRalsatiaSwitch listeners and one
 * scene color int. Callers register or remove listeners here and may read the live list; the color
 * has no range check.
 */
package com.belritia.mqttserve.sdk.wifiswitch;

import java.util.ArrayList;

public class WifiSwitch {
    /**
     *   单例模式
     */
    private static WifiSwitch mWifiSwitch = new WifiSwitch();   //WifiSwitch 对象
    /**
     * Returned directly by getmSwitchListener, so callers that change that list change this one.
     */
    private ArrayList<IRalsatiaSwitch> mSwitchListener = new ArrayList<>();
    public int color;
    private WifiSwitch(){

    }

    public static WifiSwitch getInstance(){
        return mWifiSwitch;
    }

    public void setmWifiSwitchListener(IRalsatiaSwitch Switch_listener){
        mSwitchListener.add(Switch_listener);
    }

    public void removeSwitchListener(IRalsatiaSwitch Switch_listener){
        mSwitchListener.remove(Switch_listener);
    }

    public WifiSwitch getmWifiSwitch() {
        return mWifiSwitch;
    }

    public ArrayList<IRalsatiaSwitch> getmSwitchListener() {
        return mSwitchListener;
    }

    /**
     *
     * @return WIFI开关 的场景颜色值
     */
    public int getColor() {
        return color;
    }
    /**
     * 设置WIFI开关 的场景颜色值
     */
    public void setColor(int color) {
        this.color = color;
    }


}
