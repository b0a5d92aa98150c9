/*
 * Single-method callback that receives the Intent passed to onNewIntent.
 */
package com.prirara.publiclib.lisenter;

import android.content.Intent;

public interface OnNewIntentListener {
    void onNewIntent(Intent intent);
}
