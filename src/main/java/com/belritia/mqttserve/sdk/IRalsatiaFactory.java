/*
 * Gives an IRalsatia implementation that a listener can subclass and pass to
 * RalsatiaCallback.setIRalsatiaListener. Each body is empty and keeps no state, so a callback the
 * subclass does not override returns at once and has no effect. Overrides never need to call
 * super, because there is no base behaviour to keep. The method order here differs from the order
 * in IRalsatia, so match methods by name and not by position when comparing the two files.
 */
package com.belritia.mqttserve.sdk;

/**
 * Abstract adapter that implements every IRalsatia callback as an empty method, so a listener
 * subclass overrides only the callbacks it handles and the rest are dropped. It has no abstract
 * methods of its own; being abstract only prevents direct instantiation. Any method added to
 * IRalsatia must also get an empty body here, or every subclass that relies on these defaults
 * stops compiling.
 */
public abstract class IRalsatiaFactory implements IRalsatia {
    /**
     * Like every body in this class it never reads message, so a null, empty or malformed string
     * passed to a listener that does not override it causes no error.
     */
    @Override
    public void tcpLogin(String message) {
    }

    @Override
    public void getServerVoiceKeyWord(String message) {
    }

    @Override
    public void sendVoiceToDeviceWord(String message) {
    }

    @Override
    public void ConnectMqttServer(String message) {

    }

    @Override
    public void getVoiceParamter(String message) {
    }

    @Override
    public void keyWordMessage(String message) {
    }

    @Override
    public void getVideoParamter(String message) {
    }

    @Override
    public void upDataVoiceWord(String message) {
    }

    @Override
    public void videoCall(String message) {
    }

    @Override
    public void playAlbum(String message) {
    }

    @Override
    public void controlPlay(String message) {
    }

    @Override
    public void controlNotice(String message) {
    }

    @Override
    public void sendLanVoiceToDeviceWord(String message) {
    }

    /**
     * The five room callbacks follow the interface's order here and share one rule: each is a
     * separate method, so handling add does not imply handling modify or delete.
     */
    @Override
    public void addUserRoom(String msg) {

    }

    @Override
    public void modifyUserRoom(String msg) {

    }

    @Override
    public void deleteUserRoom(String msg) {

    }

    @Override
    public void modifyDeviceRoom(String msg) {

    }

    @Override
    public void getUserRoom(String msg) {

    }

    /**
     * getSystemDeviceListCallback and messageCallback are placed here out of the interface's
     * order, where they come much later. That shows the order of this class has no bearing on
     * dispatch.
     */
    @Override
    public void getSystemDeviceListCallback(String msg) {

    }

    /**
     * This is the only callback with two parameters. An override must keep the (int, String)
     * signature, because a (String)-only method with this name would overload it rather than
     * override it and would never receive these calls.
     */
    @Override
    public void messageCallback(int eventType, String message) {

    }

    @Override
    public void getUserDeviceList(String msg) {

    }

    @Override
    public void addDevice(String msg) {

    }

    @Override
    public void deviceAuthorize(String message) {

    }

    @Override
    public void deviceAuthorizeResp(String msg) {

    }

    @Override
    public void deleteDevice(String msg) {

    }

    @Override
    public void getDeviceUser(String msg) {

    }

    @Override
    public void deleteDeviceAuthorizeUser(String msg) {

    }

    @Override
    public void modifyDeviceName(String msg) {

    }

    @Override
    public void addSubDevice(String msg) {

    }

    @Override
    public void modifySubDevice(String msg) {

    }

    @Override
    public void deleteSubDevice(String msg) {

    }

    @Override
    public void getSubDevice(String msg) {

    }

    @Override
    public void getSubDeviceStatus(String msg) {

    }

    @Override
    public void getBroadcast(String msg) {

    }

    @Override
    public void getDeviceEventInfo(String msg) {

    }

    @Override
    public void getDeviceFunctionInfo(String msg) {

    }

    @Override
    public void getDeviceDataInfo(String msg) {

    }

    @Override
    public void getFamilyInfo(String msg) {

    }

    @Override
    public void addFamilyMember(String msg) {

    }

    @Override
    public void deleteFamilyMember(String msg) {

    }

    @Override
    public void quitFamilyMember(String msg) {

    }

    @Override
    public void getDeviceVersion(String msg) {

    }

    @Override
    public void deviceUpdateRom(String msg) {

    }

    @Override
    public void deviceUpdateInfo(String msg) {

    }

    @Override
    public void getSmartControlList(String msg) {

    }

    @Override
    public void addSmartControl(String msg) {

    }

