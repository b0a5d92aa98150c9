/*
 * Shows the outcome of a VIP payment, chosen by a status extra. The companion's start, cancled and
 * failed open this screen from any context in a new task. After a success the screen asks the SDK
 * to reload the user info.
 */
package cn.seldatra.android.opensdk.lib.payVip

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import cn.seldatra.android.opensdk.R
import cn.seldatra.android.opensdk.lib.BaseActivity
import cn.seldatra.android.opensdk.lib.SeldatraSdk
import cn.seldatra.android.opensdk.lib.view.TitleBar

/**
 * Result of a VIP payment. After a success the user info is reloaded, so the VIP state comes
 * from the server.
 */
class PayVipStatusActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.idy_activity_pay_status

    override fun initPage(view: View) {
        val titleBar = findViewById<TitleBar>(R.id.idy_title)
        titleBar.setTitle(getString(R.string.idy_pay_status_title))
        titleBar.setLeftImageResource(R.drawable.ic_back)
        titleBar.setLeftClickListener(View.OnClickListener { finish() })
        // Any status other than succeed or canceled, a missing one included, shows the failure
        // text.
        findViewById<TextView>(R.id.idy_pay_status).text = when (intent.getStringExtra(EXTRA_STATUS)) {
            STATUS_SUCCEED -> "支付成功"
            STATUS_CANCELED -> "支付取消"
            else -> "支付失败"
        }
    }

    override fun getData() {
        // Only the succeed status triggers the reload; cancelled and failed payments leave the
        // user info as it was.
        if (intent.getStringExtra(EXTRA_STATUS) == STATUS_SUCCEED) {
            SeldatraSdk.doGetUserInfo()
        }
    }

    companion object {
        private const val EXTRA_STATUS = "pay_status"
        private const val STATUS_SUCCEED = "succeed"
        private const val STATUS_CANCELED = "canceled"

        fun start(context: Context, orderId: String) = open(context, STATUS_SUCCEED, orderId)

        fun cancled(context: Context) = open(context, STATUS_CANCELED, null)

        fun failed(context: Context) = open(context, "failed", null)

        /**
         * FLAG_ACTIVITY_NEW_TASK lets a non-activity context, such as the application, start this
         * screen.
         */
        private fun open(context: Context, status: String, orderId: String?) {
            val intent = Intent(context, PayVipStatusActivity::class.java)
            intent.putExtra(EXTRA_STATUS, status)
            // orderId is null for cancel and failure, so in those cases the extra is present but
            // null.
            intent.putExtra("order_id", orderId)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
