/*
 * Runs audio playback of a chapter list as a background Android service, driving the shared
 * IDYAudioPlayer singleton through integer commands read from the "media_commad" intent extra.
 * Playback state lives in the companion object (status, playlist, playPosition, playItem and the
 * timing fields), so other code reads it without binding. onStartCommand requests audio focus when
 * needed and dispatches each command; next and previous go through getPlayPosition to choose an
 * index, then findMarkBeforePlay stores it and calls begin, which plays the chapter URL. Wake and
 * Wi-Fi locks are taken in onCreate and released in onDestroy; phone calls and focus loss pause
 * playback, and an ongoing notification sends commands 18, 15 and 19 back to the service.
 */
package cn.seldatra.android.opensdk.lib.play

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.PowerManager
import android.support.v4.app.NotificationCompat
import android.support.v4.content.LocalBroadcastManager
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.util.Log
import android.webkit.URLUtil
import android.widget.RemoteViews

import cn.seldatra.android.opensdk.R
import cn.seldatra.android.opensdk.lib.IDYCommon
import cn.seldatra.android.opensdk.lib.audioinfo.AudioInfoBean
import cn.seldatra.android.opensdk.lib.net.trace.AppTrace
import cn.seldatra.android.opensdk.lib.play.IDYPlayerController.PlayControlFlag
import cn.seldatra.android.opensdk.lib.story.StoryPlayControlActivity
import cn.seldatra.android.opensdk.lib.utils.StringUtils
import cn.seldatra.android.opensdk.lib.utils.ToastUtils

class IDYAudioPlayerService : Service() {
    /**
     * Created and acquired once in acquireWakeLock, then released and cleared in releaseWakeLock
     * from onDestroy.
     */
    internal var mWakeLock: PowerManager.WakeLock? = null//获得电源锁
    private var wifiLock: WifiManager.WifiLock? = null
    /**
     * Values stored in the companion status field; STOP_LOADING is held only while stopLoading
     * stops the player, then it becomes IDLE.
     */
    enum class Status {
        IDLE,
        PAUSE,
        PLAY,
        STOP,
        LOADING,
        STOP_LOADING
    }

    /**
     * Read by getPlayPosition to decide how next and previous move through playlist.chapters.
     */
    enum class MusicMode {
        SINGLE_CYCLE,
        LIST_CYCLE,
        LIST_RANDOM
    }

    /**
     * 获取WifiLock
     */
    private fun takeWifiLock() {
        // The lock is created once and cached; because it is not reference counted, calling
        // acquire again does not stack, and a single release frees it.
        if (wifiLock == null) { // 锁定
            val manager = applicationContext
                    .getSystemService(Service.WIFI_SERVICE) as WifiManager
            wifiLock = manager.createWifiLock("SwiFTP")
            wifiLock!!.setReferenceCounted(false)
        }
        wifiLock!!.acquire()
    }

