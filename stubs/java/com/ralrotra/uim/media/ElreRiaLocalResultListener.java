// Stand-in for the video player SDK's ElreRiaLocalResultListener (outside SDK, not served): the
// path of a saved screenshot, or null when none could be taken.
package com.ralrotra.uim.media;

public interface ElreRiaLocalResultListener {
    void onScreenResult(String path);
}
