/*
 * Activity that inherits the Umeng WXCallbackActivity unchanged, adding no code of its own.
 */
package com.prirara.publiclib.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity{

}