    @Override
    public void modifySmartControl(String msg) {

    }

    @Override
    public void deleteSmartControl(String msg) {

    }

    /**
     * getDeviceStatus, getDeviceData and deviceState come later in IRalsatia, after the
     * dance-music methods, but are implemented here among the smart-control and timer bodies.
     */
    @Override
    public void getDeviceStatus(String msg) {

    }

    @Override
    public void getDeviceData(String msg) {

    }

    @Override
    public void deviceState(String msg) {

    }

    /**
     * The parameter is named timerInfo rather than msg. Parameter names play no part in
     * overriding, so a subclass may rename it freely as long as the type stays String.
     */
    @Override
    public void addTimer(String timerInfo) {

    }

    @Override
    public void modifyTimer(String timerInfo) {

    }

    /**
     * deleteTimer and getSubDeviceList appear here in the reverse of their interface order. This
     * changes nothing, since Java matches overrides by signature only.
     */
    @Override
    public void deleteTimer(String msg) {

    }

    @Override
    public void getSubDeviceList(String msg) {

    }

    @Override
    public void allowJoin(String msg) {

    }

    @Override
    public void disableJoin(String msg) {

    }

    @Override
    public void alarmSwitch(String msg) {

    }

    @Override
    public void addAlarmTime(String msg) {

    }

    @Override
    public void modifyAlarmTime(String msg) {

    }

    @Override
    public void deleteAlarmTime(String msg) {

    }

    @Override
    public void getAlarmTimeList(String msg) {

    }

    @Override
    public void setAlarmEvent(String msg) {

    }

    @Override
    public void getAlarmEvent(String msg) {

    }

    @Override
    public void setNightLight(String msg) {

    }

    @Override
    public void getNightLight(String msg) {

    }

    @Override
    public void getColorLightList(String msg) {

    }

    @Override
    public void addColorLight(String msg) {

    }

    @Override
    public void modifyColorLight(String msg) {

    }

    @Override
    public void deleteColorLight(String msg) {

    }

    @Override
    public void setDoorBell(String msg) {

    }

    @Override
    public void getDoorBell(String msg) {

    }

    @Override
    public void getClocksList(String msg) {

    }

    @Override
    public void addClocks(String msg) {

    }

    @Override
    public void modifyClocks(String msg) {

    }

    @Override
    public void deleteClocks(String msg) {

    }

    @Override
    public void setCloseClocks(String msg) {

    }

    @Override
    public void getCloseClocks(String msg) {

    }

    @Override
    public void setLightColor(String msg) {

    }

    @Override
    public void getLightColor(String msg) {

    }

    @Override
    public void setLightBrightness(String msg) {

    }

    @Override
    public void getLightBrightness(String msg) {

    }

    @Override
    public void getSoundLoad(String msg) {

    }

    @Override
    public void setSoundLoad(String msg) {

    }

    @Override
    public void getSoundType(String msg) {

    }

    @Override
    public void setSoundType(String msg) {

    }

    @Override
    public void playSound(String msg) {

    }

    @Override
    public void getDeviceInfo(String msg) {

    }

    /**
     * From here through deviceUpdateComplete the bodies follow the interface's device region in
     * the same order. That makes this stretch the easiest to check against IRalsatia one method at
     * a time.
     */
    @Override
    public void getSmartControlLog(String msg) {

    }

    @Override
    public void getDeviceEventLog(String msg) {

    }

    @Override
    public void deviceFunction(String msg) {

    }

    @Override
    public void controlRadio(String msg) {

    }

    @Override
    public void getCurrentRadio(String msg) {

    }

    @Override
    public void setRadioVolume(String msg) {

    }

    @Override
    public void getUserRadio(String msg) {

    }

    @Override
    public void addUserRadio(String msg) {

    }

    @Override
    public void deleteUserRadio(String msg) {

    }

    @Override
    public void addUserController(String msg) {

    }

    @Override
    public void deleteUserController(String msg) {

    }

    @Override
    public void getUserController(String msg) {

    }

    @Override
    public void modifyUserController(String msg) {

    }

    @Override
    public void studyController(String msg) {

    }

    @Override
    public void uploadIrCode(String msg) {

    }

    @Override
    public void downloadIrCode(String msg) {

    }

    @Override
    public void controllerFunction(String msg) {

    }

    @Override
    public void addCCMessage(String msg) {

    }

    @Override
    public void modifyCCMessage(String msg) {

    }

    @Override
    public void deleteCCMessage(String msg) {

    }

    @Override
    public void getCCMessage(String msg) {

    }

    @Override
    public void setPowerOffTime(String msg) {

    }

