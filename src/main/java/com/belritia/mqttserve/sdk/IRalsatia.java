/*
 * Declares the callbacks that a listener registered with RalsatiaCallback can receive, one method
 * per kind of message, each taking the message as a String and returning nothing, so a listener
 * can only react and never hand a value back. messageCallback alone takes an extra int eventType
 * next to its String. A listener can extend IRalsatiaFactory, whose empty bodies let it override
 * only the callbacks it needs; a class that implements this interface directly must define every
 * method. None of the methods has a default body, so adding one here breaks every direct
 * implementer that lacks it, and IRalsatiaFactory must get a matching empty body.
 */
package com.belritia.mqttserve.sdk;

/**
 * <p> <b>Description:</b>  定义mqtt回调接口
 */
public interface IRalsatia {
    /**
     * 返回有网登录
     */
    void tcpLogin(String message);

    /**
     * 获取服务器关键字
     */
    void getServerVoiceKeyWord(String message);

    /**
     * 添加发送关键字
     */
    void sendVoiceToDeviceWord(String message);

    /**
     * 连接云服务
     */
    void ConnectMqttServer(String message);

    /**
     * 获取关键字返回参数
     */
    void getVoiceParamter(String message);

    /**
     * 关键字返回消息
     */
    void keyWordMessage(String message);

    /**
     * 获取视频参数
     */
    void getVideoParamter(String message);

    /**
     * 更新添加语音关键字
     */
    void upDataVoiceWord(String message);

    /**
     * 视频语音通话
     */
    void videoCall(String message);

    /**
     * 云盘播放
     */
    void playAlbum(String message);

    /**
     * 媒体控制
     */
    void controlPlay(String message);

    /**
     * 语音对接提示音
     */
    void controlNotice(String message);

    /**
     * 发送局域网语音关键字
     */
    void sendLanVoiceToDeviceWord(String message);

    /**
     * 添加用户房间
     */
    void addUserRoom(String msg);

    /**
     * 修改用户房间名称
     */
    void modifyUserRoom(String msg);

    /**
     * 删除用户房间
     */
    void deleteUserRoom(String msg);

    /**
     * 修改设备房间
     */
    void modifyDeviceRoom(String msg);

    /**
     * 获取用户下房间列表
     */
    void getUserRoom(String msg);

    /**
     * 添加设备
     */
    void addDevice(String msg);

    /**
     * 获取设备列表
     */
    void getUserDeviceList(String msg);

    /**
     * 查看家庭设备callback
     */
    void getSystemDeviceListCallback(String msg);

    /**
     * 对设备进行授权
     */
    void deviceAuthorize(String message);

    /**
     * 对设备进行授权回复
     */
    void deviceAuthorizeResp(String msg);

    /**
     * 删除设备
     */
    void deleteDevice(String msg);

    /**
     * 获取设备授权用户列表
     */
    void getDeviceUser(String msg);

    /**
     * 删除设备授权用户
     */
    void deleteDeviceAuthorizeUser(String msg);

    /**
     * 修改设备别名
     */
    void modifyDeviceName(String msg);

    /**
     * 添加子设备
     */
    void addSubDevice(String msg);

    /**
     * 修改子设备
     */
    void modifySubDevice(String msg);

    /**
     * 删除子设备
     */
    void deleteSubDevice(String msg);

    /**
     * 获取子设备
     */
    void getSubDevice(String msg);

    /**
     * 获取子设备状态
     */
    void getSubDeviceStatus(String msg);

    /**
     * 获取设备播报的消息和返回状态
     */
    void getBroadcast(String msg);

    /**
     * 获取设备事件信息
     */
    void getDeviceEventInfo(String msg);

    /**
     * 获取设备功能信息
     */
    void getDeviceFunctionInfo(String msg);

    /**
     * 获取设备数据信息
     */
    void getDeviceDataInfo(String msg);

    /**
     * 获取家庭信息
     */
    void getFamilyInfo(String msg);

    /**
     * 添加家庭成员
     */
    void addFamilyMember(String msg);

    /**
     * 删除家庭成员
     */
    void deleteFamilyMember(String msg);

