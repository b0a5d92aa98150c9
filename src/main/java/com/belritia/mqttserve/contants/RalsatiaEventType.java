/*
 * Defines the event-type identifiers as public static final String constants in one class that has
 * no methods and no instance state. Most request identifiers sit next to a partner whose value is
 * the same text plus the suffix _resp. Some names do not spell their value: DEVICE_STATE_RESP
 * holds device_state and TCP_LOGIN holds login. Each constant is a compile-time constant set from
 * a literal, so Java copies its text into every class that uses it, and a changed value reaches
 * those classes only when they are recompiled.
 */
package com.belritia.mqttserve.contants;

/**
 * No constructor is declared, so Java supplies a public no-argument one. Every member is static,
 * so an instance would carry nothing; the constants are read through the class name.
 */
public class RalsatiaEventType {
    /**
     * Shows the pattern most of the class follows: the upper-case name mirrors the lower-case
     * value, and the reply value adds _resp to the request value, so qr_code_login pairs with
     * qr_code_login_resp.
     */
    public static final String QR_CODE_LOGIN = "qr_code_login";
    public static final String QR_CODE_LOGIN_RESP = "qr_code_login_resp";

    /**
     * 设备状态变更
     */
    public static final String DEVICE_STATE_RESP = "device_state";
    /**
     * 用户连接指定终端
     */
    public static final String TCP_LOGIN = "login";
    /**
     * The value login_resp is built from login, the value of TCP_LOGIN, not from the constant
     * name, so the TCP_ prefix never appears in either string.
     */
    public static final String TCP_LOGIN_RESP = "login_resp";
    /**
     * 设备操作
     */
    public static final String CONTROL_PLAY = "control_play";
    /**
     * Values are lower case with underscores, and String.equals compares case by case, so
     * Control_Play or CONTROL_PLAY as text would not match control_play.
     */
    public static final String CONTROL_PLAY_RESP = "control_play_resp";

    /**
     * The album request and its reply follow the plain request plus _resp pattern, with no extra
     * words between them.
     */
    public static final String PLAY_ALBUM = "play_album";
    public static final String PLAY_ALBUM_RESP = "play_album_resp";

    /**
     * These get and set pairs spell the word as door_bell, but PUSH_DOORBELL further down uses
     * doorbell. Each must be matched exactly as written in its own constant.
     */
    public static final String GET_DOOR_BELL = "get_door_bell";
    public static final String GET_DOOR_BELL_RESP = "get_door_bell_resp";    //主动请求门铃是否有绑定的返回值
    public static final String SET_DOOR_BELL = "set_door_bell";             //设置门铃绑定
    public static final String SET_DOOR_BELL_RESP = "set_door_bell_resp";    //设置门铃绑定的返回值
    /**
     * No constant in this class holds push_doorbell_resp, unlike the get and set pairs just above
     * it.
     */
    public static final String PUSH_DOORBELL = "push_doorbell";           //门有谁按了门铃

    /**
     * The radio list has get, delete and add operations, and each request value has a partner with
     * the _resp suffix, giving six constants.
     */
    public static final String GET_USER_RADIO = "get_user_radio";             //主动请求电台列表
    public static final String GET_USER_RADIO_RESP = "get_user_radio_resp";
    public static final String DELETE_USER_RADIO = "delete_user_radio";
    public static final String DELETE_USER_RADIO_RESP = "delete_user_radio_resp";
    public static final String ADD_USER_RADIO = "add_user_radio";
    public static final String ADD_USER_RADIO_RESP = "add_user_radio_resp";

    /**
     * The message list has four operations, get, delete, add and modify, each paired with a _resp
     * value, for eight constants in all.
     */
    public static final String GET_CC_MESSAGE = "get_cc_message";             //主动请求CC留言列表
    public static final String GET_CC_MESSAGE_RESP = "get_cc_message_resp";
    public static final String DELETE_CC_MESSAGE = "delete_cc_message";
    public static final String DELETE_CC_MESSAGE_RESP = "delete_cc_message_resp";
    public static final String ADD_CC_MESSAGE = "add_cc_message";
    public static final String ADD_CC_MESSAGE_RESP = "add_cc_message_resp";
    public static final String MODIFY_CC_MESSAGE = "modify_cc_message";
    public static final String MODIFY_CC_MESSAGE_RESP = "modify_cc_message_resp";


    /**
     * Leaving a family stands alone as a pair, separate from the add and delete member constants
     * below, and its value differs from delete_family_member.
     */
    public static final String QUIT_FAMILY_MEMBER = "quit_family_member";
    public static final String QUIT_FAMILY_MEMBER_RESP = "quit_family_member_resp";