    @Override
    public void getPowerOffTime(String msg) {

    }

    @Override
    public void addMusicList(String msg) {

    }

    @Override
    public void modifyMusicList(String msg) {

    }

    @Override
    public void deleteMusicList(String msg) {

    }

    @Override
    public void getMusicList(String msg) {

    }

    @Override
    public void addMusicToList(String msg) {

    }

    @Override
    public void deleteMusicToList(String msg) {

    }

    @Override
    public void getMusicFromList(String msg) {

    }

    @Override
    public void addMusicToLove(String msg) {

    }

    @Override
    public void deleteMusicToLove(String msg) {

    }

    @Override
    public void getMusicToLove(String msg) {

    }

    @Override
    public void qrCodeLogin(String msg) {

    }

    @Override
    public void deviceEvent(String msg) {

    }

    @Override
    public void getCameraEvent(String msg) {

    }

    @Override
    public void getNoteList(String msg) {

    }

    @Override
    public void startWatchCamera(String msg) {

    }

    @Override
    public void addNote(String msg) {

    }

    @Override
    public void getFileUrl(String msg) {

    }

    @Override
    public void modifyNote(String msg) {

    }

    @Override
    public void openCameraAudio(String msg) {

    }

    @Override
    public void closeCameraAudio(String msg) {

    }

    @Override
    public void stopCameraVideo(String msg) {

    }

    @Override
    public void deleteEventFile(String msg) {

    }

    @Override
    public void openCameraVideo(String msg) {

    }

    @Override
    public void getDeviceConfig(String msg) {

    }

    @Override
    public void setDeviceTime(String msg) {

    }

    @Override
    public void getDeviceTime(String msg) {

    }

    @Override
    public void delNote(String msg) {

    }

    @Override
    public void getDeviceStatusValues(String msg) {

    }

    @Override
    public void setDeviceConfig(String msg) {

    }

    /**
     * The odd spelling must be copied exactly in a subclass. Otherwise the override becomes an
     * unrelated method and this empty body keeps running.
     */
    @Override
    public void controyIpcamera(String msg) {

    }

    @Override
    public void manualRecordPhoto(String msg) {

    }

    @Override
    public void startRecordVideo(String msg) {

    }

    @Override
    public void stopRecordVideo(String msg) {

    }

    @Override
    public void setVideoQuality(String msg) {

    }

    @Override
    public void getCameraFile(String msg) {

    }

    @Override
    public void delCameraFile(String msg) {

    }

    @Override
    public void autoAdjustCamera(String msg) {

    }

    @Override
    public void getSdcardInfo(String msg) {

    }

    @Override
    public void formatSdcard(String msg) {

    }

    /**
     * This is the last body of the device region. The methods declared before that region in
     * IRalsatia but missing from the earlier bodies come next.
     */
    @Override
    public void deviceUpdateComplete(String msg) {

    }

    /**
     * These methods are declared earlier in IRalsatia but implemented last here. When adding a
     * callback, check both files, because placement here does not reveal gaps.
     */
    @Override
    public void AddBabyInfo(String msg) {

    }

    @Override
    public void DeleteDeviceNoticeMsg(String msg) {

    }

    @Override
    public void adultSetDeviceEvent(String msg) {

    }

    @Override
    public void deleteRembindTing(String msg) {

    }

    @Override
    public void modifyRembindTing(String msg) {

    }

    @Override
    public void getRembindTingList(String msg) {

    }

    @Override
    public void addRembindTing(String msg) {

    }

    /**
     * getDeviceState is distinct from getDeviceStatus and deviceState implemented above. A
     * subclass must override the exact one whose message it wants.
     */
    @Override
    public void getDeviceState(String msg) {

    }

    @Override
    public void getDeviceNightModeMsg(String msg) {

    }

    @Override
    public void addDanceMusic(String msg) {

    }

    @Override
    public void deleteDanceMusic(String msg) {

    }

    @Override
    public void getDanceList(String msg) {

    }

    @Override
    public void modifyDanceMusic(String msg) {

    }
    /**
     * These six empty bodies match the six undocumented switch callbacks at the end of IRalsatia,
     * in the same order. A callback appended to the interface should get its empty body appended
     * here.
     */
    @Override
    public void getTimerSwitchList(String msg) {
    }

    @Override
    public void addTimerSwitch(String msg) {
    }

    @Override
    public void modifyTimerSwitch(String msg) {
    }

    @Override
    public void deleteTimerSwitch(String msg) {
    }

    @Override
    public void getDelaySwitch(String msg) {
    }

    @Override
    public void setDelaySwitch(String msg) {
    }

}
