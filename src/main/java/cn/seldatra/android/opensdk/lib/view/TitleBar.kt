/*
 * Builds its children in code. A square box holds the back image with the centred text over it,
 * and a title takes the rest of the width. Screens set the image, click listener and title after
 * inflating it; the click listener attaches only to the image.
 */
package cn.seldatra.android.opensdk.lib.view

import android.content.Context
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Title bar of the SDK screens: a back image with its word and the title.
 */
class TitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val leftImage = ImageView(context)
    private val title = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // 48dp in pixels, used for both the box and the image; at a density of 3.0 this is 144 px.
        val size = (48 * resources.displayMetrics.density).toInt()
        val left = FrameLayout(context)
        left.addView(leftImage, FrameLayout.LayoutParams(size, size))
        val back = TextView(context)
        back.text = "返回"
        left.addView(back, FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(left, LayoutParams(size, size))
        title.gravity = Gravity.CENTER
        // Width 0 with weight 1 lets the title fill all the space to the right of the box, centred
        // within it.
        addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    fun setTitle(text: CharSequence) {
        title.text = text
    }

    /** colorRes is a colour resource. */
    fun setTitleColor(colorRes: Int) {
        title.setTextColor(ContextCompat.getColor(context, colorRes))
    }

    fun setLeftImageResource(resId: Int) {
        leftImage.setImageResource(resId)
    }

    fun setLeftClickListener(listener: View.OnClickListener) {
        leftImage.setOnClickListener(listener)
    }
}
