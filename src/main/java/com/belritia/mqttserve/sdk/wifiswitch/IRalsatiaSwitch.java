/*
 * Listener contract for delay and timer operations on a switch, each method taking only a topic
 * string; WifiSwitch keeps instances in its list.
 */
package com.belritia.mqttserve.sdk.wifiswitch;

public interface IRalsatiaSwitch {
    //获取他的延迟时间
    void getDelaySwitch(String Topic);
    //设置他的延迟时间
    void setDelaySwitch(String Topic);
    //获取定时任务列表
    void getTimerSwitchList(String Topic);

    //添加定时任务
    void addTimerSwitch(String Topic);
    //删除定时任务
    void deleteTimerSwitch(String Topic);
    //修改定时任务
    void modifyTimerSwitch(String Topic);




}