    /**
     * 退出家庭
     */
    void quitFamilyMember(String msg);

    /**
     * 获取设备版本
     */
    void getDeviceVersion(String msg);

    /**
     * 设备升级固件
     */
    void deviceUpdateRom(String msg);

    /**
     * 设备升级信息
     */
    void deviceUpdateInfo(String msg);

    /**
     * 获取联动列表
     */
    void getSmartControlList(String msg);

    /**
     * 添加联动
     */
    void addSmartControl(String msg);

    /**
     * 修改联动
     */
    void modifySmartControl(String msg);

    /**
     * 删除联动
     */
    void deleteSmartControl(String msg);

    /**
     * 获取设备状态
     */
    void getDeviceState(String msg);

    /**
     * 新生儿添加宝宝
     */
    void AddBabyInfo(String msg);

    /**
     * 删除设备通知信息
     */
    void DeleteDeviceNoticeMsg(String msg);

    /**
     * 成人感应报警
     */
    void adultSetDeviceEvent(String msg);

    /**
     * 删除提醒听
     */
    void deleteRembindTing(String msg);

    /**
     * 修改提醒听
     */
    void modifyRembindTing(String msg);

    /**
     * 获取提醒听列表
     */
    void getRembindTingList(String msg);

    /**
     * 新增提醒听
     */
    void addRembindTing(String msg);

    /**
     * 设置安防模式
     */
    void getDeviceNightModeMsg(String msg);

    /**
     * 添加舞曲
     */
    void addDanceMusic(String msg);

    /**
     * 删除舞曲
     */
    void deleteDanceMusic(String msg);

    /**
     * 获取舞曲列表
     */
    void getDanceList(String msg);

    /**
     * 修改舞曲
     */
    void modifyDanceMusic(String msg);

    /**
     * 获取摄像机视频参数
     */
    void getDeviceStatus(String msg);

    /**
     * 获取设备存储信息
     */
    void getDeviceData(String msg);

    /**
     * 上报wifi状态
     */
    void deviceState(String msg);

    /**
     * 添加时间策略
     */
    void addTimer(String timerInfo);

    /**
     * 修改时间策略
     */
    void modifyTimer(String timerInfo);

    /**
     * 获取策略设备列表
     */
    void getSubDeviceList(String msg);

    /**
     * 删除时间策略
     */
    void deleteTimer(String msg);

    /**
     * 允许子设备入网
     */
    void allowJoin(String msg);
    /**
     * 禁止子设备入网
     */
    void disableJoin(String msg);

    /**
     * 告警开关
     */
    void alarmSwitch(String msg);

    /**
     * 添加告警时间
     */
    void addAlarmTime(String msg);

    /**
     * 修改告警时间
     */
    void modifyAlarmTime(String msg);

    /**
     * 删除告警时间
     */
    void deleteAlarmTime(String msg);

    /**
     * 获取告警时间列表
     */
    void getAlarmTimeList(String msg);

    /**
     * 设置告警事件类型
     */
    void setAlarmEvent(String msg);

    /**
     * 获取告警事件类型
     */
    void getAlarmEvent(String msg);

    /**
     * 夜灯控制
     */
    void setNightLight(String msg);

    /**
     * 获取夜灯参数
     */
    void getNightLight(String msg);

    /**
     * 获取彩灯模式列表
     */
    void getColorLightList(String msg);

    /**
     * 新增彩灯模式
     */
    void addColorLight(String msg);

    /**
     * 修改彩灯模式信息
     */
    void modifyColorLight(String msg);

    /**
     * 删除彩灯模式
     */
    void deleteColorLight(String msg);

    /**
     * 门铃音乐播放控制
     */
    void setDoorBell(String msg);

    /**
     * 获取门铃播放音乐
     */
    void getDoorBell(String msg);

    /**
     * 获取闹钟列表
     */
    void getClocksList(String msg);

    /**
     * 新增闹钟
     */
    void addClocks(String msg);

    /**
     * 修改闹钟
     */
    void modifyClocks(String msg);

    /**
     * 删除闹钟
     */
    void deleteClocks(String msg);

