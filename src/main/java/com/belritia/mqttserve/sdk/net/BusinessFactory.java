/*
 * Resolves an incoming message type string to the handler object that should process it. A static
 * initializer fills one private HashMap at class load, pairing each type string with a freshly
 * built handler, and getBusiness later reads that map by exact key. The factory is an eagerly
 * created singleton with no instance state, so every caller shares the same map and the same
 * handler objects. When a key is put twice, the later put replaces the earlier handler. Any state
 * a handler keeps therefore lives for as long as the class stays loaded.
 */
package com.belritia.mqttserve.sdk.net;

import com.belritia.mqttserve.sdk.business.ControlPlay;
import com.belritia.mqttserve.sdk.business.DeviceFunction;
import com.belritia.mqttserve.sdk.business.DeviceTime;
import com.belritia.mqttserve.sdk.business.DeviceUpdateComplete;
import com.belritia.mqttserve.sdk.business.GetDeviceStateBusiness;
import com.belritia.mqttserve.sdk.business.GetDeviceTime;
import com.belritia.mqttserve.sdk.business.PlayAlbum;
import com.belritia.mqttserve.sdk.business.QrCodeLogin;
import com.belritia.mqttserve.sdk.business.TcpLogin;
import com.belritia.mqttserve.sdk.business.VideoCall;
import com.belritia.mqttserve.sdk.business.doorbell.CameraEvent;
import com.belritia.mqttserve.sdk.business.doorbell.CloseCameraAudio;
import com.belritia.mqttserve.sdk.business.doorbell.DeleteEventFile;
import com.belritia.mqttserve.sdk.business.doorbell.DeviceConfig;
import com.belritia.mqttserve.sdk.business.doorbell.GetFileUrl;
import com.belritia.mqttserve.sdk.business.doorbell.OpenCameraAudios;
import com.belritia.mqttserve.sdk.business.doorbell.SetDeviceConfig;
import com.belritia.mqttserve.sdk.business.doorbell.StartWatchCamera;
import com.belritia.mqttserve.sdk.business.doorbell.StopCameraVideo;
import com.belritia.mqttserve.sdk.business.equipment.AddAlarmTime;
import com.belritia.mqttserve.sdk.business.equipment.AddClocks;
import com.belritia.mqttserve.sdk.business.equipment.AddRemoteControl;
import com.belritia.mqttserve.sdk.business.equipment.AddTimerSwitch;
import com.belritia.mqttserve.sdk.business.equipment.AddUserRadio;
import com.belritia.mqttserve.sdk.business.equipment.AlarmSwitch;
import com.belritia.mqttserve.sdk.business.equipment.AllowJoin;
import com.belritia.mqttserve.sdk.business.equipment.ControlRadio;
import com.belritia.mqttserve.sdk.business.equipment.ControllerFunction;
import com.belritia.mqttserve.sdk.business.equipment.DeleteAlarmTime;
import com.belritia.mqttserve.sdk.business.equipment.DeleteClocks;
import com.belritia.mqttserve.sdk.business.equipment.DeleteTimerSwitch;
import com.belritia.mqttserve.sdk.business.equipment.DeleteUserController;
import com.belritia.mqttserve.sdk.business.equipment.DeleteUserRadio;
import com.belritia.mqttserve.sdk.business.equipment.DisableJoin;
import com.belritia.mqttserve.sdk.business.equipment.DownloadIrCode;
import com.belritia.mqttserve.sdk.business.equipment.GetAlarmEvent;
import com.belritia.mqttserve.sdk.business.equipment.GetAlarmTimeList;
import com.belritia.mqttserve.sdk.business.equipment.GetClocksList;
import com.belritia.mqttserve.sdk.business.equipment.GetCloseClocks;
import com.belritia.mqttserve.sdk.business.equipment.GetCurrentRadio;
import com.belritia.mqttserve.sdk.business.equipment.GetDelaySwitch;
import com.belritia.mqttserve.sdk.business.equipment.GetDoorBell;
import com.belritia.mqttserve.sdk.business.equipment.GetSoundLoad;
import com.belritia.mqttserve.sdk.business.equipment.GetSoundType;
import com.belritia.mqttserve.sdk.business.equipment.GetTimerSwitchList;
import com.belritia.mqttserve.sdk.business.equipment.GetUserController;
import com.belritia.mqttserve.sdk.business.equipment.GetUserRadio;
import com.belritia.mqttserve.sdk.business.equipment.ModifyAlarmTime;
import com.belritia.mqttserve.sdk.business.equipment.ModifyClocks;
import com.belritia.mqttserve.sdk.business.equipment.ModifyTimerSwitch;
import com.belritia.mqttserve.sdk.business.equipment.ModifyUserController;
import com.belritia.mqttserve.sdk.business.equipment.PlaySound;
import com.belritia.mqttserve.sdk.business.equipment.SetAlarmEvent;
import com.belritia.mqttserve.sdk.business.equipment.SetCloseClocks;
import com.belritia.mqttserve.sdk.business.equipment.SetDelaySwitch;
import com.belritia.mqttserve.sdk.business.equipment.SetDoorBell;
import com.belritia.mqttserve.sdk.business.equipment.SetRadioVolume;
import com.belritia.mqttserve.sdk.business.equipment.SetSoundLoad;
import com.belritia.mqttserve.sdk.business.equipment.SetSoundType;
import com.belritia.mqttserve.sdk.business.ipcamera.AutoAdjustCameraBusiness;
import com.belritia.mqttserve.sdk.business.ipcamera.ControyIpcameraBusiness;
import com.belritia.mqttserve.sdk.business.ipcamera.DelCameraFileBusiness;
import com.belritia.mqttserve.sdk.business.ipcamera.FormatSdcardBusiness;
import com.belritia.mqttserve.sdk.business.ipcamera.GetCameraFileBusiness;
import com.belritia.mqttserve.sdk.business.ipcamera.GetSdcardInfoBusiness;
import com.belritia.mqttserve.sdk.business.ipcamera.GetVoiceParamterBusiness;
import com.belritia.mqttserve.sdk.business.ipcamera.ManualRecordPhotoBusiness;
import com.belritia.mqttserve.sdk.business.ipcamera.SetVideoQualityBusiness;
import com.belritia.mqttserve.sdk.business.ipcamera.StartRecordVideoBusiness;
import com.belritia.mqttserve.sdk.business.ipcamera.StopRecordVideoBusiness;
import com.belritia.mqttserve.sdk.business.light.AddColorLight;
import com.belritia.mqttserve.sdk.business.light.DeleteColorLight;
import com.belritia.mqttserve.sdk.business.light.GetColorLightList;
import com.belritia.mqttserve.sdk.business.light.GetLightBrightness;
import com.belritia.mqttserve.sdk.business.light.GetLightColor;
import com.belritia.mqttserve.sdk.business.light.GetNightLight;
import com.belritia.mqttserve.sdk.business.light.ModifyColorLight;
import com.belritia.mqttserve.sdk.business.light.SetLightBrightness;
import com.belritia.mqttserve.sdk.business.light.SetLightColor;
import com.belritia.mqttserve.sdk.business.light.SetNightLight;
import com.belritia.mqttserve.sdk.business.magic.AddNote;
import com.belritia.mqttserve.sdk.business.magic.DelNote;
import com.belritia.mqttserve.sdk.business.magic.GetDeviceStatusValues;
import com.belritia.mqttserve.sdk.business.magic.GetNoteList;
import com.belritia.mqttserve.sdk.business.magic.ModifyNote;
import com.belritia.mqttserve.sdk.business.music.AddCCMessage;
import com.belritia.mqttserve.sdk.business.music.AddMusicList;
import com.belritia.mqttserve.sdk.business.music.AddMusicToList;
import com.belritia.mqttserve.sdk.business.music.AddMusicToLove;
import com.belritia.mqttserve.sdk.business.music.DeleteCCMessage;
import com.belritia.mqttserve.sdk.business.music.DeleteMusicList;
import com.belritia.mqttserve.sdk.business.music.DeleteMusicToList;
import com.belritia.mqttserve.sdk.business.music.DeleteMusicToLove;
import com.belritia.mqttserve.sdk.business.music.GetCCMessage;
import com.belritia.mqttserve.sdk.business.music.GetMusicFromList;
import com.belritia.mqttserve.sdk.business.music.GetMusicList;
import com.belritia.mqttserve.sdk.business.music.GetMusicToLove;
import com.belritia.mqttserve.sdk.business.music.GetPowerOffTime;
import com.belritia.mqttserve.sdk.business.music.ModifyCCMessage;
import com.belritia.mqttserve.sdk.business.music.ModifyMusicList;
import com.belritia.mqttserve.sdk.business.music.SetPowerOffTime;
import com.belritia.mqttserve.sdk.business.profession.AddBabyInfo;
import com.belritia.mqttserve.sdk.business.profession.AddDanceMusic;
import com.belritia.mqttserve.sdk.business.profession.AddDevices;
import com.belritia.mqttserve.sdk.business.profession.AddFamilyMember;
import com.belritia.mqttserve.sdk.business.profession.AddSmartControl;
import com.belritia.mqttserve.sdk.business.profession.AddSubDevice;
import com.belritia.mqttserve.sdk.business.profession.AddTimer;
import com.belritia.mqttserve.sdk.business.profession.ConnectMqttServer;
import com.belritia.mqttserve.sdk.business.profession.DeleteDanceMusic;
import com.belritia.mqttserve.sdk.business.profession.DeleteDevice;
import com.belritia.mqttserve.sdk.business.profession.DeleteDeviceAuthorizeUser;
import com.belritia.mqttserve.sdk.business.profession.DeleteDeviceNoticeMsg;
import com.belritia.mqttserve.sdk.business.profession.DeleteFamilyMember;
import com.belritia.mqttserve.sdk.business.profession.DeleteSmartControl;
import com.belritia.mqttserve.sdk.business.profession.DeleteSubDevice;
import com.belritia.mqttserve.sdk.business.profession.DeleteTimer;
import com.belritia.mqttserve.sdk.business.profession.DeviceAuthorize;
import com.belritia.mqttserve.sdk.business.profession.DeviceAuthorizeResp;
import com.belritia.mqttserve.sdk.business.profession.DeviceEvent;
import com.belritia.mqttserve.sdk.business.profession.DeviceState;
import com.belritia.mqttserve.sdk.business.profession.DeviceUpdateInfo;
import com.belritia.mqttserve.sdk.business.profession.DeviceUpdateRom;
import com.belritia.mqttserve.sdk.business.profession.GetBroadcast;
import com.belritia.mqttserve.sdk.business.profession.GetDanceList;
import com.belritia.mqttserve.sdk.business.profession.GetDeviceData;
import com.belritia.mqttserve.sdk.business.profession.GetDeviceDataInfo;
import com.belritia.mqttserve.sdk.business.profession.GetDeviceEventInfo;
import com.belritia.mqttserve.sdk.business.profession.GetDeviceEventLog;
import com.belritia.mqttserve.sdk.business.profession.GetDeviceFunctionInfo;
import com.belritia.mqttserve.sdk.business.profession.GetDeviceInfo;
import com.belritia.mqttserve.sdk.business.profession.GetDeviceStatus;
import com.belritia.mqttserve.sdk.business.profession.GetDeviceUser;
import com.belritia.mqttserve.sdk.business.profession.GetDeviceVersion;
import com.belritia.mqttserve.sdk.business.profession.GetFamilyInfo;
import com.belritia.mqttserve.sdk.business.profession.GetSmartControlList;
import com.belritia.mqttserve.sdk.business.profession.GetSmartControlLog;
import com.belritia.mqttserve.sdk.business.profession.GetSubDevice;
import com.belritia.mqttserve.sdk.business.profession.GetSubDeviceList;
import com.belritia.mqttserve.sdk.business.profession.GetSubDeviceStatus;
import com.belritia.mqttserve.sdk.business.profession.GetSystemDevice;
import com.belritia.mqttserve.sdk.business.profession.GetUserDevices;
import com.belritia.mqttserve.sdk.business.profession.ModifyDanceMusic;
import com.belritia.mqttserve.sdk.business.profession.ModifyDeviceName;
import com.belritia.mqttserve.sdk.business.profession.ModifySmartControl;
import com.belritia.mqttserve.sdk.business.profession.ModifySubDevice;
import com.belritia.mqttserve.sdk.business.profession.Modifytimer;
import com.belritia.mqttserve.sdk.business.profession.QuitFamilyMember;
import com.belritia.mqttserve.sdk.business.profession.addRembindTing;
import com.belritia.mqttserve.sdk.business.profession.adultSetDeviceEvent;
import com.belritia.mqttserve.sdk.business.profession.deleteRembindTing;
import com.belritia.mqttserve.sdk.business.profession.getDeviceNightModeMsg;
import com.belritia.mqttserve.sdk.business.profession.getRembindTingList;
import com.belritia.mqttserve.sdk.business.profession.modifyRembindTing;
import com.belritia.mqttserve.sdk.business.room.AddUserRoom;
import com.belritia.mqttserve.sdk.business.room.DeleteUserRoom;
import com.belritia.mqttserve.sdk.business.room.ModifyDeviceRoom;
import com.belritia.mqttserve.sdk.business.room.ModifyUserRoom;
import com.belritia.mqttserve.sdk.business.room.getUserRoom;
import com.belritia.mqttserve.sdk.business.voice.KeyWordMessage;
import com.belritia.mqttserve.sdk.business.voice.SendLanVoiceToDevice;
import com.belritia.mqttserve.sdk.business.voice.SendVoiceToDevice;
import com.belritia.mqttserve.sdk.business.voice.ServerVoiceKeyWord;
import com.belritia.mqttserve.sdk.business.voice.UpDataVoiceWord;
import com.belritia.mqttserve.sdk.business.voice.VoiceControlNotice;
import com.belritia.mqttserve.sdk.push.DeviceMessageCallback;