    /**
     * Allowing and disabling joins are two separate request types, each with its own reply value,
     * not one toggle event carrying a flag.
     */
    public static final String ALLOW_JOIN = "allow_join";
    public static final String ALLOW_JOIN_RESP = "allow_join_resp";
    public static final String DISABLE_JOIN = "disable_join";
    public static final String DISABLE_JOIN_RESP = "disable_join_resp";
    /**
     * Reading family info and adding or deleting members sit together here, and each request is
     * paired with a _resp value.
     */
    public static final String GET_FAMILY_INFO = "get_family_info";
    public static final String GET_FAMILY_INFO_RESP = "get_family_info_resp";
    public static final String ADD_FAMILY_MEMBER = "add_family_member";
    public static final String ADD_FAMILY_MEMBER_RESP = "add_family_member_resp";
    public static final String DELETE_FAMILY_MEMBER = "delete_family_member";
    public static final String DELETE_FAMILY_MEMBER_RESP = "delete_family_member_resp";

    /**
     * The video call request and reply strings are independent of the camera watch and recording
     * strings declared further down.
     */
    public static final String VIDEO_CALL = "video_call";
    public static final String VIDEO_CALL_RESP = "video_call_resp";

    /**
     * Camera file get and delete form two request and reply pairs. DELETE_EVENT_FILE below is a
     * third, separate value, not an alias.
     */
    public static final String GET_CAMERA_FILE = "get_camera_file";
    public static final String GET_CAMERA_FILE_RESP = "get_camera_file_resp";
    public static final String DELETE_CAMERA_FILE = "delete_camera_file";
    public static final String DELETE_CAMERA_FILE_RESP = "delete_camera_file_resp";
    public static final String DELETE_EVENT_FILE = "delete_event_file";
    public static final String DELETE_EVENT_FILE_RESP = "delete_event_file_resp";

    /**
     * The file URL request and the sound load get and set pairs each follow the request plus _resp
     * pattern.
     */
    public static final String GET_FILE_URL = "get_file_url";
    public static final String GET_FILE_URL_RESP = "get_file_url_resp";
    public static final String SET_SOUND_LOAD = "set_sound_load";
    public static final String SET_SOUND_LOAD_RESP = "set_sound_load_resp";
    public static final String GET_SOUND_LOAD = "get_sound_load";
    public static final String GET_SOUND_LOAD_RESP = "get_sound_load_resp";
    public static final String PLAY_SOUND = "play_sound";
    public static final String PLAY_SOUND_RESP = "play_sound_resp";

    /**
     * VOICE_CONTROL is a different value from GET_DEVICE_VOICE_CONTROL_NOTICE further down, even
     * though both names contain VOICE_CONTROL.
     */
    public static final String VOICE_CONTROL = "voice_control";
    public static final String VOICE_CONTROL_RESP = "voice_control_resp";

    /**
     * Watching the camera and taking a manual photo are separate request types. Starting and
     * stopping a recording follow as two more pairs.
     */
    public static final String START_WATCH_CAMERA = "start_watch_camera";
    public static final String START_WATCH_CAMERA_RESP = "start_watch_camera_resp";
    public static final String MANUAL_RECORD_PHOTO = "manual_record_photo";
    public static final String MANUAL_RECORD_PHOTO_RESP = "manual_record_photo_resp";


    public static final String START_RECORD_VIDEO = "start_record_video";
    public static final String START_RECORD_VIDEO_RESP = "start_record_video_resp";

    public static final String STOP_RECORD_VIDEO = "stop_record_video";
    public static final String STOP_RECORD_VIDEO_RESP = "stop_record_video_resp";
    /**
     * Radio control and reading the current radio are separate from the user radio list operations
     * declared near the top.
     */
    public static final String CONTROL_RADIO = "control_radio";
    public static final String CONTROL_RADIO_RESP = "control_radio_resp";
    public static final String GET_CURRENT_RADIO = "get_current_radio";
    public static final String GET_CURRENT_RADIO_RESP = "get_current_radio_resp";
    public static final String GET_USER_TRANSACTION = "get_user_transaction";
    public static final String GET_USER_TRANSACTION_RESP = "get_user_transaction_resp";
    /**
     * The name is spelled DEIETE and the constant comes before its request constant. Its value
     * still carries the usual _resp suffix added to delete_user_transaction.
     */
    public static final String DEIETE_USER_TRANSACTION_RESP = "delete_user_transaction_resp";

