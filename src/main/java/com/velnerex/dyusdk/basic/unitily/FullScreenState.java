/*
 * Holds integer codes for the screen display states: rotating, normal and full screen.
 */
package com.velnerex.dyusdk.basic.unitily;

public class FullScreenState {
    public static int SCREEN_ROTSTING = -1;
    public static int FULL_NORMAL = 0;  //非全屏
    public static int FULL_SCREEN = 1;  //全屏
}
