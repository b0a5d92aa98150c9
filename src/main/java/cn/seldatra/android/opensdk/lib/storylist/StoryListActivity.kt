/*
 * Shows one page of stories from a ranking, a topic or a category, as chosen by the type extra.
 * All three sources end in show, which rebuilds the row names and fills audioIds in the same
 * order. A tapped row's position therefore picks its story id.
 */
package cn.seldatra.android.opensdk.lib.storylist

import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import cn.seldatra.android.opensdk.R
import cn.seldatra.android.opensdk.lib.BaseActivity
import cn.seldatra.android.opensdk.lib.SeldatraSdk
import cn.seldatra.android.opensdk.lib.audioinfo.category.categorylist.GetCategoryListTask
import cn.seldatra.android.opensdk.lib.audioinfo.category.categorylist.OnGetCategoryListCallback
import cn.seldatra.android.opensdk.lib.audioinfo.rank.OnGetAudioRankListCallback
import cn.seldatra.android.opensdk.lib.audioinfo.topic.OnGetTopicListCallBack
import cn.seldatra.android.opensdk.lib.CategoryTaskCallback
import cn.seldatra.android.opensdk.lib.story.StoryDetailActivity
import cn.seldatra.android.opensdk.lib.view.TitleBar
import org.json.JSONObject

/**
 * Stories of a category, a ranking or a topic ({data:{list:[{audio_id, audio_name}]}}); a tap
 * opens the story.
 */
class StoryListActivity : BaseActivity() {
    /**
     * Parallel to the adapter's rows: index i holds the id of row i, rebuilt on each show.
     */
    private val audioIds = ArrayList<String>()

    override fun getLayoutId(): Int = R.layout.idy_activity_list

    override fun initPage(view: View) {
        val titleBar = findViewById<TitleBar>(R.id.idy_title)
        titleBar.setTitle(intent.getStringExtra("title") ?: "")
        titleBar.setLeftImageResource(R.drawable.ic_back)
        titleBar.setLeftClickListener(View.OnClickListener { finish() })
        // The position must index audioIds, which show keeps aligned with the rows; the chapter id
        // passed on is empty.
        findViewById<ListView>(R.id.idy_list).setOnItemClickListener { _, _, position, _ ->
            StoryDetailActivity.start(this, "list", audioIds[position], "")
        }
    }

    override fun getData() {
        val show = { list: String -> show(list) }
        // Any type other than the two named strings, including none, falls through to the category
        // request. Missing rank type or topic id extras become empty strings.
        when (intent.getStringExtra("type")) {
            "STORY_LIST_TYPE_RANK" -> SeldatraSdk.getAudioRankList(intent.getStringExtra("rank_type") ?: "", PAGE, null,
                    object : OnGetAudioRankListCallback {
                        override fun onGetAudioRankListSuccess(list: String) = show(list)

                        // Failures are dropped with no message, and the list stays as it was,
                        // which is empty on the first load.
                        override fun onGetAudioRankListFailed(msg: String) {}
                    })
            "STORY_LIST_TYPE_TOPIC" -> SeldatraSdk.getTopicList(intent.getStringExtra("topic_id") ?: "", PAGE, null,
                    object : OnGetTopicListCallBack {
                        override fun onGetTopicListSuccess(list: String) = show(list)

                        override fun onGetTopicListFailed(msg: String) {}
                    })
            else -> GetCategoryListTask(PAGE, null, null,
                    CategoryTaskCallback(object : OnGetCategoryListCallback {
                        override fun onGetCategoryListSuccess(list: String) = show(list)

                        override fun onGetCategoryListFailed(msg: String) {}
                    }), intent.getStringExtra("category_id")).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        }
    }

    private fun show(json: String) {
        // The reply must be JSON text, because the JSONObject constructor throws on anything else.
        // A reply without data or list returns early and keeps the rows and ids shown before.
        val list = JSONObject(json).optJSONObject("data")?.optJSONArray("list") ?: return
        val names = ArrayList<String>()
        // Cleared only once a list is found, so ids and rows change together. For example, an item
        // with audio_id "7" and audio_name "A" becomes row 0, showing A and opening story 7.
        audioIds.clear()
        for (i in 0 until list.length()) {
            val item = list.getJSONObject(i)
            // optString gives an empty string for a missing key, so every item adds one id and one
            // name and the two lists stay the same length.
            audioIds.add(item.optString("audio_id"))
            names.add(item.optString("audio_name"))
        }
        findViewById<ListView>(R.id.idy_list).adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, names)
    }

    companion object {
        private const val PAGE = 20

        fun start(context: Context, title: String, categoryId: String, topicId: String, rankType: String, type: String) {
            val intent = Intent(context, StoryListActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("category_id", categoryId)
            intent.putExtra("topic_id", topicId)
            intent.putExtra("rank_type", rankType)
            intent.putExtra("type", type)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
