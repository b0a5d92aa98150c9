/*
 * Shows the home page in a WebView with JavaScript enabled, and asks for the user info when data
 * is requested. Every navigation the page attempts goes to RouteUtils instead, so the WebView
 * stays on the page it first loaded.
 */
package cn.seldatra.android.opensdk.lib.story

import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import cn.seldatra.android.opensdk.R
import cn.seldatra.android.opensdk.lib.BaseActivity
import cn.seldatra.android.opensdk.lib.IDYConfig
import cn.seldatra.android.opensdk.lib.SeldatraSdk
import cn.seldatra.android.opensdk.lib.utils.RouteUtils
import cn.seldatra.android.opensdk.lib.view.TitleBar

/**
 * Story home: the service's H5 home page. Its links to categories, stories, rankings and topics
 * open the native screens (RouteUtils).
 */
class StoryMainActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.idy_activity_web

    override fun initPage(view: View) {
        val titleBar = findViewById<TitleBar>(R.id.idy_title)
        titleBar.setTitle(getString(R.string.idy_story_title))
        titleBar.setLeftImageResource(R.drawable.ic_back)
        titleBar.setLeftClickListener(View.OnClickListener { finish() })
        val web = findViewById<WebView>(R.id.idy_web)
        web.settings.javaScriptEnabled = true
        web.webViewClient = object : WebViewClient() {
            // Returning true for every URL stops the WebView from loading it, whatever RouteUtils
            // does with it; "homepage" is passed along as the source.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                RouteUtils.startPage(this@StoryMainActivity, url, "homepage")
                return true
            }
        }
        web.loadUrl(IDYConfig.SELDATRA_SDK_MAIN_PAGE)
    }

    override fun getData() {
        SeldatraSdk.doGetUserInfo()
    }
}
