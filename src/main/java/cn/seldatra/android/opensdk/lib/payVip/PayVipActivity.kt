/*
 * Screen that parses the order_pay_params extra as a payment reply. When the reply carries an H5
 * address, the screen opens it in a JavaScript-enabled web view and titles itself with the goods
 * name.
 */
package cn.seldatra.android.opensdk.lib.payVip

import android.view.View
import android.webkit.WebView
import cn.seldatra.android.opensdk.R
import cn.seldatra.android.opensdk.lib.BaseActivity
import cn.seldatra.android.opensdk.lib.net.bean.PayWayBean
import cn.seldatra.android.opensdk.lib.view.TitleBar
import com.google.gson.Gson

/**
 * The payment service's H5 page for one VIP order (extras order_pay_params, goods_name, order_id,
 * goods_des). The result comes back through SeldatraSdk.payment{Succeed,Cancled,Failed}.
 */
class PayVipActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.idy_activity_web

    override fun initPage(view: View) {
        val titleBar = findViewById<TitleBar>(R.id.idy_title)
        titleBar.setTitle(intent.getStringExtra("goods_name") ?: "")
        titleBar.setLeftImageResource(R.drawable.ic_back)
        titleBar.setLeftClickListener(View.OnClickListener { finish() })
    }

    override fun getData() {
        // A missing extra is parsed as an empty object, so the screen loads nothing instead of
        // failing.
        val payWay = Gson().fromJson(intent.getStringExtra("order_pay_params") ?: "{}", PayWayBean::class.java)
        // With no url the method returns early, and the web view stays empty.
        val url = payWay?.data?.url ?: return
        val web = findViewById<WebView>(R.id.idy_web)
        web.settings.javaScriptEnabled = true
        web.loadUrl(url)
    }
}
