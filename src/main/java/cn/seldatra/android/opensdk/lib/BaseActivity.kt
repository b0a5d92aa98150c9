/*
 * Template for the SDK screens: a subclass gives the layout, wires its views and starts loading,
 * and one progress dialog per screen is shown and dismissed around the loading.
 */
package cn.seldatra.android.opensdk.lib

import android.app.Activity
import android.app.ProgressDialog
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View

/**
 * Base of the SDK screens: sets the layout, lets the page find its views, then loads its data.
 */
abstract class BaseActivity : AppCompatActivity() {
    private var loading: ProgressDialog? = null

    abstract fun getLayoutId(): Int

    abstract fun initPage(view: View)

    abstract fun getData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initPage runs, since the forced findViewById throws when a
        // view is absent.
        setContentView(getLayoutId())
        initPage(window.decorView)
        getData()
    }

    fun getActivity(): Activity = this

    /** The SDK screens look up only views that their layouts hold. */
    override fun <T : View> findViewById(id: Int): T = super.findViewById<T>(id)!!

    fun loadingDialog() {
        // The dialog is made once and then reused, so repeated calls show the same dialog instead
        // of stacking new ones.
        if (loading == null) {
            loading = ProgressDialog(this)
        }
        loading?.show()
    }

    fun loadingDialogDismiss() {
        loading?.dismiss()
    }

    override fun onDestroy() {
        loadingDialogDismiss()
        super.onDestroy()
    }
}