import java.util.HashMap;

/**
 * Stateless front for the static map: the instance carries no fields, so
 * getInstance().getBusiness(type) behaves the same no matter which caller obtained the instance.
 */
public class BusinessFactory {
    /**
     * Private so the only instance is the one built in the static field below; the body is empty
     * and does not touch businessMap.
     */
    private BusinessFactory(){

    }
    /**
     * Static fields are initialized in textual order, so this instance is built before businessMap
     * is assigned and before the static block runs. That is harmless only because the constructor
     * is empty; if it ever read businessMap it would see null.
     */
    private static BusinessFactory mBusinessFactory = new BusinessFactory();
    /**
     * Always returns the same eagerly built object, with no lazy creation and no locking. Class
     * initialization finishes, including the whole static block, before this can return.
     */
    public static BusinessFactory getInstance(){
        return mBusinessFactory;
    }
    /**
     * Only the static block writes to this private map, and it does so during class
     * initialization, so later reads through getBusiness see the fully populated map. Keys are
     * matched with String.equals, so case and whitespace must match exactly.
     */
    private static HashMap<String,Business>  businessMap = new HashMap<>();
    static {
        // Every entry pairs a type string with a new handler instance. Reusing a class under
        // another key, as happens further down, still yields a separate object per key.
        businessMap.put("connect_mqtt_server_success",new ConnectMqttServer());
        businessMap.put("get_user_device_list_resp",new GetUserDevices());
        businessMap.put("get_system_device_list_resp",new GetSystemDevice());
        businessMap.put("add_device_resp",new AddDevices());
        // device_authorize and device_authorize_resp are distinct keys with distinct handler
        // classes, so a type string with and without the _resp suffix is routed to different code.
        businessMap.put("device_authorize",new DeviceAuthorize());
        businessMap.put("device_authorize_resp",new DeviceAuthorizeResp());
        businessMap.put("delete_device_resp",new DeleteDevice());
        businessMap.put("get_device_user_resp",new GetDeviceUser());
        businessMap.put("delete_device_authorize_user_resp",new DeleteDeviceAuthorizeUser());
        businessMap.put("modify_device_name_resp",new ModifyDeviceName());
        businessMap.put("add_sub_device_resp",new AddSubDevice());
        businessMap.put("modify_sub_device_resp",new ModifySubDevice());
        businessMap.put("delete_sub_device_resp",new DeleteSubDevice());
        businessMap.put("get_sub_device_resp",new GetSubDevice());
        // GetSubDeviceStatus is registered again under a second key below, each time as its own
        // instance. Edits to one entry do not affect the other.
        businessMap.put("get_sub_device_status_resp",new GetSubDeviceStatus());
        businessMap.put("get_broadcast_resp",new GetBroadcast());
        businessMap.put("get_device_event_info_resp",new GetDeviceEventInfo());
        businessMap.put("get_device_function_info_resp",new GetDeviceFunctionInfo());
        businessMap.put("get_device_data_info_resp",new GetDeviceDataInfo());
        businessMap.put("get_family_info_resp",new GetFamilyInfo());
        businessMap.put("add_family_member_resp",new AddFamilyMember());
        businessMap.put("delete_family_member_resp",new DeleteFamilyMember());
        businessMap.put("quit_family_member_resp",new QuitFamilyMember());
        businessMap.put("get_device_version_resp",new GetDeviceVersion());
        businessMap.put("device_update_rom_resp",new DeviceUpdateRom());
        // This key has no _resp suffix but is looked up exactly like the reply keys; the suffix
        // carries no meaning to this class.
        businessMap.put("device_update_info",new DeviceUpdateInfo());
        businessMap.put("get_smart_control_list_resp",new GetSmartControlList());
        businessMap.put("add_smart_control_resp",new AddSmartControl());
        businessMap.put("modify_smart_control_resp",new ModifySmartControl());
        businessMap.put("delete_smart_control_resp",new DeleteSmartControl());
        // This key ends in a space, so it is a different entry from the get_device_status_resp key
        // registered later. Only a type string carrying that trailing space reaches this
        // GetSubDeviceStatus instance, while "get_device_status_resp" without the space resolves
        // to GetDeviceStatus.
        businessMap.put("get_device_status_resp ",new GetSubDeviceStatus());
        businessMap.put("get_device_data_resp",new GetDeviceData());
        // This DeviceState entry is replaced when device_state is put again further down with a
        // DeviceMessageCallback. After the static block, getBusiness("device_state") returns that
        // callback, not this object.
        businessMap.put("device_state",new DeviceState());
        businessMap.put("add_timer_resp",new AddTimer());
        businessMap.put("modify_timer_resp",new Modifytimer());
        businessMap.put("delete_timer_resp",new DeleteTimer());
        businessMap.put("get_sub_device_list_resp",new GetSubDeviceList());
        businessMap.put("allow_join_resp",new AllowJoin());
        businessMap.put("disable_join_resp",new DisableJoin());
        businessMap.put("alarm_switch_resp",new AlarmSwitch());
        businessMap.put("add_alarm_time_resp",new AddAlarmTime());
        businessMap.put("modify_alarm_time_resp",new ModifyAlarmTime());
        businessMap.put("delete_alarm_time_resp",new DeleteAlarmTime());
        businessMap.put("get_alarm_time_list_resp",new GetAlarmTimeList());
        businessMap.put("set_alarm_event_resp",new SetAlarmEvent());
        businessMap.put("get_alarm_event_resp",new GetAlarmEvent());
        businessMap.put("set_night_light_resp",new SetNightLight());
        businessMap.put("get_night_light_resp",new GetNightLight());
        businessMap.put("get_color_light_list_resp",new GetColorLightList());
        businessMap.put("add_color_light_resp",new AddColorLight());
        businessMap.put("modify_color_light_resp",new ModifyColorLight());
        businessMap.put("delete_color_light_resp",new DeleteColorLight());
        businessMap.put("set_door_bell_resp",new SetDoorBell());
        businessMap.put("get_door_bell_resp",new GetDoorBell());
        businessMap.put("get_clocks_list_resp",new GetClocksList());
        businessMap.put("add_clocks_resp",new AddClocks());
        businessMap.put("modify_clocks_resp",new ModifyClocks());
        businessMap.put("delete_clocks_resp",new DeleteClocks());
        businessMap.put("set_close_clocks_resp",new SetCloseClocks());
        businessMap.put("get_close_clocks_resp",new GetCloseClocks());
        businessMap.put("set_light_color_resp",new SetLightColor());
        businessMap.put("get_light_color_resp",new GetLightColor());
        businessMap.put("set_light_brightness_resp",new SetLightBrightness());
        businessMap.put("get_light_brightness_resp",new GetLightBrightness());
        businessMap.put("get_sound_load_resp",new GetSoundLoad());
        businessMap.put("set_sound_load_resp",new SetSoundLoad());
        businessMap.put("get_sound_type_resp",new GetSoundType());
        businessMap.put("set_sound_type_resp",new SetSoundType());
        businessMap.put("get_device_info_resp",new GetDeviceInfo());
        businessMap.put("get_device_event_log_resp",new GetDeviceEventLog());
        businessMap.put("get_smart_control_log_resp",new GetSmartControlLog());
        // device_function_resp is put again later with SendLanVoiceToDevice, and the later put
        // wins. A lookup of this key therefore yields the SendLanVoiceToDevice handler, and this
        // DeviceFunction instance is unreachable through the map.
        businessMap.put("device_function_resp",new DeviceFunction());
        businessMap.put("device_event_resp",new DeviceEvent());
        businessMap.put("get_timer_switch_list_resp",new GetTimerSwitchList());
        businessMap.put("add_timer_switch_resp",new AddTimerSwitch());
        businessMap.put("modify_timer_switch_resp",new ModifyTimerSwitch());
        businessMap.put("delete_timer_switch_resp",new DeleteTimerSwitch());
        businessMap.put("get_delay_switch_resp",new GetDelaySwitch());
        businessMap.put("set_delay_switch_resp",new SetDelaySwitch());
        // DeviceMessageCallback backs three keys here and in the next two lines, but each put
        // builds its own instance, so state set on one of them is not visible through the others.
        businessMap.put("device_push_msg",new DeviceMessageCallback());
        businessMap.put("push_doorbell",new DeviceMessageCallback());
        // Second put for device_state. HashMap.put overwrites the value stored by the earlier put,
        // so this callback is what getBusiness returns for that key.
        businessMap.put("device_state",new DeviceMessageCallback());
        businessMap.put("control_radio_resp",new ControlRadio());
        businessMap.put("add_user_radio_resp",new AddUserRadio());
        businessMap.put("delete_user_radio_resp",new DeleteUserRadio());
        businessMap.put("get_current_radio_resp",new GetCurrentRadio());
        businessMap.put("get_user_radio_resp",new GetUserRadio());
        businessMap.put("set_radio_volume_resp",new SetRadioVolume());
        // Exact key without the trailing space, mapped to GetDeviceStatus. It coexists with the
        // space-suffixed key above because the two strings are not equal.
        businessMap.put("get_device_status_resp",new GetDeviceStatus());
        // Routing depends only on the key string. Here add_user_controller_resp goes to
        // AddRemoteControl even though the names differ, so renaming a handler class never changes
        // which message reaches it.
        businessMap.put("add_user_controller_resp",new AddRemoteControl());
        businessMap.put("get_user_controller_resp",new GetUserController());
        businessMap.put("delete_user_controller_resp",new DeleteUserController());
        businessMap.put("download_ir_code_resp",new DownloadIrCode());
        businessMap.put("controller_function_resp",new ControllerFunction());
        businessMap.put("modify_user_controller_resp",new ModifyUserController());
        businessMap.put("add_cc_message_resp",new AddCCMessage());
        businessMap.put("modify_cc_message_resp",new ModifyCCMessage());
        businessMap.put("delete_cc_message_resp",new DeleteCCMessage());
        businessMap.put("get_cc_message_resp",new GetCCMessage());
        businessMap.put("get_power_off_time_resp",new GetPowerOffTime());
        businessMap.put("set_power_off_time_resp",new SetPowerOffTime());
        businessMap.put("add_song_list_resp",new AddMusicList());
        businessMap.put("modify_song_list_resp",new ModifyMusicList());
        businessMap.put("delete_song_list_resp",new DeleteMusicList());
        businessMap.put("get_song_list_resp",new GetMusicList());
        businessMap.put("add_song_to_list_resp",new AddMusicToList());
        businessMap.put("delete_song_from_list_resp",new DeleteMusicToList());
        businessMap.put("get_song_from_list_resp",new GetMusicFromList());
        businessMap.put("add_favorite_song_resp",new AddMusicToLove());
        businessMap.put("delete_favorite_song_resp",new DeleteMusicToLove());
        businessMap.put("get_favorite_song_resp",new GetMusicToLove());
        businessMap.put("qr_code_login_resp",new QrCodeLogin());
        businessMap.put("get_camera_event_resp",new CameraEvent());
        businessMap.put("start_watch_camera_resp",new StartWatchCamera());
        businessMap.put("get_file_url_resp",new GetFileUrl());
        // Both the video and audio open replies map to OpenCameraAudios, as two separate
        // instances, one per key.
        businessMap.put("open_camera_video_resp",new OpenCameraAudios());
        businessMap.put("open_camera_audio_resp",new OpenCameraAudios());
        businessMap.put("close_camera_audio_resp",new CloseCameraAudio());
        businessMap.put("stop_camera_video_resp",new StopCameraVideo());
        businessMap.put("delete_event_file_resp",new DeleteEventFile());
        businessMap.put("get_device_config_resp",new DeviceConfig());
        businessMap.put("set_device_config_resp",new SetDeviceConfig());
        // control_ptz_resp is handled by ControyIpcameraBusiness. Keep the key string exactly as
        // is, since it must equal the incoming type to be found.
        businessMap.put("control_ptz_resp",new ControyIpcameraBusiness());
        businessMap.put("manual_record_photo_resp",new ManualRecordPhotoBusiness());
        businessMap.put("start_record_video_resp",new StartRecordVideoBusiness());
        businessMap.put("stop_record_video_resp",new StopRecordVideoBusiness());
        businessMap.put("set_video_quality_resp",new SetVideoQualityBusiness());
        businessMap.put("get_camera_file_resp",new GetCameraFileBusiness());
        businessMap.put("delete_camera_file_resp",new DelCameraFileBusiness());
        businessMap.put("auto_adjust_camera_resp",new AutoAdjustCameraBusiness());
        businessMap.put("get_sdcard_info_resp",new GetSdcardInfoBusiness());
        businessMap.put("format_sdcard_resp",new FormatSdcardBusiness());
        //设备时间
        businessMap.put("set_device_time_resp",new DeviceTime());
        // Set and get replies for the device clock use two different handler classes, DeviceTime
        // and GetDeviceTime.
        businessMap.put("get_device_time_resp",new GetDeviceTime());
        //设备便签
        businessMap.put("get_note_list_resp",new GetNoteList());
        // Note add, modify and delete replies each get their own handler class alongside the list
        // reply above.
        businessMap.put("add_note_resp",new AddNote());
        businessMap.put("modify_note_resp",new ModifyNote());
        businessMap.put("delete_note_resp",new DelNote());
        //设备状态功能值
        businessMap.put("get_device_status_value_resp",new GetDeviceStatusValues());
        //设备升级完成后的回调
        businessMap.put("device_update_complete",new DeviceUpdateComplete());
        //设备TCP客户端登录
        businessMap.put("login_resp",new TcpLogin());
        //播放声音
        businessMap.put("play_sound_resp",new PlaySound());
        //音箱相关
        businessMap.put("get_user_voice_key_word_resp",new ServerVoiceKeyWord());//获取语音关键字的回包
        // Overwrites the earlier device_function_resp entry that held DeviceFunction. From here
        // on, that key resolves to this SendLanVoiceToDevice instance.
        businessMap.put("device_function_resp",new SendLanVoiceToDevice());//局域网语音发送的回包
        // voice_control_resp is routed to SendVoiceToDevice, separate from the LAN path registered
        // on the line above.
        businessMap.put("voice_control_resp",new SendVoiceToDevice());//APP发的声音设备的回包
        // A key without the _resp suffix, so it is distinct from update_user_voice_key_word_resp
        // two lines below, which goes to UpDataVoiceWord instead.
        businessMap.put("update_user_voice_key_word",new KeyWordMessage());//服务器发送更新关键字的列表

        // Reply to a keyword update, kept apart from the plain update_user_voice_key_word key
        // above by the suffix alone.
        businessMap.put("update_user_voice_key_word_resp",new UpDataVoiceWord());//更新语音关键字的回包
        businessMap.put("get_device_voice_control_notice_resp",new VoiceControlNotice());//获取语音控制通知消息的回包
        businessMap.put("get_voice_paramter_resp",new GetVoiceParamterBusiness());//获取设备的语音参数

        // Registered once, so unlike the album and playback keys below there is no suffix-free
        // variant for video calls.
        businessMap.put("video_call_resp",new VideoCall());//视频通话的回包
        businessMap.put("play_album_resp",new PlayAlbum());//播放相册资源
        // play_album and play_album_resp both resolve to PlayAlbum, as two distinct instances, so
        // a message with either type reaches the same handler logic.
        businessMap.put("play_album",new PlayAlbum());
        businessMap.put("control_play_resp",new ControlPlay());
        // Same pairing as for albums: control_play with and without the _resp suffix both reach
        // ControlPlay, each through its own instance.
        businessMap.put("control_play",new ControlPlay());
        //房间
        businessMap.put("add_user_room_resp",new AddUserRoom());
        // Room modify and delete replies each have a handler; modify_device_room_resp two lines
        // down concerns a device's room and uses yet another class.
        businessMap.put("modify_user_room_resp",new ModifyUserRoom());
        businessMap.put("delete_user_room_resp",new DeleteUserRoom());
        businessMap.put("modify_device_room_resp",new ModifyDeviceRoom());
        // The lowercase class name does not affect routing; only the key string get_user_room_resp
        // is matched.
        businessMap.put("get_user_room_resp",new getUserRoom());

        // get_device_state_resp is a separate key from device_state and from
        // get_device_status_resp, and each resolves to a different handler.
        businessMap.put("get_device_state_resp",new GetDeviceStateBusiness());
        //宝贝账户（监护人）
        businessMap.put("add_robot_info_resp",new AddBabyInfo());
        // No _resp suffix on this key; it is matched exactly as written like every other entry.
        businessMap.put("delete_device_notice_msg",new DeleteDeviceNoticeMsg());
        // set_device_event_resp goes to adultSetDeviceEvent, whereas device_event_resp above goes
        // to DeviceEvent; the two keys do not share a handler.
        businessMap.put("set_device_event_resp",new adultSetDeviceEvent());
        //提醒事项
        businessMap.put("delete_user_transaction_resp",new deleteRembindTing());
        // The four user_transaction replies, here and on the surrounding lines, are each
        // registered once with their own handler class.
        businessMap.put("modify_user_transaction_resp",new modifyRembindTing());
        businessMap.put("get_user_transaction_resp",new getRembindTingList());
        businessMap.put("add_user_transaction_resp",new addRembindTing());
        // set_night_mode_resp is handled by getDeviceNightModeMsg, so the handler's name does not
        // mirror the set operation in the key.
        businessMap.put("set_night_mode_resp",new getDeviceNightModeMsg());//设置设备夜间模式
        // Dance-music list, add, delete and modify replies each get a handler. The delete key uses
        // the del_ prefix, so a delete_ spelling would not be found.
        businessMap.put("get_dance_music_resp",new GetDanceList());//获取舞蹈音乐
        businessMap.put("add_dance_music_resp",new AddDanceMusic());//添加舞蹈音乐
        businessMap.put("del_dance_music_resp",new DeleteDanceMusic());//删除舞蹈音乐
        // Last entry in the static block. A new message type must be added inside this block,
        // before class initialization ends, since nothing else writes to the map. Reusing an
        // existing key here would silently replace the earlier handler.
        businessMap.put("modify_dance_music_resp",new ModifyDanceMusic());//修改舞蹈音乐
    }


    /**
     * Returns the handler registered for businessType, or null when no key equals it. For example
     * "get_note_list_resp" yields the GetNoteList instance, while "GET_NOTE_LIST_RESP" or an
     * unregistered type yields null, so callers must check for null before dispatching.
     */
    public Business getBusiness(String  businessType){


        // A plain HashMap lookup with no fallback or normalization. A null businessType also
        // returns null because no null key was ever put. Repeated calls for one key return the
        // same shared handler instance.
        return businessMap.get(businessType);
    }
}