    /**
     * 释放锁定的WifiLock
     */
    private fun releaseWifiLock() {
        // The field is cleared only after a held lock is released; a lock that is not held stays
        // cached and is reused by takeWifiLock.
        if (null != wifiLock) {
            if (wifiLock?.isHeld!!) {
                wifiLock!!.release()
                wifiLock = null
            }
        }
    }
    /**
     * 获取电源锁，保持该服务在屏幕熄灭时仍然获取CPU时，保持运行
     */
    private fun acquireWakeLock() {
        // Only builds and acquires a lock when none is cached, so repeated calls never take a
        // second lock; the partial wake lock keeps the CPU running with the screen off.
        if (mWakeLock == null) {
            val app = IDYCommon.application
            val pm = app!!.getSystemService(Context.POWER_SERVICE) as PowerManager
            mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK or PowerManager.ON_AFTER_RELEASE, javaClass.name)
            if (mWakeLock != null) {
                mWakeLock!!.acquire()
                mWakeLock!!.setReferenceCounted(false)
            }
        }
    }

    /**
     * 释放设备电源锁
     */
    private fun releaseWakeLock() {
        if (null != mWakeLock) {
            // Same rule as releaseWifiLock: the field is cleared only when a held lock is
            // released.
            if (mWakeLock!!.isHeld) {
                mWakeLock!!.release()
                mWakeLock = null
            }
        }
    }

    /**
     * Binding yields no interface; callers control playback through startService intents and the
     * companion fields instead.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    /**
     * Unbinding ends playback and stops the service, as command 2 does.
     */
    override fun onUnbind(intent: Intent): Boolean {
        stop(this)
        return super.onUnbind(intent)
    }

    override fun onRebind(intent: Intent) {
        super.onRebind(intent)
    }

    /**
     * 初始化播放器
     */
    private fun initPlayer() {
        // Resets status to IDLE and, through getAudioPlayer, starts this service if the system
        // does not list it as running.
        val audioPlayer = player
        status = Status.IDLE
        getAudioPlayer(IDYCommon.application)
    }

    /**
     * onCreate runs before any onStartCommand, so the focus listener and audioManager exist before
     * the first requestAudioFocus call; the call listener registered here is removed again in
     * stop.
     */
    override fun onCreate() {
        initPlayer()
        telephonyManager = IDYCommon.application!!.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        telephonyManager!!.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE)
        acquireWakeLock()
        takeWifiLock()
        audioManager = applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        mListener = MyOnAudioFocusChangeListener()
        super.onCreate()
    }

    private var audioManager: AudioManager? = null
    private var mListener: MyOnAudioFocusChangeListener? = null
    /**
     * Starts true so the first playing command asks for focus; a granted request sets it false,
     * and only a permanent loss sets it true again.
     */
    private var isAudioFoucsLoss = true

    private inner class MyOnAudioFocusChangeListener : AudioManager.OnAudioFocusChangeListener {

        override fun onAudioFocusChange(focusChange: Int) {
            when (focusChange) {
                // Permanent loss pauses active playback, marks the pause as user-made so a later
                // AUDIOFOCUS_GAIN does not resume it, then stops the whole service.
                AudioManager.AUDIOFOCUS_LOSS -> {
                    isAudioFoucsLoss = true
                    if (status == Status.PLAY || status == Status.LOADING) {
                        IDYPlayerController.pausePlay(this@IDYAudioPlayerService)
                    }
                    IDYPlayerController.isUserPauseAudio = true
                    stop(this@IDYAudioPlayerService)
                }
                // Transient loss only pauses and leaves isUserPauseAudio alone, so the
                // AUDIOFOCUS_GAIN branch can resume playback.
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT, AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                    if (status == Status.PLAY || status == Status.LOADING) {
                        IDYPlayerController.pausePlay(this@IDYAudioPlayerService)
                    }
                }
                // Resumes only a paused player that the user did not pause.
                AudioManager.AUDIOFOCUS_GAIN -> {
                    if (status == Status.PAUSE) {
                        if (!IDYPlayerController.isUserPauseAudio) {
                            IDYPlayerController.continuePlay(this@IDYAudioPlayerService)
                        }
                    }
                }
            }
        }
    }

    /**
     * 重写onStartCommand
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        try {
            if (intent != null) {
                // A missing extra gives -1, which matches no branch below but is still not one of
                // the excluded codes, so it can trigger a focus request.
                val commad = intent.getIntExtra("media_commad", -1)
                //除暂停、停止、显示通知条外的命令需要请求音频焦点
                if (isAudioFoucsLoss && 3 != commad && 2 != commad
                        && 8 != commad) {
                    val result = audioManager!!.requestAudioFocus(mListener
                            ,AudioManager.STREAM_MUSIC,AudioManager.AUDIOFOCUS_GAIN);
                    if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                        Log.e("MyOnAudioFocus", "requestAudioFocus successfully.")
                        isAudioFoucsLoss = false;
                    }else{
                         Log.e("MyOnAudioFocus", "requestAudioFocus failed.")
                    }
                }
                when (commad) {
                    // Plays the chapter at the current playPosition, clearing the user-pause flag
                    // so focus gain may resume it later.
                    1 -> {//准备播放
                        Log.e("zzj_onItemClick","begin BEGIN_PRE_URL:")
                        IDYPlayerController.isUserPauseAudio = false
                        begin()
                    }
                    2 -> {//停止
                        stop(this)
                    }
                    3 -> {//暂停
                        val showNotification = intent.getBooleanExtra("media_show_notification", true)
                        pauseService()
                    }
                    4 -> {//继续播放
                        IDYPlayerController.isUserPauseAudio = false
                        playService()
                    }
                    5 -> {//拖动进度条
                        // progress is compared with IDYAudioPlayer.duration in seekToService, so
                        // it uses the same units.
                        val progress = intent.getIntExtra("media_seekto", 0)
                        seekToService(IDYCommon.application!!, progress)
                    }
                    8 -> {//通知条显示播放状态
                        notification(this, status)
                    }
                    14 -> {//下一首
                        IDYPlayerController.isUserPauseAudio = false
                        // isSingle only changes the result in SINGLE_CYCLE mode; isAntoNext
                        // selects the AUTONEXT flag instead of NEXT.
                        val isSingle = intent.getBooleanExtra("media_next_is_single", false)
                        val isAntoNext = intent.getBooleanExtra("media_is_auto_next", false)
                        playNext(isSingle, isAntoNext)
                    }
                    21 -> {//上一首
                        IDYPlayerController.isUserPauseAudio = false
                        playPrevious()
                    }
                    // In LOADING or IDLE neither branch runs and only the notification is
                    // refreshed with the unchanged status.
                    15 -> {//播放/暂停切换
                        if (status == Status.PAUSE) {
                            IDYPlayerController.isUserPauseAudio = false
                            playService()
                        } else if (status == Status.PLAY) {
                            IDYPlayerController.isUserPauseAudio = true
                            pauseService()
                        }
                        notification(this, status)
                    }
                    // Reports the finished chapter with its played seconds before advancing;
                    // playNext is called as a manual next, not with the AUTONEXT flag.
                    18 -> {//播放完成，切到下一首
                        if (playItem.audio_id != 0) {
                            AppTrace.audioPlayConrtol("", "stopped", "" + playItem.audio_id, "" + playItem.chapter_id, "" + currentPlaySecond, "")
                        }
                        IDYPlayerController.isUserPauseAudio = false
                        playNext(false, false)
                        notification(this, status)
                    }
                    19 -> {//关闭
                        stop(this)
                        val manager = IDYCommon.application!!.getSystemService(
                                Context.NOTIFICATION_SERVICE) as NotificationManager
                        // Cancels by the same id, R.string.app_name, that notification() posts
                        // with.
                        manager.cancel(R.string.app_name)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The base Service result is returned for every command, including ones that threw and
        // were caught above.
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Shared process-wide state; all instances and outside callers read and write these same
     * fields.
     */
    companion object {
        private var telephonyManager: TelephonyManager? = null
        private val musicNotification: Notification? = null
        private var inCall: Boolean = false
        /**
         * 当前进度
         */
        var currentTime: Int = 0
        var totalTime: Int = 0//播放总时长
        var seekDuration: Int = 0//拖动进度时间
        /**
         * 缓冲进度
         */
        var bufferPercent: Int = 0
        /**
         * seekToService compares it with the seek target to decide between seeking and
         * broadcasting command 12.
         */
        var bufferTime: Int = 0//缓冲时长
        /**
         * 当前播放章节ID
         */
        var playId: Int = 0

        /**
         * 播放器播放模式
         */
        var musicMode: MusicMode = MusicMode.LIST_CYCLE

        var status: Status = Status.IDLE

        /**
         * Its chapters list supplies every playable item and its audio_name is the notification
         * text.
         */
        var playlist: AudioInfoBean.DataBean = AudioInfoBean.DataBean()

        /**
         * Index into playlist.chapters that begin reads; only findMarkBeforePlay changes it in
         * this class.
         */
        var playPosition: Int = 0

        var playItem: AudioInfoBean.DataBean.ChaptersBean

        /**
         * Fetches the singleton on every access rather than caching it.
         */
        private val player: IDYAudioPlayer?
            get() = IDYAudioPlayer.getInstance()

        var loadingPlayId: String = ""

        /**
         * 加载超时处理
         */
        private val loadingTimeOutHandler = Handler()

        fun stopLoading() {
            status = Status.STOP_LOADING
            playId = 0
            Log.i("hcy","stopLoading playId:" + playId)
            currentTime = 0
            if (player != null) {
                player!!.stop()
            }
            status = Status.IDLE
        }

        /**
         * Negative player positions are reported as 0.
         */
        val currentPosition: Int
            get() = if (player != null && 0 <= IDYAudioPlayer.currentPosition)
                IDYAudioPlayer.currentPosition
            else
                0

        /**
         * Negative durations are reported as 0, so durationSecond is never negative.
         */
        val duration: Int
            get() = if (player != null && 0 <= IDYAudioPlayer.duration)
                IDYAudioPlayer.duration
            else
                0

        /**
         * Scans the running-service list for this class name; a null or empty list returns false.
         */
        fun isServiceRunning(context: Context): Boolean {
            var isRunning = false
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val serviceList = activityManager
                    .getRunningServices(Integer.MAX_VALUE) ?: return false
            if (serviceList.size == 0) {
                return false
            }
            var i = 0
            val size = serviceList.size
            while (i < size) {
                if (serviceList[i].service.className == IDYAudioPlayerService::class.java.name) {
                    isRunning = true
                    break
                }
                i++
            }
            return isRunning
        }

        /**
         * Returns the index to play next without storing it, or -1 when chapters is null or empty
         * or playPosition is out of range. With 3 chapters at position 2 in LIST_CYCLE, NEXT gives
         * 3, which wraps to 0; PREVIOUS from 0 gives -1, which clamps to 0 rather than wrapping.
         * In SINGLE_CYCLE, NEXT without isSingle advances the same way, while AUTONEXT, or NEXT
         * with isSingle, returns the same index so the chapter replays.
         */
        fun getPlayPosition(flag: PlayControlFlag, musicMode: MusicMode, isSingle: Boolean): Int {
            val playlist = playlist.chapters ?: return -1
            // Local copy shadows the companion field, so the caller decides whether to store the
            // result.
            var playPosition = playPosition

            if (playlist.isEmpty() || playlist.size <= playPosition) {
                return -1
            }
            if (musicMode == MusicMode.SINGLE_CYCLE) {
                if (flag == PlayControlFlag.PREVIOUS) {
                    playPosition--

                    if (playPosition < 0 || playlist.size <= playPosition) {
                        playPosition = 0
                    }
                } else if (flag == PlayControlFlag.NEXT && !isSingle) {
                    playPosition++
                    if (playPosition >= playlist.size) {
                        playPosition = 0
                    }
                }
            } else if (musicMode == MusicMode.LIST_CYCLE) {
                if (flag == PlayControlFlag.PREVIOUS) {
                    playPosition--
                    if (playPosition < 0 || playlist.size <= playPosition) {
                        playPosition = 0
                    }
                } else if (flag == PlayControlFlag.NEXT || flag == PlayControlFlag.AUTONEXT) {
                    playPosition++
                    if (playPosition >= playlist.size) {
                        playPosition = 0
                    }
                }
            } else if (musicMode == MusicMode.LIST_RANDOM) {
                // Random mode ignores flag and isSingle and may pick the current chapter again.
                if (playlist.size == 1) {
                    playPosition = 0
                } else {
                    // Math.random() is in [0, 1), so the index stays below size; with 4 chapters,
                    // 0.8 gives 3.
                    playPosition = (Math.random() * playlist.size).toInt()
                }
            }
            return playPosition
        }

        /**
         * Starts the service when it is not listed as running and returns the singleton either
         * way; appContext must not be null.
         */
        fun getAudioPlayer(appContext: Context?): IDYAudioPlayer? {
            if (!isServiceRunning(appContext!!)) {
                val intent = Intent(appContext, IDYAudioPlayerService::class.java)
                appContext.startService(intent)
            }
            return player
        }

        val durationSecond: Int
            get() {
                // Rounds to the nearest second: 2600 gives 3 and 2400 gives 2.
                val totalSecond = Math.round(duration * 1.0f / 1000)
                return totalSecond
            }

        val currentPlaySecond: Int
            get() {
                val playTime = Math.round(currentPosition * 1.0f / 1000)
                return playTime
            }

        /**
         * Falls back to an empty ChaptersBean so playItem is never null before begin first runs.
         */
        init {
            val chapters = playlist.chapters
            val bean = if (chapters != null) chapters[playPosition] else null
            playItem = if (bean != null) bean else AudioInfoBean.DataBean.ChaptersBean()
        }
    }

    /**
     * Posts the playback notification; each button uses its own request code (100, 101, 102),
     * because PendingIntents whose intents differ only in extras would otherwise replace one
     * another.
     */
    private fun notification(service: Service, notifyBarStatus: Status) {
        val content = playlist.audio_name!!
        var view: RemoteViews = getRemoteView(content, notifyBarStatus)
        view.setOnClickPendingIntent(R.id.notification_next,
                PendingIntent.getService(service, 100,
                        Intent(service, IDYAudioPlayerService::class.java).putExtra("media_commad", 18), PendingIntent.FLAG_UPDATE_CURRENT))

        view.setOnClickPendingIntent(R.id.notification_play_status,
                PendingIntent.getService(service, 101,
                        Intent(service, IDYAudioPlayerService::class.java).putExtra("media_commad", 15), PendingIntent.FLAG_UPDATE_CURRENT))

        view.setOnClickPendingIntent(R.id.notification_exit,
                PendingIntent.getService(service, 102,
                        Intent(service, IDYAudioPlayerService::class.java).putExtra("media_commad", 19), PendingIntent.FLAG_UPDATE_CURRENT))

        // Tapping the body opens StoryPlayControlActivity, reusing it when it is already on top.
        view.setOnClickPendingIntent(R.id.notifycation_layout,
                PendingIntent.getActivity(service, 0,
                        Intent(service, StoryPlayControlActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_UPDATE_CURRENT))
        val manager = IDYCommon.application!!.getSystemService(
                Context.NOTIFICATION_SERVICE) as NotificationManager
        // From Android O a notification needs a channel. The id "seldatra" must match the builder's
        // channel id below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = "seldatra"
            val channelName = "示例电台"
            val importance = NotificationManager.IMPORTANCE_LOW
            val channel = NotificationChannel(channelId, channelName, importance)
            channel.description = "no sound"
            channel.setSound(null, null)
            channel.enableLights(false)
            channel.enableVibration(false)
            manager.createNotificationChannel(channel)
        }
        val musicNotification = NotificationCompat.Builder(IDYCommon.application!!, "seldatra")
                .setSmallIcon(R.drawable.push_small)
                .setContent(view)
                .setSound(null)
                .build()
        // Assigned rather than combined, so ongoing is the only flag left on the built
        // notification.
        musicNotification.flags = Notification.FLAG_ONGOING_EVENT
        if (!StringUtils.isEmpty(content)) {
            musicNotification.tickerText = content
        }
        // Posting again with the same id replaces the previous notification instead of adding
        // another.
        manager.notify(R.string.app_name, musicNotification)
    }

    /**
     * 自定义通知条(高版本)
     */
    private fun getRemoteView(content: String, notifyStatus: Status): RemoteViews {
        // "Book - Chapter 3" fills the first and second lines with "Book" and "Chapter 3" and
        // blanks the main line; "A - B - C" shows only A and B. "A - " splits to ["A"] after
        // trailing empties are dropped, so the whole text goes to the main line. Empty content
        // leaves all three text views unset.
        val view = RemoteViews(packageName, R.layout.idy_notification_view_high)
        if (notifyStatus == Status.PLAY) {
            view.setImageViewResource(R.id.notification_play_status,
                    R.drawable.ic_pause_circle_outline_48dp)
        } else {
            view.setImageViewResource(R.id.notification_play_status,
                    R.drawable.ic_play_circle_outline_48dp)
        }
        if (!StringUtils.isEmpty(content)) {
            if (content.contains(" - ")) {
                val detail = content.split(" - ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (detail.size > 1) {
                    view.setTextViewText(R.id.nofivation_content_tv, "")
                    view.setTextViewText(R.id.nofivation_first_content_tv, detail[0])
                    view.setTextViewText(R.id.nofivation_second_content_tv, detail[1])
                    return view
                }
            }
            view.setTextViewText(R.id.nofivation_content_tv, content)
            view.setTextViewText(R.id.nofivation_first_content_tv, "")
            view.setTextViewText(R.id.nofivation_second_content_tv, "")
        }
        return view
    }

    /**
     * inCall remembers that a call interrupted active playback, so only that case resumes when the
     * call ends.
     */
    private val phoneStateListener = object : PhoneStateListener() {
        override fun onCallStateChanged(state: Int, incomingNumber: String?) {

            when (state) {
                TelephonyManager.CALL_STATE_OFFHOOK, TelephonyManager.CALL_STATE_RINGING -> {
                    if (status == Status.PLAY || status == Status.LOADING) {
                        inCall = true
                        this@IDYAudioPlayerService.pauseService()
                    }
                }
                TelephonyManager.CALL_STATE_IDLE -> {
                    if (inCall) {
                        inCall = false
                        // Status is forced to LOADING before playService, which sets PLAY only
                        // when resuming succeeds.
                        status = Status.LOADING
                        this@IDYAudioPlayerService.playService()
                    }
                }
            }
        }
    }

    /**
     * seekToService:进度条拖动后.
     */
    private fun seekToService(context: Context, progress: Int) {
        // Does nothing while duration is 0. With duration 60000, a seek to 59000 gives 60500,
        // which passes the end, so the next chapter plays with single set, which replays the same
        // chapter in SINGLE_CYCLE.
        if (IDYAudioPlayer.duration != 0) {
            if (progress + 1500 > IDYAudioPlayer.duration && IDYAudioPlayer.duration != 0) {
                playNext(true, false)
            } else {
                // A seek past the buffered time is not performed; for example, bufferTime 20000
                // and progress 30000 broadcasts command 12 with duration and currentTime, while
                // bufferTime 0 always seeks directly.
                if (1 <= bufferTime && bufferTime <= progress - 1) {
                    val intent = Intent("com.appshare.android.ilisten.media.action.listening.COMMAND")
                    intent.putExtra("media_commad", 12)
                    intent.putExtra("media_progress_duration", IDYAudioPlayer.duration)
                    intent.putExtra("media_progress_postion", IDYAudioPlayerService.currentTime)
                    LocalBroadcastManager.getInstance(IDYCommon.application!!).sendBroadcast(intent)
                } else {
                    currentTime = progress
                    player!!.seekto(progress)
                }
            }
        }
    }

    /**
     * begin:播放控制层接收播放命令.
     */
    private fun begin() {
        // Loads playItem from playPosition and plays it only when the network is up and the URL is
        // valid; either failure shows a toast and leaves playId and the timing fields unchanged.
        val audioChapters = playlist.chapters
        playItem = audioChapters?.get(playPosition) ?: AudioInfoBean.DataBean.ChaptersBean()
        val audioUrl = playItem.play_url
        val audioChapterId = playItem.chapter_id
        if (NetworkUtils.isNetworkAvailable(IDYCommon.application!!)) {
            if (!URLUtil.isValidUrl(audioUrl)) {
                ToastUtils.showShort(IDYCommon.application, "播放地址错误")
            } else {
                // The timing fields are reset before playUrl so progress readers do not show the
                // previous chapter's values.
                playId = audioChapterId
                Log.i("audioplayservice","realBeginPlay playId:" + playId)
                currentTime = 0
                totalTime = 0
                bufferTime = 0
                val audioPlayer = IDYAudioPlayerService.getAudioPlayer(IDYCommon.application)
                // Passes the chapter id as a string, the current time in milliseconds and the
                // chapter's free flag.
                audioPlayer!!.playUrl(audioUrl, "" + audioChapterId, System.currentTimeMillis().toString(), playItem.isIs_free)
            }
        } else {
            ToastUtils.showShort(IDYCommon.application, "没有网络")
        }
    }

    /**
     * Gives up focus, releases both locks and clears pending handler callbacks before the final
     * stop.
     */
    override fun onDestroy() {
        super.onDestroy()
        audioManager!!.abandonAudioFocus(mListener)
        currentTime = 0
        releaseWakeLock()
        releaseWifiLock()
        loadingTimeOutHandler.removeCallbacksAndMessages(null)
        stop(this)
    }

    /**
     * Stops the player only if it is playing, drops foreground state, stops listening for calls,
     * sets IDLE and asks the service to stop.
     */
    private fun stop(service: Service) {
        playId = 0
        Log.i("hcy","stop playId:" + playId)
        if (player != null && IDYAudioPlayer.mMediaPlayer.isPlaying) {
            player!!.stop()
        }

        service.stopForeground(true)
        telephonyManager!!.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE)
        status = Status.IDLE
        service.stopSelf()
    }

    private fun playPrevious() {
        val previous = IDYAudioPlayerService.getPlayPosition(PlayControlFlag.PREVIOUS, IDYAudioPlayerService.musicMode, false)
        // A -1 from getPlayPosition means there is nothing to move to, so nothing happens.
        if (previous >= 0) {
            findMarkBeforePlay(previous, PlayControlFlag.PREVIOUS)
        }
    }

    /**
     * Both branches differ only in the flag, which decides the index in getPlayPosition and the
     * trace event in findMarkBeforePlay.
     */
    private fun playNext(single: Boolean, isAutoNext: Boolean) {
        var next: Int
        if (isAutoNext) {
            next = IDYAudioPlayerService.getPlayPosition(PlayControlFlag.AUTONEXT, IDYAudioPlayerService.musicMode, single)
            if (next >= 0) {
                findMarkBeforePlay(next, PlayControlFlag.AUTONEXT)
            }
        } else {
            next = IDYAudioPlayerService.getPlayPosition(PlayControlFlag.NEXT, IDYAudioPlayerService.musicMode, single)
            if (next >= 0) {
                findMarkBeforePlay(next, PlayControlFlag.NEXT)
            }
        }
    }

    /**
     * Only chapters with a play_url are played; the old item is traced as stopped before
     * playPosition changes, so the trace uses its id and played seconds.
     */
    private fun findMarkBeforePlay(index: Int, playControlFlag: PlayControlFlag) {
        val audioChapters = playlist.chapters
        val playCurrent = audioChapters?.get(index) ?: AudioInfoBean.DataBean.ChaptersBean()
        if (playCurrent.play_url != null) {
            if (playItem.audio_id != 0) {
                AppTrace.audioPlayConrtol("", "stopped", "" + playItem.audio_id, "" + playItem.chapter_id, "" + currentPlaySecond, "")
            }
            playPosition = index
            begin()
            // Screens that show the chapter read playPosition again on this broadcast.
            LocalBroadcastManager.getInstance(IDYCommon.application!!).sendBroadcast(
                    Intent("com.appshare.android.ilisten.media.action.listening.COMMAND").putExtra("media_commad", 1))
            when (playControlFlag) {
                PlayControlFlag.NEXT ->
                    AppTrace.audioPlayConrtol("play_control_next", "started", "" + playCurrent.audio_id, "" + playCurrent.chapter_id, "0", "")
                PlayControlFlag.PREVIOUS ->
                    AppTrace.audioPlayConrtol("play_control_pre", "started", "" + playCurrent.audio_id, "" + playCurrent.chapter_id, "0", "")
                PlayControlFlag.AUTONEXT ->
                    AppTrace.audioPlayConrtol("auto_next", "started", "" + playCurrent.audio_id, "" + playCurrent.chapter_id, "0", "")
                else -> {
                }
            }
        } else {
            ToastUtils.showShort(IDYCommon.application, "请购买后收听")
        }
    }

    /**
     * Status becomes LOADING instead of PAUSE, so command 15 neither resumes nor pauses after this
     * call.
     */
    private fun pauseService() {
        status = Status.LOADING
        if (player != null) {
            player!!.pause()
        }
    }

    private fun stopPlayer() {
        if (player != null) {
            player!!.stopPlayer()
        }
    }

    /**
     * playService:播放控制命令.
     */
    private fun playService() {
        // A currentTime of 0 restarts the chapter through begin; otherwise play() resumes, and if
        // the media player is still not playing, begin restarts it. Both begin paths return early,
        // so PLAY is set only after a successful resume.
        if (player != null) {
            if (IDYAudioPlayerService.currentTime == 0) {
                begin()
                return
            } else {
                player!!.play()
                if (!IDYAudioPlayer.mMediaPlayer.isPlaying) {
                    begin()
                    return
                }
            }
        }
        status = Status.PLAY
    }

}
