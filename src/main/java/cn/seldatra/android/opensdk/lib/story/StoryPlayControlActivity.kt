/*
 * Sends previous, toggle and next through IDYPlayerController, and shows the name of the chapter
 * at IDYAudioPlayerService.playPosition in its playlist. The commands return nothing and the
 * position changes elsewhere. For that reason the name is read again on every resume and on every
 * broadcast received while the screen is in front.
 */
package cn.seldatra.android.opensdk.lib.story

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.TextView
import cn.seldatra.android.opensdk.R
import cn.seldatra.android.opensdk.lib.BaseActivity
import cn.seldatra.android.opensdk.lib.broadcast.BroadCaseManager
import cn.seldatra.android.opensdk.lib.play.IDYAudioPlayerService
import cn.seldatra.android.opensdk.lib.play.IDYPlayerController
import cn.seldatra.android.opensdk.lib.view.TitleBar

/**
 * Player screen: the chapter playing, previous, play/pause and next.
 */
class StoryPlayControlActivity : BaseActivity() {
    /** The service switches chapter after the command arrives and then tells the screen. */
    private val chapterReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) = showChapterTitle()
    }

    override fun getLayoutId(): Int = R.layout.idy_activity_play_control

    override fun initPage(view: View) {
        val titleBar = findViewById<TitleBar>(R.id.idy_title)
        titleBar.setLeftImageResource(R.drawable.ic_back)
        titleBar.setLeftClickListener(View.OnClickListener { finish() })
        findViewById<View>(R.id.idy_play_previous).setOnClickListener { IDYPlayerController.previous(this) }
        findViewById<View>(R.id.idy_play_toggle).setOnClickListener { IDYPlayerController.toggle(this) }
        findViewById<View>(R.id.idy_play_next).setOnClickListener { IDYPlayerController.next(this) }
    }

    override fun getData() {
    }

    override fun onResume() {
        super.onResume()
        // The receiver is registered here and removed in onPause, so broadcasts sent while the
        // screen is hidden are missed. Reading the title right after registering catches up on
        // them.
        BroadCaseManager.registerReceiver(chapterReceiver, IntentFilter("com.appshare.android.ilisten.media.action.listening.COMMAND"))
        showChapterTitle()
    }

    override fun onPause() {
        BroadCaseManager.unRegisterReceiver(chapterReceiver)
        super.onPause()
    }

    /**
     * A missing chapter list or a position outside it shows an empty title.
     */
    private fun showChapterTitle() {
        findViewById<TextView>(R.id.idy_play_title).text =
                IDYAudioPlayerService.playlist.chapters?.getOrNull(IDYAudioPlayerService.playPosition)?.chapter_name ?: ""
    }
}
