/*
 * Loads one story by the id in its Intent, fills the title, intro and chapter rows from the reply,
 * and keeps the parsed story in audio. A tapped row looks up its chapter in audio. A playable
 * chapter is stored in IDYAudioPlayerService's shared playlist and playPosition before the play
 * command is sent, and then the player screen opens. Until a load succeeds, audio is null and taps
 * do nothing.
 */
package cn.seldatra.android.opensdk.lib.story

import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import cn.seldatra.android.opensdk.R
import cn.seldatra.android.opensdk.lib.BaseActivity
import cn.seldatra.android.opensdk.lib.api.OnTaskCallback
import cn.seldatra.android.opensdk.lib.audioinfo.AudioInfoBean
import cn.seldatra.android.opensdk.lib.audioinfo.GetAudioInfoTask
import cn.seldatra.android.opensdk.lib.payVip.PayVipListActivity
import cn.seldatra.android.opensdk.lib.play.IDYAudioPlayerService
import cn.seldatra.android.opensdk.lib.play.IDYPlayerController
import cn.seldatra.android.opensdk.lib.utils.ToastUtils
import cn.seldatra.android.opensdk.lib.view.TitleBar
import com.google.gson.Gson
import java.lang.ref.WeakReference

/**
 * A story and its chapters. A chapter with a play address starts playing; one without must be
 * bought first (the VIP goods open).
 */
class StoryDetailActivity : BaseActivity() {
    /**
     * Set only by a successful load; row positions index straight into its chapters.
     */
    private var audio: AudioInfoBean.DataBean? = null

    override fun getLayoutId(): Int = R.layout.idy_activity_list

    override fun initPage(view: View) {
        val titleBar = findViewById<TitleBar>(R.id.idy_title)
        titleBar.setLeftImageResource(R.drawable.ic_back)
        titleBar.setLeftClickListener(View.OnClickListener { finish() })
        findViewById<ListView>(R.id.idy_list).setOnItemClickListener { _, _, position, _ -> playChapter(position) }
    }

    override fun getData() {
        // Without an audio id no request is made and the list stays empty.
        val audioId = intent.getStringExtra(EXTRA_AUDIO_ID) ?: return
        GetAudioInfoTask(audioId, WeakReference(getActivity()), object : OnTaskCallback {
            override fun onStart() {}

            override fun onSuccess(successRet: Any?) {
                // If the parse gives null or has no data, the reply is ignored; the screen stays
                // blank and audio is unchanged.
                val data = Gson().fromJson(successRet as String, AudioInfoBean::class.java)?.data ?: return
                audio = data
                findViewById<TitleBar>(R.id.idy_title).setTitle(data.audio_name ?: "")
                findViewById<TextView>(R.id.idy_header).text = data.audio_intro ?: ""
                // Rows map one-to-one to chapters, so row positions match chapter indexes in
                // playChapter. A null chapter list gives no rows and a null name gives an empty
                // row.
                findViewById<ListView>(R.id.idy_list).adapter = ArrayAdapter(this@StoryDetailActivity,
                        android.R.layout.simple_list_item_1, (data.chapters ?: emptyList()).map { it.chapter_name ?: "" })
            }

            override fun onError(failureRet: Any?) {
                // ToastUtils skips empty text, so a null failure shows nothing.
                ToastUtils.showShort(this@StoryDetailActivity, failureRet as String? ?: "")
            }
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

    private fun playChapter(position: Int) {
        val data = audio ?: return
        // An out-of-range position or a missing chapter list is ignored.
        val chapter = data.chapters?.getOrNull(position) ?: return
        if (chapter.play_url == null) {
            ToastUtils.showShort(this, "请购买后收听")
            PayVipListActivity.start(this)
            return
        }
        // The play command carries only a number, so the chapter to play goes through these shared
        // fields, which must be set before the command.
        IDYAudioPlayerService.playlist = data
        IDYAudioPlayerService.playPosition = position
        IDYPlayerController.play(this)
        startActivity(Intent(this, StoryPlayControlActivity::class.java))
    }

    companion object {
        private const val EXTRA_AUDIO_ID = "audio_id"

        fun start(context: Context, from: String, audioId: String?, chapterId: String) {
            val intent = Intent(context, StoryDetailActivity::class.java)
            intent.putExtra("from", from)
            intent.putExtra(EXTRA_AUDIO_ID, audioId)
            intent.putExtra("chapter_id", chapterId)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
