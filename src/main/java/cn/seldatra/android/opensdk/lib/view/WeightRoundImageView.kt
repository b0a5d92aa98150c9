/*
 * An ImageView that keeps one measured side, sets the other from a ratio, and draws its image with
 * rounded corners and a one-pixel outline. init reads the side, ratio and corner radius. onMeasure
 * uses them to fix the size and rebuilds two paths for that size. onDraw paints the image into an
 * offscreen layer, strokes the outline, then erases the corners, so it depends on the paths built
 * during measure.
 */
package cn.seldatra.android.opensdk.lib.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.BitmapDrawable
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.widget.ImageView

import cn.seldatra.android.opensdk.R

class WeightRoundImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ImageView(context, attrs, defStyle) {

    private val clearPath = Path()
    private val strokePath = Path()
    /**
     * CLEAR erases whatever lies under clearPath inside the layer, leaving the corners
     * transparent.
     */
    private val clearPaint = Paint().apply {
        isAntiAlias = true
        isDither = true
        style = Paint.Style.FILL
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }
    private val strokePaint = Paint().apply {
        isAntiAlias = true
        isDither = true
        style = Paint.Style.STROKE
        strokeWidth = 1f
        // SRC_ATOP draws the outline only where the layer already has image pixels, so transparent
        // parts of the image get no stroke.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
        color = ContextCompat.getColor(context, R.color.color_stroke_gray_light)
    }

    /**
     * Which measured side is kept: BORDER_WIDTH (the default) or BORDER_HEIGHT.
     */
    private var border: Int = 0
    /**
     * The other side is the kept side times this ratio.
     */
    private var ratio = 1f
    private var radius = 0f

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.WeightRoundImageView)
        if (a != null) {
            border = a.getInt(R.styleable.WeightRoundImageView_basedOn, BORDER_WIDTH)
            ratio = a.getFloat(R.styleable.WeightRoundImageView_ratio, 1f)
            radius = a.getDimensionPixelSize(R.styleable.WeightRoundImageView_corners, 0).toFloat()
            a.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val mw = measuredWidth
        val mh = measuredHeight
        // Width 200 with BORDER_WIDTH and ratio 0.5 gives 200x100. Height 300 with BORDER_HEIGHT
        // and ratio 0.5 gives 150x300. Any other value gives a square of the measured width.
        val width = when (border) {
            BORDER_WIDTH -> {
                mw
            }
            BORDER_HEIGHT -> {
                (mh * ratio).toInt()
            }
            else -> {
                mw
            }
        }
        val height = when (border) {
            BORDER_WIDTH -> {
                (mw * ratio).toInt()
            }
            BORDER_HEIGHT -> {
                mh
            }
            else -> {
                mw
            }
        }
        setMeasuredDimension(width, height)
        val w = width.toFloat()
        val h = height.toFloat()
        // Corner areas outside the rounded rectangle, cleared on draw
        clearPath.reset()
        // Each corner region is bounded by two edge segments and a quadratic curve whose control
        // point is the corner; with radius 10 the top-left runs (0,0) to (10,0), then curves to
        // (0,10).
        clearPath.moveTo(0f, 0f)
        clearPath.lineTo(radius, 0f)
        clearPath.quadTo(0f, 0f, 0f, radius)

        clearPath.moveTo(w-radius, 0f)
        clearPath.quadTo(w, 0f, w, radius)
        clearPath.lineTo(w, 0f)
        clearPath.lineTo(w-radius, 0f)

        clearPath.moveTo(w, h-radius)
        clearPath.quadTo(w, h, w-radius, h)
        clearPath.lineTo(w, h)
        clearPath.lineTo(w, h-radius)

        clearPath.moveTo(radius, h)
        clearPath.quadTo(0f, h, 0f, h-radius)
        clearPath.lineTo(0f, h)
        clearPath.lineTo(radius, h)

        // Outline of the rounded rectangle
        strokePath.reset()
        // The outline uses the same curves as clearPath, so it meets the erased corners exactly.
        strokePath.moveTo(radius, 0f)
        strokePath.lineTo(w-radius, 0f)
        strokePath.quadTo(w, 0f, w, radius)
        strokePath.lineTo(w, h-radius)
        strokePath.quadTo(w, h, w-radius, h)
        strokePath.lineTo(radius, h)
        strokePath.quadTo(0f, h, 0f, h-radius)
        strokePath.lineTo(0f, radius)
        strokePath.quadTo(0f, 0f, radius, 0f)
        strokePath.close()
    }

    override fun onDraw(canvas: Canvas) {
        if (canvas == null) {
            super.onDraw(canvas)
            return
        }
        // A separate layer keeps CLEAR and SRC_ATOP working on this view's pixels only, not on
        // what lies behind; restoreToCount composites the layer back.
        val saveId = canvas.saveLayer(0f,
            0f,
            canvas.width.toFloat(),
            canvas.height.toFloat(),
            null,
            Canvas.MATRIX_SAVE_FLAG
                    or Canvas.CLIP_SAVE_FLAG
                    or Canvas.HAS_ALPHA_LAYER_SAVE_FLAG
                    or Canvas.FULL_COLOR_LAYER_SAVE_FLAG
                    or Canvas.CLIP_TO_LAYER_SAVE_FLAG
        )
        val dw = drawable
        // A recycled bitmap must not be drawn
        if (dw is BitmapDrawable) {
            if (!dw.bitmap.isRecycled) {
                super.onDraw(canvas)
            }
        } else {
            super.onDraw(canvas)
        }
        // Stroking before clearing means the corner clear also erases the outer half of the
        // outline along each curve.
        canvas.drawPath(strokePath, strokePaint)
        canvas.drawPath(clearPath, clearPaint)
        canvas.restoreToCount(saveId)
    }

    companion object {
        const val BORDER_WIDTH = 0
        const val BORDER_HEIGHT = 1
    }
}
