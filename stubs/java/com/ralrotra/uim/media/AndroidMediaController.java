// Stand-in for the video player SDK's AndroidMediaController (outside SDK, not served): the
// play/pause bar of a local video.
package com.ralrotra.uim.media;

import android.content.Context;
import android.widget.MediaController;

public class AndroidMediaController extends MediaController {
    public AndroidMediaController(Context context, boolean useFastForward) {
        super(context, useFastForward);
    }
}
