// Stand-in for the video player SDK's ElreRiaVideoView (an ijkplayer-based view; not served). It
// decodes nothing: a local file that exists, or a stream a test has announced with serveStream(prefix),
// "plays" (rendering-start info, then completion for files); any other source reports an error, as
// a device that sends no video does. Screenshots and recordings are written only while playing.
// Text and voice messages go to the device through the CMS kit, as the real view does.
package com.ralrotra.uim.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.MediaController;

import com.telderia.cms.manager.CMSElreriaKit;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class ElreRiaVideoView extends FrameLayout implements IMediaPlayer {
    public static final int ERROR_NO_STREAM = -10000;
    private static final Set<String> streams = new HashSet<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private IMediaPlayer.OnInfoListener infoListener;
    private IMediaPlayer.OnCompletionListener completionListener;
    private IMediaPlayer.OnErrorListener errorListener;
    private String path;
    private boolean playing;
    private File recording;

    public ElreRiaVideoView(Context context) {
        super(context);
    }

    public ElreRiaVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Announces a stream (an address, or its start such as rtsp://127.0.0.1:port/) as playable. */
    public static synchronized void serveStream(String url) {
        streams.add(url);
    }

    private static synchronized boolean served(String url) {
        for (String s : streams) {
            if (url.startsWith(s)) {
                return true;
            }
        }
        return false;
    }

    public void setVideoPath(String path) {
        this.path = path;
    }

    public void start() {
        final boolean file = path != null && !path.contains("://") && new File(path).exists();
        final boolean ok = file || (path != null && served(path));
        handler.post(new Runnable() {
            @Override
            public void run() {
                playing = ok;
                if (!ok) {
                    if (errorListener != null) {
                        errorListener.onError(ElreRiaVideoView.this, ERROR_NO_STREAM, 0);
                    }
                    return;
                }
                setBackgroundColor(Color.DKGRAY);
                if (infoListener != null) {
                    infoListener.onInfo(ElreRiaVideoView.this, IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
                }
                if (file && completionListener != null) {
                    completionListener.onCompletion(ElreRiaVideoView.this);
                }
            }
        });
    }

    public boolean isPlaying() {
        return playing;
    }

    public void stopPlayback() {
        playing = false;
    }

    public void release(boolean clearTargetState) {
        playing = false;
    }

    public void setRender(int render) {
    }

    public void toggleAspectRatio() {
    }

    public void setMediaController(MediaController controller) {
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener l) {
        infoListener = l;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener l) {
        completionListener = l;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener l) {
        errorListener = l;
    }

    public void screenShot(String dir, String name, ElreRiaLocalResultListener listener) {
        listener.onScreenResult(playing ? writeFrame(new File(dir, name)) : null);
    }

    public void startREC(String dir, String name) {
        recording = playing ? new File(dir, name) : null;
    }

    public void stopREC() {
        if (recording != null) {
            writeFrame(recording);
            recording = null;
        }
    }

    public void startWechatIntercom2(String account, String name, boolean isManager, int clientSocket) {
    }

    public void stopWechatintercom2(String account, String name, boolean isManager, int clientSocket) {
    }

    public void stopTalkServer() {
    }

    public void sendText(String account, String text, String deviceId) {
        CMSElreriaKit.getInstance().sendTextMessage(account, text, deviceId);
    }

    public void sendAudioMessage(String account, String deviceId, byte[] aac, int length) {
        CMSElreriaKit.getInstance().sendAudioMessage(account, deviceId, aac, length);
    }

    private String writeFrame(File file) {
        file.getParentFile().mkdirs();
        Bitmap frame = Bitmap.createBitmap(32, 18, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.DKGRAY);
        try {
            FileOutputStream out = new FileOutputStream(file);
            frame.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.close();
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
