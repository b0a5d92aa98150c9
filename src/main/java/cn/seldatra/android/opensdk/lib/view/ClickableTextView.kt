/*
 * A TextView that consumes every touch and turns a short tap into a callback to a listener, as a
 * hit on one of its compound drawables or as a click on the content. The press point is stored on
 * ACTION_DOWN and compared on ACTION_UP. Drawables are tested left, top, right, bottom, and the
 * first match wins.
 */
package cn.seldatra.android.opensdk.lib.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import kotlin.math.abs

class ClickableTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {

    /**
     * Press position from the last ACTION_DOWN, in view pixels; ACTION_UP compares against it.
     */
    private var downX: Float = 0f
    private var downY: Float = 0f

    private var clickListener: ClickableClickListener? = null

    fun setClickListener(l: ClickableClickListener?) {
        clickListener = l
    }

    // A press and release within DEFAULT_OFFSET counts as a tap; it is reported either
    // on the compound drawable it hits (0 left, 1 top, 2 right, 3 bottom) or on the content.
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
            }
            MotionEvent.ACTION_UP -> {
                // Both axes must move less than 20 px; down at (100, 50) and up at (115, 60) is a
                // tap, up at (125, 50) is not.
                if (abs(downX-event.x) < DEFAULT_OFFSET && abs(downY-event.y) < DEFAULT_OFFSET) {
                    val drawables = compoundDrawables
                    val left = drawables[0]
                    val top = drawables[1]
                    val right = drawables[2]
                    val bottom = drawables[3]
                    // Half the drawable padding widens each hit zone; with paddingLeft 8, a left
                    // drawable 24 wide and padding 20 (half 10), any x up to 42 hits the left
                    // drawable.
                    val padding = compoundDrawablePadding / 2
                    if (left != null &&
                        event.x <= (paddingLeft + left.bounds.width() + padding)
                    ) {
                        clickListener?.onClickDrawable(this, 0)
                        return true
                    }
                    if (top != null &&
                        event.y <= (paddingTop + top.bounds.height() + padding)
                    ) {
                        clickListener?.onClickDrawable(this, 1)
                        return true
                    }
                    // The right and bottom zones are measured back from the measured size, so they
                    // follow the view's current dimensions.
                    if (right != null &&
                        event.x >= (measuredWidth - right.bounds.width() - paddingRight - padding)
                    ) {
                        clickListener?.onClickDrawable(this, 2)
                        return true
                    }
                    if (bottom != null &&
                        event.y >= (measuredHeight - bottom.bounds.height() - paddingBottom - padding)
                    ) {
                        clickListener?.onClickDrawable(this, 3)
                        return true
                    }
                    clickListener?.onClickContent(this)
                }
            }
        }
        // Returning true for every action keeps the later events of the gesture coming here; super
        // is never called, so standard click handling does not run.
        return true
    }

    interface ClickableClickListener {
        fun onClickContent(view: View)
        /**
         * pos is the drawable index given in the comment on onTouchEvent.
         */
        fun onClickDrawable(view: View, pos: Int)
    }

    companion object{
        private const val DEFAULT_OFFSET = 20
    }
}
