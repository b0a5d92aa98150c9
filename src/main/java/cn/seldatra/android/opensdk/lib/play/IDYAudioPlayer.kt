/*
 * Wraps one shared MediaPlayer and mirrors its state into IDYAudioPlayerService.status. The states
 * are LOADING while a url prepares, PLAY once it starts, PAUSE, IDLE after a stop or an error, and
 * STOP_LOADING after stopPlayer. The player lives in the companion, so every instance drives the
 * same object. Playback begins in the prepared listener, and a completed chapter sends command 18
 * to the service.
 */
package cn.seldatra.android.opensdk.lib.play

import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import cn.seldatra.android.opensdk.lib.IDYCommon

/**
 * The one MediaPlayer of the story SDK. It keeps IDYAudioPlayerService.status in step and asks the
 * service for the next chapter when one completes (command 18).
 */
class IDYAudioPlayer private constructor() {

    /** Streams url; playback starts once it is prepared. */
    fun playUrl(url: String?, chapterId: String, startTime: String, isFree: Boolean) {
        IDYAudioPlayerService.status = IDYAudioPlayerService.Status.LOADING
        try {
            mMediaPlayer.reset()
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC)
            mMediaPlayer.setDataSource(url)
            // The prepare is asynchronous: start and the PLAY state come later from the prepared
            // listener, so the call returns while the status is still LOADING.
            mMediaPlayer.prepareAsync()
        } catch (e: Exception) {
            e.printStackTrace()
            // A bad url, or a player in the wrong state, falls back to IDLE instead of staying at
            // LOADING.
            IDYAudioPlayerService.status = IDYAudioPlayerService.Status.IDLE
        }
    }

    fun play() {
        try {
            mMediaPlayer.start()
            IDYAudioPlayerService.status = IDYAudioPlayerService.Status.PLAY
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    fun pause() {
        try {
            if (mMediaPlayer.isPlaying) {
                mMediaPlayer.pause()
            }
            // PAUSE is set even when nothing was playing, e.g. during LOADING.
            IDYAudioPlayerService.status = IDYAudioPlayerService.Status.PAUSE
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    fun stop() {
        try {
            mMediaPlayer.stop()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
        // reset runs even if stop threw, which returns the player to idle so the next playUrl can
        // set a source.
        mMediaPlayer.reset()
        IDYAudioPlayerService.status = IDYAudioPlayerService.Status.IDLE
    }

    fun stopPlayer() {
        stop()
        // This replaces the IDLE status that stop has just set.
        IDYAudioPlayerService.status = IDYAudioPlayerService.Status.STOP_LOADING
    }

    fun seekto(millis: Int) {
        try {
            mMediaPlayer.seekTo(millis)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    companion object {
        private var instance: IDYAudioPlayer? = null

        val mMediaPlayer: MediaPlayer by lazy {
            MediaPlayer().apply {
                setOnPreparedListener {
                    it.start()
                    IDYAudioPlayerService.status = IDYAudioPlayerService.Status.PLAY
                }
                setOnCompletionListener {
                    IDYCommon.application?.let { app ->
                        app.startService(Intent(app, IDYAudioPlayerService::class.java).putExtra("media_commad", 18))
                    }
                }
                setOnErrorListener { _, _, _ ->
                    IDYAudioPlayerService.status = IDYAudioPlayerService.Status.IDLE
                    // Returning true marks the error as handled, so the completion listener is not
                    // called afterward.
                    true
                }
            }
        }

        val currentPosition: Int
            get() = try {
                mMediaPlayer.currentPosition
            } catch (e: IllegalStateException) {
                // The position reads 0 instead of throwing when the player is in a state that
                // rejects the query.
                0
            }

        val duration: Int
            get() = try {
                mMediaPlayer.duration
            } catch (e: IllegalStateException) {
                0
            }

        @JvmStatic
        fun getInstance(): IDYAudioPlayer? {
            // The instance is created on the first request and then returned on every later call.
            if (instance == null) {
                instance = IDYAudioPlayer()
            }
            return instance
        }
    }
}