    /**
     * Declaration order has no effect: each field is set from its own literal, so interleaved
     * request and reply lines, like these, can be moved without changing any value.
     */
    public static final String DELETE_USER_TRANSACTION = "delete_user_transaction";
    public static final String MODIFY_USER_TRANSACTION = "modify_user_transaction";
    public static final String ADD_USER_TRANSACTION = "add_user_transaction";
    public static final String MODIFY_USER_TRANSACTION_RESP = "modify_user_transaction_resp";
    public static final String ADD_USER_TRANSACTION_RESP = "add_user_transaction_resp";
    /**
     * The alarm switch pair is separate from the alarm event and alarm time constants that appear
     * later in the class.
     */
    public static final String ALARM_SWITCH = "alarm_switch";
    public static final String ALARM_SWITCH_RESP = "alarm_switch_resp";
    /**
     * The smart control log and list are read with two distinct request values. Add, modify and
     * delete for smart control are declared further down.
     */
    public static final String GET_SMART_CONTROL_LOG = "get_smart_control_log";
    public static final String GET_SMART_CONTROL_LOG_RESP = "get_smart_control_log_resp";
    public static final String GET_SMART_CONTROL_LIST = "get_smart_control_list";
    public static final String GET_SMART_CONTROL_LIST_RESP = "get_smart_control_list_resp";
    /**
     * The room operations cover modify, add, get and delete, and each request has a matching _resp
     * constant next to it.
     */
    public static final String MODIFY_USER_ROOM = "modify_user_room";
    public static final String MODIFY_USER_ROOM_RESP = "modify_user_room_resp";
    public static final String ADD_USER_ROOM = "add_user_room";
    public static final String ADD_USER_ROOM_RESP = "add_user_room_resp";
    public static final String GET_USER_ROOM = "get_user_room";
    public static final String GET_USER_ROOM_RESP = "get_user_room_resp";
    public static final String DELETE_USER_ROOM = "delete_user_room";
    public static final String DELETE_USER_ROOM_RESP = "delete_user_room_resp";
    public static final String DELETE_SMART_CONTROL = "delete_smart_control";
    public static final String DELETE_SMART_CONTROL_RESP = "delete_smart_control_resp";
    public static final String MODIFY_SMART_CONTROL = "modify_smart_control";
    public static final String MODIFY_SMART_CONTROL_RESP = "modify_smart_control_resp";
    public static final String ADD_SMART_CONTROL = "add_smart_control";
    public static final String ADD_SMART_CONTROL_RESP = "add_smart_control_resp";
    /**
     * delete_timer and delete_timer_switch are different strings, as are modify_timer and
     * modify_timer_switch. Matching one never matches the other, because the comparison is on the
     * whole string.
     */
    public static final String DELETE_TIMER = "delete_timer";
    public static final String DELETE_TIMER_RESP = "delete_timer_resp";
    public static final String GET_TIMER_SWITCH_LIST = "get_timer_switch_list";
    public static final String GET_TIMER_SWITCH_LIST_RESP = "get_timer_switch_list_resp";
    public static final String MODIFY_TIMER = "modify_timer";
    public static final String MODIFY_TIMER_RESP = "modify_timer_resp";
    public static final String ADD_TIMER = "add_timer";
    public static final String ADD_TIMER_RESP = "add_timer_resp";
    /**
     * The user controller operations list some reply constants before their request constants.
     * Only the values pair them; their positions do not.
     */
    public static final String DELETE_USER_CONTROLLER = "delete_user_controller";
    public static final String DELETE_USER_CONTROLLER_RESP = "delete_user_controller_resp";
    public static final String MODIFY_USER_CONTROLLER_RESP = "modify_user_controller_resp";
    public static final String MODIFY_USER_CONTROLLER = "modify_user_controller";
    public static final String ADD_USER_CONTROLLER = "add_user_controller";
    public static final String ADD_USER_CONTROLLER_RESP = "add_user_controller_resp";

