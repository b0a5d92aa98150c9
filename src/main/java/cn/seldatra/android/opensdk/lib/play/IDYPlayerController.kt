/*
 * Turns each playback request into an Intent that starts IDYAudioPlayerService with one integer
 * command. The service acts on the command, not this object. Any screen holding a Context can call
 * these, since every method goes through command.
 */
package cn.seldatra.android.opensdk.lib.play

import android.content.Context
import android.content.Intent

/**
 * Sends playback commands to IDYAudioPlayerService ("media_commad": 1 play, 2 stop, 3 pause,
 * 4 resume, 5 seek, 14 next, 15 toggle, 19 close, 21 previous).
 */
object IDYPlayerController {
    enum class PlayControlFlag {
        PREVIOUS, NEXT, AUTONEXT
    }

    /** True while the user (not focus loss or a call) has paused playback. */
    var isUserPauseAudio: Boolean = false

    fun play(context: Context) = command(context, 1)

    fun pausePlay(context: Context) = command(context, 3)

    fun continuePlay(context: Context) = command(context, 4)

    fun next(context: Context) = command(context, 14)

    fun previous(context: Context) = command(context, 21)

    fun toggle(context: Context) = command(context, 15)

    private fun command(context: Context, command: Int) {
        // startService delivers the command to the running service, creating the service first if
        // needed.
        context.startService(Intent(context, IDYAudioPlayerService::class.java).putExtra("media_commad", command))
    }
}
