/*
 * Wraps a server HTML fragment in a full page with a device-width viewport, and caps every image
 * at the screen width.
 */
package com.evvovan.www.loye.utils;

/** Makes HTML from the server fit the screen width (images and tables shrink to 100%). */
public class HtmlUtils {

    public static String getNewContent(String html) {
        if (html == null) {
            return "";
        }
        // Case-insensitive, so "<IMG" also matches. The style goes right after the tag name, which
        // caps each image's width and keeps its aspect ratio.
        String content = html.replaceAll("(?i)<img", "<img style=\"max-width:100%;height:auto\"");
        return "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"></head><body>"
                + content + "</body></html>";
    }
}