    /**
     * The night mode reply is declared ahead of SET_NIGHT_MODE. Night light, with its own get and
     * set pairs further down, uses different strings.
     */
    public static final String SET_NIGHT_MODE_RESP = "set_night_mode_resp";
    public static final String GET_USER_CONTROLLER = "get_user_controller";
    public static final String GET_USER_CONTROLLER_RESP = "get_user_controller_resp";
    public static final String SET_NIGHT_MODE = "set_night_mode";
    /**
     * device_function and controller_function, declared further down, are distinct values, each
     * with its own _resp partner.
     */
    public static final String DEVICE_FUNCTION = "device_function";
    public static final String DEVICE_FUNCTION_RESP = "device_function_resp";
    /**
     * CAMERA_EVENT has no _resp partner here and differs from get_camera_event, which does have
     * one.
     */
    public static final String CAMERA_EVENT = "camera_event";
    //网络未连接
    public static final String CONNECT_MQTT_SERVER_NOT = "connect_mqtt_server_network_is_not";
    //连接成功
    public static final String CONNECT_MQTT_SERVER_SUCCCESS = "connect_mqtt_server_success";
    //连接失败
    public static final String CONNECT_MQTT_SERVER_FAIL = "connect_mqtt_server_fail";
    //连接断开
    public static final String CONNECT_MQTT_SERVER_DISCONNECT = "connect_mqtt_server_disconnect";
    /**
     * The reply for this request, SET_ALARM_EVENT_RESP, is declared several lines below, after the
     * note and timer switch constants.
     */
    public static final String SET_ALARM_EVENT = "set_alarm_event";
    /**
     * The name shortens the word to DEL, but the value spells out delete_note. DEL_DANCE_MUSIC, by
     * contrast, holds del_dance_music, so neither form can be assumed from the name.
     */
    public static final String DEL_NOTE = "delete_note";
    public static final String DEL_NOTE_RESP = "delete_note_resp";
    public static final String MODIFY_NOTE = "modify_note";
    public static final String MODIFY_NOTE_RESP = "modify_note_resp";
    public static final String ADD_NOTE = "add_note";
    public static final String ADD_NOTE_RESP = "add_note_resp";
    public static final String GET_NOTE_LIST = "get_note_list";
    public static final String GET_NOTE_LIST_RESP = "get_note_list_resp";
    /**
     * The timer switch operations are spread over this block: add and delete are here, and modify
     * comes after the alarm event constants.
     */
    public static final String ADD_TIMER_SWITCH = "add_timer_switch";
    public static final String ADD_TIMER_SWITCH_RESP = "add_timer_switch_resp";
    public static final String DELETE_TIMER_SWITCH = "delete_timer_switch";
    public static final String DELETE_TIMER_SWITCH_RESP = "delete_timer_switch_resp";
    public static final String SET_ALARM_EVENT_RESP = "set_alarm_event_resp";
    public static final String GET_ALARM_EVENT = "get_alarm_event";
    public static final String GET_ALARM_EVENT_RESP = "get_alarm_event_resp";
    public static final String MODIFY_TIMER_SWITCH = "modify_timer_switch";
    public static final String MODIFY_TIMER_SWITCH_RESP = "modify_timer_switch_resp";
    /**
     * The delay switch get and set pairs follow the usual pattern and are separate from the timer
     * switch values.
     */
    public static final String GET_DELAY_SWITCH = "get_delay_switch";
    public static final String GET_DELAY_SWITCH_RESP = "get_delay_switch_resp";
    public static final String SET_DELAY_SWITCH = "set_delay_switch";
    public static final String SET_DELAY_SWITCH_RESP = "set_delay_switch_resp";
    /**
     * The four color light requests are declared first and their four replies after them. Each
     * reply value is still the request value plus _resp.
     */
    public static final String ADD_COLOR_LIGHT = "add_color_light";
    public static final String GET_COLOR_LIGHT_LIST = "get_color_light_list";
    public static final String MODIFY_COLOR_LIGHT = "modify_color_light";
    public static final String DELETE_COLOR_LIGHT = "delete_color_light";
    public static final String ADD_COLOR_LIGHT_RESP = "add_color_light_resp";
    public static final String MODIFY_COLOR_LIGHT_RESP = "modify_color_light_resp";
    public static final String DELETE_COLOR_LIGHT_RESP = "delete_color_light_resp";
    public static final String GET_COLOR_LIGHT_LIST_RESP = "get_color_light_list_resp";
    /**
     * Formatting the card and reading card info are two independent pairs; neither value contains
     * the other.
     */
    public static final String FORMAT_SDCARD = "format_sdcard";
    public static final String FORMAT_SDCARD_RESP = "format_sdcard_resp";
    public static final String GET_SDCARD_INFO = "get_sdcard_info";
    public static final String GET_SDCARD_INFO_RESP = "get_sdcard_info_resp";
    public static final String AUTO_ADJUST_CAMERA = "auto_adjust_camera";
    public static final String AUTO_ADJUST_CAMERA_RESP = "auto_adjust_camera_resp";
    /**
     * The pan and tilt control and the automatic camera adjustment each have their own request and
     * reply strings.
     */
    public static final String CONTROL_PTZ = "control_ptz";
    public static final String CONTROL_PTZ_RESP = "control_ptz_resp";
    /**
     * The ROM update, the update-complete notice and the version query are separate pairs
     * interleaved with the device state pair.
     */
    public static final String DEVICE_UPDATE_ROM = "device_update_rom";
    public static final String GET_DEVICE_STATE = "get_device_state";
    public static final String GET_DEVICE_STATE_RESP = "get_device_state_resp";
    public static final String DEVICE_UPDATE_ROM_RESP = "device_update_rom_resp";
    public static final String GET_DEVICE_VERSION_RESP = "get_device_version_resp";
    public static final String DEVICE_UPDATE_COMPLETE = "device_update_complete";
    public static final String GET_DEVICE_VERSION = "get_device_version";
    public static final String GET_DEVICE_VOICE_CONTROL_NOTICE_RESP = "get_device_voice_control_notice_resp";
    public static final String DEVICE_UPDATE_COMPLETE_RESP = "device_update_complete_resp";
    public static final String GET_DEVICE_VOICE_CONTROL_NOTICE = "get_device_voice_control_notice";
    /**
     * The camera audio and video open, close and stop constants are mixed with the device time
     * pair; only the value text ties each request to its reply.
     */
    public static final String CLOSE_CAMERA_AUDIO_RESP = "close_camera_audio_resp";
    public static final String GET_DEVICE_TIME_RESP = "get_device_time_resp";
    public static final String OPEN_CAMERA_VIDEO = "open_camera_video";
    public static final String GET_DEVICE_TIME = "get_device_time";
    public static final String OPEN_CAMERA_VIDEO_RESP = "open_camera_video_resp";
    public static final String SET_DEVICE_TIME = "set_device_time";
    public static final String GET_CAMERA_EVENT = "get_camera_event";
    public static final String SET_DEVICE_TIME_RESP = "set_device_time_resp";
    public static final String GET_CAMERA_EVENT_RESP = "get_camera_event_resp";
    public static final String CLOSE_CAMERA_AUDIO = "close_camera_audio";
    public static final String UPDATE_USER_VOICE_KEY_WORD_RESP = "update_user_voice_key_word_resp";
    public static final String STOP_CAMERA_VIDEO_RESP = "stop_camera_video_resp";
    /**
     * GET_DEVICE_STATUS_INFO_RESP below holds the same text, get_device_status_resp. Either name
     * matches that string, and a switch cannot list both as case labels, because duplicate case
     * constants do not compile.
     */
    public static final String GET_DEVICE_STATUS_RESP = "get_device_status_resp";
    public static final String GET_USER_VOICE_KEY_WORD_RESP = "get_user_voice_key_word_resp";
    public static final String GET_DEVICE_STATUS_INFO_RESP = "get_device_status_resp";
    /**
     * Same value as GET_DEVICE_STATUS further down, get_device_status, so the two names are
     * interchangeable in comparisons and cannot both be case labels in one switch.
     */
    public static final String GET_DEVICE_STATUS_INFO = "get_device_status";
    public static final String GET_USER_VOICE_KEY_WORD = "get_user_voice_key_word";
    public static final String OPEN_CAMERA_AUDIO = "open_camera_audio";
    /**
     * get_device_status_value is a longer, distinct string. An equals check against
     * get_device_status does not match it, because equals compares the whole string, not a prefix.
     */
    public static final String GET_DEVICE_STATUS_VALUE_RESP = "get_device_status_value_resp";
    public static final String GET_DEVICE_STATUS_VALUE = "get_device_status_value";
    public static final String OPEN_CAMERA_AUDIO_RESP = "open_camera_audio_resp";
    public static final String UPDATE_USER_VOICE_KEY_WORD = "update_user_voice_key_word";
    public static final String STOP_CAMERA_VIDEO = "stop_camera_video";
    public static final String SET_VIDEO_QUALITY = "set_video_quality";
    public static final String SET_VIDEO_QUALITY_RESP = "set_video_quality_resp";
    public static final String GET_DEVICE_STATUS = "get_device_status";
    /**
     * Light brightness and light color each have get and set pairs, four pairs in all, with some
     * replies declared before their requests.
     */
    public static final String SET_LIGHT_BRIGHTNESS = "set_light_brightness";
    public static final String SET_LIGHT_BRIGHTNESS_RESP = "set_light_brightness_resp";
    public static final String SET_LIGHT_COLOR = "set_light_color";
    public static final String SET_LIGHT_COLOR_RESP = "set_light_color_resp";
    public static final String GET_LIGHT_BRIGHTNESS = "get_light_brightness";
    public static final String GET_LIGHT_BRIGHTNESS_RESP = "get_light_brightness_resp";
    public static final String GET_LIGHT_COLOR_RESP = "get_light_color_resp";
    public static final String GET_LIGHT_COLOR = "get_light_color";
    public static final String GET_NIGHT_LIGHT = "get_night_light";
    /**
     * The value must be matched exactly as written here, including paramter. The same holds for
     * GET_VIDEO_PARAMTER further down.
     */
    public static final String GET_VOICE_PARAMTER = "get_voice_paramter";
    public static final String GET_VOICE_PARAMTER_RESP = "get_voice_paramter_resp";
    public static final String SET_NIGHT_LIGHT = "set_night_light";
    public static final String SET_NIGHT_LIGHT_RESP = "set_night_light_resp";
    public static final String GET_NIGHT_LIGHT_RESP = "get_night_light_resp";
    /**
     * The controller function reply is declared before CONTROLLER_FUNCTION, with the broadcast
     * pair in between.
     */
    public static final String CONTROLLER_FUNCTION_RESP = "controller_function_resp";
    public static final String GET_BROADCAST = "get_broadcast";
    public static final String GET_BROADCAST_RESP = "get_broadcast_resp";
    public static final String CONTROLLER_FUNCTION = "controller_function";
    /**
     * Uploading and downloading IR codes are separate pairs, and each reply value adds _resp to
     * its own request.
     */
    public static final String UPLOAD_IR_CODE = "upload_ir_code";
    public static final String UPLOAD_IR_CODE_RESP = "upload_ir_code_resp";
    /**
     * The user device list and the system device list, declared further down, are different
     * request strings with different replies.
     */
    public static final String GET_USER_DEVICE_LIST = "get_user_device_list";
    public static final String GET_USER_DEVICE_LIST_RESP = "get_user_device_list_resp";
    public static final String DOWNLOAD_IR_CODE = "download_ir_code";
    public static final String DOWNLOAD_IR_CODE_RESP = "download_ir_code_resp";
    /**
     * The reply delete_device_resp is declared further down. DELETE_DEVICE_NOTICE_MSG is a
     * different value with no _resp partner here.
     */
    public static final String DELETE_DEVICE = "delete_device";
    public static final String MODIFY_DEVICE_NAME = "modify_device_name";
    public static final String MODIFY_DEVICE_NAME_RESP = "modify_device_name_resp";
    public static final String MODIFY_DEVICE_ROOM = "modify_device_room";
    public static final String MODIFY_DEVICE_ROOM_RESP = "modify_device_room_resp";
    /**
     * Device info, device data and device data info are three distinct request strings, each with
     * its own reply, despite their overlapping names.
     */
    public static final String GET_DEVICE_INFO = "get_device_info";
    public static final String GET_DEVICE_INFO_RESP = "get_device_info_resp";
    public static final String GET_DEVICE_DATA = "get_device_data";
    public static final String GET_DEVICE_DATA_RESP = "get_device_data_resp";
    /**
     * The device config get and set requests are declared before both of their replies.
     */
    public static final String GET_DEVICE_CONFIG = "get_device_config";
    public static final String SET_DEVICE_CONFIG = "set_device_config";
    public static final String GET_DEVICE_CONFIG_RESP = "get_device_config_resp";
    public static final String SET_DEVICE_CONFIG_RESP = "set_device_config_resp";
    public static final String GET_DEVICE_DATA_INFO_RESP = "get_device_data_info_resp";
    public static final String GET_SYSTEM_DEVICE_LIST = "get_system_device_list";
    public static final String GET_DEVICE_DATA_INFO = "get_device_data_info";
    public static final String GET_DEVICE_FUNCTION_INFO_RESP = "get_device_function_info_resp";
    public static final String GET_SYSTEM_DEVICE_LIST_RESP = "get_system_device_list_resp";
    public static final String GET_DEVICE_FUNCTION_INFO = "get_device_function_info";
    public static final String DELETE_DEVICE_NOTICE_MSG = "delete_device_notice_msg";
    public static final String DELETE_DEVICE_RESP = "delete_device_resp";
    /**
     * Removing an authorized user, authorizing a device and listing device users form three pairs,
     * declared out of order around each other.
     */
    public static final String DELETE_DEVICE_AUTHORIZE_USER = "delete_device_authorize_user";
    public static final String DEVICE_AUTHORIZE = "device_authorize";
    public static final String GET_DEVICE_USER = "get_device_user";
    public static final String GET_DEVICE_USER_RESP = "get_device_user_resp";
    public static final String DELETE_DEVICE_AUTHORIZE_USER_RESP = "delete_device_authorize_user_resp";
    public static final String GET_SUB_DEVICE = "get_sub_device";
    public static final String DEVICE_AUTHORIZE_RESP = "device_authorize_resp";
    /**
     * The power-off time set and get pairs share this block with the sub-device add and get
     * constants; the values keep them apart.
     */
    public static final String SET_POWER_OFF_TIME = "set_power_off_time";
    public static final String GET_POWER_OFF_TIME = "get_power_off_time";
    public static final String GET_POWER_OFF_TIME_RESP = "get_power_off_time_resp";
    public static final String ADD_SUB_DEVICE = "add_sub_device";
    public static final String SET_POWER_OFF_TIME_RESP = "set_power_off_time_resp";
    public static final String GET_SUB_DEVICE_RESP = "get_sub_device_resp";
    public static final String ADD_SUB_DEVICE_RESP = "add_sub_device_resp";
    /**
     * The sub-device status, delete and modify requests each have a _resp partner within a few
     * lines.
     */
    public static final String GET_SUB_DEVICE_STATUS = "get_sub_device_status";
    public static final String DELETE_SUB_DEVICE = "delete_sub_device";
    public static final String GET_SUB_DEVICE_STATUS_RESP = "get_sub_device_status_resp";
    public static final String DELETE_SUB_DEVICE_RESP = "delete_sub_device_resp";
    public static final String MODIFY_SUB_DEVICE = "modify_sub_device";
    public static final String MODIFY_SUB_DEVICE_RESP = "modify_sub_device_resp";
    /**
     * Song list operations cover getting lists, getting songs from a list, and adding, modifying
     * and deleting lists and list entries, each with a reply value.
     */
    public static final String GET_SONG_LIST = "get_song_list";
    public static final String GET_SONG_LIST_RESP = "get_song_list_resp";
    public static final String GET_SONG_FROM_LIST = "get_song_from_list";
    public static final String GET_SONG_FROM_LIST_RESP = "get_song_from_list_resp";
    public static final String ADD_SONG_LIST = "add_song_list";
    public static final String ADD_SONG_LIST_RESP = "add_song_list_resp";
    public static final String ADD_SONG_TO_LIST_RESP = "add_song_to_list_resp";
    public static final String MODIFY_SONG_LIST = "modify_song_list";
    public static final String ADD_SONG_TO_LIST = "add_song_to_list";
    /**
     * The dance music constants use del in both the DEL name and its value, while the favorite
     * song constants use delete in both.
     */
    public static final String ADD_DANCE_MUSIC = "add_dance_music";
    public static final String DEL_DANCE_MUSIC = "del_dance_music";
    public static final String ADD_FAVORITE_SONG = "add_favorite_song";
    public static final String DELETE_FAVORITE_SONG = "delete_favorite_song";
    public static final String DELETE_SONG_FROM_LIST = "delete_song_from_list";
    public static final String MODIFY_SONG_LIST_RESP = "modify_song_list_resp";
    public static final String DELETE_SONG_LIST = "delete_song_list";
    public static final String DELETE_FAVORITE_SONG_RESP = "delete_favorite_song_resp";
    public static final String ADD_FAVORITE_SONG_RESP = "add_favorite_song_resp";
    public static final String DELETE_SONG_LIST_RESP = "delete_song_list_resp";
    public static final String MODIFY_DANCE_MUSIC = "modify_dance_music";
    public static final String MODIFY_DANCE_MUSIC_RESP = "modify_dance_music_resp";
    public static final String GET_DANCE_MUSIC = "get_dance_music";
    public static final String GET_FAVORITE_SONG = "get_favorite_song";
    public static final String ADD_DANCE_MUSIC_RESP = "add_dance_music_resp";
    public static final String GET_FAVORITE_SONG_RESP = "get_favorite_song_resp";
    public static final String DEL_DANCE_MUSIC_RESP = "del_dance_music_resp";
    public static final String GET_DANCE_MUSIC_RESP = "get_dance_music_resp";
    public static final String DELETE_SONG_FROM_LIST_RESP = "delete_song_from_list_resp";
    /**
     * get_sub_device_list differs from get_sub_device declared earlier, so each has its own reply
     * constant.
     */
    public static final String GET_SUB_DEVICE_LIST = "get_sub_device_list";
    public static final String GET_SUB_DEVICE_LIST_RESP = "get_sub_device_list_resp";
    /**
     * The value is device_update_info with no _resp suffix, even though the name ends in RESP.
     */
    public static final String DEVICE_UPDATE_INFO_RESP = "device_update_info";
    public static final String DEVICE_EVENT = "device_event";
    /**
     * The value set_device_event leaves out the ADULT word in the name, and its partner below
     * holds set_device_event_resp.
     */
    public static final String ADULT_SET_DEVICE_EVENT = "set_device_event";
    public static final String ADULT_SET_DEVICE_EVENT_RESP = "set_device_event_resp";
    /**
     * DEVICE_PUSH_MSG and USER_NOTICE_MSG have no _resp partners in this class, while DEVICE_EVENT
     * does, a few lines below.
     */
    public static final String DEVICE_PUSH_MSG = "device_push_msg";
    public static final String USER_NOTICE_MSG = "user_notice_msg";
    public static final String DEVICE_EVENT_RESP = "device_event_resp";
    public static final String ADD_DEVICE = "add_device";
    public static final String ADD_DEVICE_RESP = "add_device_resp";
    /**
     * The event log and event info requests for devices, and the event log request for
     * sub-devices, each pair with a _resp value.
     */
    public static final String GET_DEVICE_EVENT_LOG = "get_device_event_log";
    public static final String GET_DEVICE_EVENT_INFO = "get_device_event_info";
    public static final String GET_DEVICE_EVENT_LOG_RESP = "get_device_event_log_resp";
    public static final String GET_DEVICE_EVENT_INFO_RESP = "get_device_event_info_resp";
    public static final String GET_SUB_DEVICE_EVENT_LOG = "get_sub_device_event_log";
    /**
     * The sound type pair and the radio volume pair are interleaved here, with get_sound_type
     * declared after set_sound_type.
     */
    public static final String SET_SOUND_TYPE = "set_sound_type";
    public static final String SET_SOUND_TYPE_RESP = "set_sound_type_resp";
    public static final String GET_SUB_DEVICE_EVENT_LOG_RESP = "get_sub_device_event_log_resp";
    public static final String SET_RADIO_VOLUME = "set_radio_volume";
    public static final String SET_RADIO_VOLUME_RESP = "set_radio_volume_resp";
    public static final String GET_SOUND_TYPE = "get_sound_type";
    public static final String GET_SOUND_TYPE_RESP = "get_sound_type_resp";

