package cn.seldatra.android.opensdk.lib.story

import android.view.View
import android.widget.TextView
import cn.seldatra.android.opensdk.R
import cn.seldatra.android.opensdk.lib.BaseActivity
import cn.seldatra.android.opensdk.lib.play.IDYAudioPlayerService
import cn.seldatra.android.opensdk.lib.play.IDYPlayerController
import cn.seldatra.android.opensdk.lib.view.TitleBar

/**
 * Player screen: the chapter playing, previous, play/pause and next.
 */
class StoryPlayControlActivity : BaseActivity() {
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
        findViewById<TextView>(R.id.idy_play_title).text =
                IDYAudioPlayerService.playlist.chapters?.getOrNull(IDYAudioPlayerService.playPosition)?.chapter_name ?: ""
    }
}
