/*
 * Prefills the phone field from IDYConfig and, on tap, signs in silently with the trimmed number
 * while a loading dialog shows. Success closes the screen; failure keeps it open and shows the
 * returned message so the user can try again.
 */
package cn.seldatra.android.opensdk.lib.story

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import cn.seldatra.android.opensdk.R
import cn.seldatra.android.opensdk.lib.BaseActivity
import cn.seldatra.android.opensdk.lib.IDYConfig
import cn.seldatra.android.opensdk.lib.SeldatraSdk
import cn.seldatra.android.opensdk.lib.user.IDYLoginSeldatraCallback
import cn.seldatra.android.opensdk.lib.utils.ToastUtils
import cn.seldatra.android.opensdk.lib.view.TitleBar

/**
 * Sign-in to the story service with a phone number (used when the SDK validates accounts itself).
 */
class LoginActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.idy_activity_login

    override fun initPage(view: View) {
        val titleBar = findViewById<TitleBar>(R.id.idy_title)
        titleBar.setLeftImageResource(R.drawable.ic_back)
        titleBar.setLeftClickListener(View.OnClickListener { finish() })
        val phone = findViewById<EditText>(R.id.idy_phone)
        phone.setText(IDYConfig.useSeldatraAccountPhoneNumber)
        findViewById<View>(R.id.idy_login).setOnClickListener {
            val number = phone.text.toString().trim()
            // Empty or whitespace-only input is ignored without any message, so no request is sent
            // and no dialog appears.
            if (number.isEmpty()) {
                return@setOnClickListener
            }
            // Both callback branches dismiss this dialog; any new outcome must dismiss it too, or
            // the dialog stays on screen.
            loadingDialog()
            SeldatraSdk.loginSeldatraSilent(number, number, object : IDYLoginSeldatraCallback {
                override fun onLoginSuccess() {
                    loadingDialogDismiss()
                    finish()
                }

                override fun onLoginFailure(msg: String) {
                    loadingDialogDismiss()
                    ToastUtils.showShort(this@LoginActivity, msg)
                }
            })
        }
    }

    override fun getData() {
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, LoginActivity::class.java)
            // NEW_TASK lets callers start this screen from a non-Activity context such as the
            // application.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