    /**
     * 设置定时关灯时间
     */
    void setCloseClocks(String msg);

    /**
     * 获取定时关灯时间
     */
    void getCloseClocks(String msg);

    /**
     * 设置灯光颜色
     */
    void setLightColor(String msg);

    /**
     * 获取灯光颜色
     */
    void getLightColor(String msg);

    /**
     * 设置灯光亮度
     */
    void setLightBrightness(String msg);

    /**
     * 获取灯光亮度
     */
    void getLightBrightness(String msg);

    /**
     * 获取当前播放的音乐数量百分比
     */
    void getSoundLoad(String msg);

    /**
     * 设置音量
     */
    void setSoundLoad(String msg);

    /**
     * 获取设备当前音频（网络音频，主机音频和蓝牙音频）
     */
    void getSoundType(String msg);

    /**
     * 切换音频
     */
    void setSoundType(String msg);

    /**
     * 播放声音
     */
    void playSound(String msg);

    /**
     * 获取设备信息
     */
    void getDeviceInfo(String msg);

    /**
     * 设备上报消息回调
     */
    void messageCallback(int eventType, String message);

    //region 以下是设备相关
    /**
     * 获取联动执行日志
     */
    void getSmartControlLog(String msg);

    /**
     * 联动执行上报
     */
    void getDeviceEventLog(String msg);

    /**
     * 设备功能参数上报
     */
    void deviceFunction(String msg);

    /**
     * 控制 播放/停止 
     */
    void controlRadio(String msg);

    /**
     * 获取当前播放的电台
     */
    void getCurrentRadio(String msg);

    /**
     * 播放电台，设置音量（1-100）
     */
    void setRadioVolume(String msg);

    /**
     * 获取用户收藏的电台
     */
    void getUserRadio(String msg);

    /**
     * 添加用户收藏的电台
     */
    void addUserRadio(String msg);

    /**
     * 删除用户收藏的电台
     */
    void deleteUserRadio(String msg);

    /**
     * 添加遥控器
     */
    void addUserController(String msg);

    /**
     * 删除遥控器
     */
    void deleteUserController(String msg);

    /**
     * 获取用户遥控器列表
     */
    void getUserController(String msg);

    /**
     * 修改用户遥控器
     */
    void modifyUserController(String msg);

    /**
     * 学习遥控器
     */
    void studyController(String msg);

    /**
     * 上传遥控器红外码
     */
    void uploadIrCode(String msg);

    /**
     * 下载红外码
     */
    void downloadIrCode(String msg);

    /**
     * 控制遥控器功能
     */
    void controllerFunction(String msg);

    /**
     * 添加控制消息
     */
    void addCCMessage(String msg);

    /**
     * 修改控制消息
     */
    void modifyCCMessage(String msg);

    /**
     * 删除控制消息
     */
    void deleteCCMessage(String msg);

    /**
     * 获取控制消息列表
     */
    void getCCMessage(String msg);

    /**
     * 设置定时关机
     */
    void setPowerOffTime(String msg);

    /**
     * 获取定时关机
     */
    void getPowerOffTime(String msg);

    /**
     * 添加一个歌单（歌单名：song_list_name）
     */
    void addMusicList(String msg);

    /**
     * 修改一个歌单（歌单名：song_list_name song_list_id（原））	
     * song_list_name song (string)  歌单名
     * song_list_id    (int)  歌单id(存在的)
     */
    void modifyMusicList(String msg);

    /**
     * 删除歌单 song_list_id(歌单id) 
     */
    void deleteMusicList(String msg);

    /**
     * 获取歌单
     */
    void getMusicList(String msg);

    /**
     * 歌单中添加歌曲 	* song_list_id（原）
     */
    void addMusicToList(String msg);

    /**
     * 歌单中删除歌曲 	* song_id(歌曲id)
     */
    void deleteMusicToList(String msg);

    /**
     * 获取歌单中歌曲  	* song_list_id（原）
     */
    void getMusicFromList(String msg);

