/*
 * Contract for a popup exposing its root view and its animated view.
 */
package com.prirara.publiclib.pub_customview.popupwindow;

import android.view.View;

public interface BasePopup
{
    public View getAnimaView();
    public View getPopupView();
}