    /**
     * close_clocks and clocks are different words inside these values, so the get and set pair
     * here does not match the clocks list operations below.
     */
    public static final String GET_CLOSE_CLOCKS = "get_close_clocks";
    public static final String GET_CLOSE_CLOCKS_RESP = "get_close_clocks_resp";
    public static final String SET_CLOSE_CLOCKS = "set_close_clocks";
    public static final String SET_CLOSE_CLOCKS_RESP = "set_close_clocks_resp";
    /**
     * Reading video parameters has a single get pair. The video quality setting declared earlier
     * is a separate value.
     */
    public static final String GET_VIDEO_PARAMTER = "get_video_paramter";
    public static final String GET_VIDEO_PARAMTER_RESP = "get_video_paramter_resp";


    /**
     * The alarm time operations cover delete, modify and add, with each reply declared next to its
     * request, sometimes before it.
     */
    public static final String DELETE_ALARM_TIME = "delete_alarm_time";
    public static final String DELETE_ALARM_TIME_RESP = "delete_alarm_time_resp";
    public static final String MODIFY_ALARM_TIME_RESP = "modify_alarm_time_resp";
    public static final String MODIFY_ALARM_TIME = "modify_alarm_time";
    public static final String ADD_ALARM_TIME_RESP = "add_alarm_time_resp";
    public static final String ADD_ALARM_TIME = "add_alarm_time";
    public static final String GET_ALARM_TIME_LIST_RESP = "get_alarm_time_list_resp";

    /**
     * The list request for alarm times sits after a blank line, apart from its reply, which is
     * declared just above.
     */
    public static final String GET_ALARM_TIME_LIST = "get_alarm_time_list";
    /**
     * The clocks operations get, add, modify and delete are listed with replies first; each reply
     * is the request value plus _resp.
     */
    public static final String DELETE_CLOCKS_RESP = "delete_clocks_resp";
    public static final String GET_CLOCKS_LIST_RESP = "get_clocks_list_resp";
    public static final String GET_CLOCKS_LIST = "get_clocks_list";
    public static final String MODIFY_CLOCKS_RESP = "modify_clocks_resp";
    public static final String ADD_CLOCKS_RESP = "add_clocks_resp";
    public static final String MODIFY_CLOCKS = "modify_clocks";
    public static final String DELETE_CLOCKS = "delete_clocks";
    public static final String ADD_CLOCKS = "add_clocks";

    /**
     * The robot info add pair closes the class and follows the same request plus _resp rule.
     */
    public static final String ADD_ROBOT_INFO = "add_robot_info";
    public static final String ADD_ROBOT_INFO_RESP = "add_robot_info_resp";



}
