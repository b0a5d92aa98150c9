/*
 * Turns a link into the page it names, but only for a signed-in user who is not a guest. The
 * link's path picks one of four targets: a story list for a category, a ranking or a topic, or a
 * story's detail page. The title query parameter is decoded, and the id or type is passed on. Any
 * other path opens nothing.
 */
package cn.seldatra.android.opensdk.lib.utils

import android.content.Context
import android.net.Uri

import cn.seldatra.android.opensdk.lib.IDYCommon
import cn.seldatra.android.opensdk.lib.IDYConfig
import cn.seldatra.android.opensdk.lib.story.LoginActivity
import cn.seldatra.android.opensdk.lib.story.StoryDetailActivity
import cn.seldatra.android.opensdk.lib.storylist.StoryListActivity

import com.orhanobut.logger.Logger

import java.net.URLDecoder

object RouteUtils {
    /**
     * 处理跳转逻辑
     */
    fun startPage(context: Context, url: String, tag: String) {
        // Without user data, or for a guest, no page opens. Instead the login page starts, or the
        // token interface is asked for a token, depending on useSeldatraAccountValidate.
        val userData = IDYConfig.userInfoBean.data
        if (userData != null) {
            if (userData.is_guest()) {
                //是游客
                if (IDYConfig.useSeldatraAccountValidate) {
                    //智能灵动空间账号登录验证
                    LoginActivity.start(context)
                } else {
                    //厂商账号验证
                    val interfaces = IDYCommon.idyTokenInterface
                    interfaces?.idyNeedAccessToken()
                }
                return
            }

            Logger.d(url)
            // Only the path chooses the branch; scheme and host are not checked, so any host with
            // a matching path is routed.
            val uri = Uri.parse(url)
            val path = uri.path
            when (path) {
                //分类
                "/category/info" -> {
                    val title = uri.getQueryParameter("title") ?: ""
                    var decodedTitle = title
                    // getQueryParameter already returns a decoded value, and URLDecoder.decode
                    // runs a second pass that also turns '+' into a space, so title=Kids%2BStories
                    // becomes "Kids Stories". The isNotEmpty check skips the call when no title
                    // was given.
                    if (title.isNotEmpty()) {
                        decodedTitle = URLDecoder.decode(title, "UTF-8")
                    }
                    // The categoryId!! below throws NullPointerException when the link has no id
                    // parameter, so a category link must carry one.
                    val categoryId = uri.getQueryParameter("id")
                    StoryListActivity.start(
                        context,
                        decodedTitle,
                        categoryId!!,
                        "",
                        "",
                        "STORY_LIST_TYPE_CATEGORY"
                    )
                    return
                }
                //故事
                "/audio/info" -> {
                    val audioId = uri.getQueryParameter("id")
                    // audioId is passed on as is, even when the link has no id parameter.
                    StoryDetailActivity.start(context, "homepage", audioId, "")
                    return
                }
                //排行榜
                "/top/info" -> {
                    val rankTitle = uri.getQueryParameter("title") ?: ""
                    var decodedTitle = rankTitle
                    // Here the title is decoded without an empty check; decoding an empty string
                    // returns it unchanged.
                    decodedTitle = URLDecoder.decode(rankTitle, "UTF-8")
                    // A missing type parameter makes rankType!! below throw NullPointerException.
                    val rankType = uri.getQueryParameter("type")
                    StoryListActivity.start(
                        context,
                        decodedTitle,
                        "",
                        "",
                        rankType!!,
                        "STORY_LIST_TYPE_RANK"
                    )
                }
                //专辑
                "/topic/info" -> {
                    val title = uri.getQueryParameter("title") ?: ""
                    var decodedTitle = title
                    decodedTitle = URLDecoder.decode(title, "UTF-8")
                    // A missing id parameter makes topicId!! below throw NullPointerException.
                    val topicId = uri.getQueryParameter("id")
                    StoryListActivity.start(
                        context,
                        decodedTitle,
                        "",
                        topicId!!,
                        "",
                        "STORY_LIST_TYPE_TOPIC"
                    )
                }
            }
        } else {
            //未获取到用户信息
            if (IDYConfig.useSeldatraAccountValidate) {
                //智能灵动空间账号登录验证
                LoginActivity.start(context)
            } else {
                //厂商账号验证
                val interfaces = IDYCommon.idyTokenInterface
                interfaces?.idyNeedAccessToken()
            }
        }
    }
}
