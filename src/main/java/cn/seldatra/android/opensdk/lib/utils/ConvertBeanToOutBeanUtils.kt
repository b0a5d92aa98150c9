/*
 * Copies an AudioInfoBean.DataBean into a PushAudioInfo, replacing null text fields with empty
 * strings. Without a chapterId every chapter is copied; with one, only the first chapter whose id
 * or chapter_id matches is copied.
 */
package cn.seldatra.android.opensdk.lib.utils

import cn.seldatra.android.opensdk.lib.audioinfo.AudioInfoBean
import cn.seldatra.android.opensdk.lib.audioinfo.PushAudioInfo

object ConvertBeanToOutBeanUtils {
    fun convertAudioInfoBeanToPushAudioInfo(bean: AudioInfoBean.DataBean, chapterId: String?): PushAudioInfo {
        var pushAudioInfo: PushAudioInfo = PushAudioInfo()

        pushAudioInfo.audioId = bean.id?:""
        pushAudioInfo.audioName = bean.audio_name?:""
        pushAudioInfo.audioAgeLabel = bean.audio_age_label?:""
        pushAudioInfo.audioIntro = bean.audio_intro?:""
        pushAudioInfo.audioIcon = bean.audio_icon?:""
        pushAudioInfo.audioWriterName = bean.audio_writer_name?:""
        pushAudioInfo.audioAuthorName = bean.audio_author_name?:""
        pushAudioInfo.chapterCount = bean.chapter_count

        // A null chapters list is iterated as an empty one, so in either branch no chapter is
        // added.
        if(chapterId.isNullOrEmpty()){
            for (chapterbean: AudioInfoBean.DataBean.ChaptersBean in bean.chapters ?: ArrayList<AudioInfoBean.DataBean.ChaptersBean>()) {
                val pushAudioChapter = PushAudioInfo.PushAudioChapter()
                // chapterId and chapterName are copied without an empty-string default, unlike
                // playUrl.
                pushAudioChapter.chapterId = chapterbean.id
                pushAudioChapter.chapterName = chapterbean.chapter_name
                pushAudioChapter.playUrl = chapterbean.play_url?:""
                pushAudioInfo.chapters.add(pushAudioChapter)
            }
        }else{
            for (chapterbean: AudioInfoBean.DataBean.ChaptersBean in bean.chapters ?: ArrayList<AudioInfoBean.DataBean.ChaptersBean>()) {
                // Compares against both the string id and chapter_id as text, so chapterId "12"
                // matches a chapter with id "12" or chapter_id 12; if nothing matches, no chapter
                // is added.
                if(chapterId == chapterbean.id || chapterId == chapterbean.chapter_id.toString()){
                    //取到chapter数据以后，跳出循环
                    val pushAudioChapter = PushAudioInfo.PushAudioChapter()
                    pushAudioChapter.chapterId = chapterbean.id
                    pushAudioChapter.chapterName = chapterbean.chapter_name
                    pushAudioChapter.playUrl = chapterbean.play_url?:""
                    pushAudioInfo.chapters.add(pushAudioChapter)
                    break
                }
            }
        }
        return pushAudioInfo;
    }
}