    /**
     * 添加歌曲到喜欢列表  	* song_name(原)，song_id(歌曲id) ，song_img(原)
     */
    void addMusicToLove(String msg);

    /**
     * 删除歌曲到喜欢列表  	* song_id
     */
    void deleteMusicToLove(String msg);

    /**
     * 获取喜欢的歌曲
     */
    void getMusicToLove(String msg);

    /**
     * 二维码登录
     */
    void qrCodeLogin(String msg);

    /**
     * 进门/拆除绑定
     */
    void deviceEvent(String msg);

    /**
     * 获取录像记录
     */
    void getCameraEvent(String msg);

    /**
     * 获取便签列表
     */
    void getNoteList(String msg);

    /**
     * 开始看摄像机
     */
    void startWatchCamera(String msg);

    /**
     * 添加便签
     */
    void addNote(String msg);

    /**
     * 获取文件路径
     */
    void getFileUrl(String msg);

    /**
     * 修改便签
     */
    void modifyNote(String msg);

    /**
     * 打开摄像机音频
     */
    void openCameraAudio(String msg);

    /**
     * 关闭摄像机音频
     */
    void closeCameraAudio(String msg);

    /**
     * 停止摄像机视频
     */
    void stopCameraVideo(String msg);

    /**
     * 删除摄像机事件文件
     */
    void deleteEventFile(String msg);

    /**
     * 打开摄像机视频
     */
    void openCameraVideo(String msg);

    /**
     * 获取设备配置参数
     */
    void getDeviceConfig(String msg);

    /**
     * 设置设备时间
     */
    void setDeviceTime(String msg);

    /**
     * 获取设备时间
     */
    void getDeviceTime(String msg);

    /**
     * 删除便签
     */
    void delNote(String msg);

    /**
     * 获取状态值
     */
    void getDeviceStatusValues(String msg);

    /**
     * 设置设备配置值
     */
    void setDeviceConfig(String msg);

    /**
     * 控制摄像机
     */
    void controyIpcamera(String msg);

    /**
     * 手动拍照
     */
    void manualRecordPhoto(String msg);

    /**
     * 开启录像
     */
    void startRecordVideo(String msg);

    /**
     * 停止录像
     */
    void stopRecordVideo(String msg);

    /**
     * 设置视频分辨率
     */
    void setVideoQuality(String msg);

    /**
     * 查看摄像机文件
     */
    void getCameraFile(String msg);

    /**
     * 删除摄像机文件
     */
    void delCameraFile(String msg);

    /**
     * 自动调节摄像机位置
     */
    void autoAdjustCamera(String msg);

    /**
     * 获取sd卡信息
     */
    void getSdcardInfo(String msg);

    /**
     * 格式化sd卡
     */
    void formatSdcard(String msg);

    /**
     * 设备升级完成
     */
    void deviceUpdateComplete(String msg);
    //endregion
    void getTimerSwitchList(String msg);

    /**
     * This method, getTimerSwitchList before it and the switch callbacks after it sit after the
     * end-of-region marker and have no description, so their names and their single String
     * parameter are the whole contract shown here. IRalsatiaFactory gives each of them an empty
     * body. A listener that extends it therefore sees these messages only if it overrides the
     * method itself.
     */
    void addTimerSwitch(String msg);

    /**
     * Nothing in the signature limits what the String holds. It may be empty or in a format the
     * listener does not expect, so any parsing and its failure cases belong in the overriding
     * listener.
     */
    void modifyTimerSwitch(String msg);

    /**
     * Like every callback here it returns void. The outcome of the listener's handling can only
     * show up as a side effect or as an exception thrown out of the call.
     */
    void deleteTimerSwitch(String msg);

    /**
     * getDelaySwitch and setDelaySwitch are two separate callbacks in the same get/set style as
     * getPowerOffTime and setPowerOffTime. Overriding one does not cover the other, so a listener
     * that wants both messages must override both.
     */
    void getDelaySwitch(String msg);

    /**
     * This is the last method in the interface, and IRalsatiaFactory's final empty body mirrors
     * it. A callback appended after it needs a matching empty body at the end of that class too.
     */
    void setDelaySwitch(String msg);

}
