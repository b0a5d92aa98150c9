/*
 * Draws a green outline box around each face reported by the face detector, on top of the video.
 * Results arrive on the detector thread through onFacesDetected, which stores them and asks for a
 * redraw; onDraw then maps each face from frame coordinates to view pixels.
 */
package com.ralrotra.uim.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.media.FaceDetector;
import android.util.Log;
import android.view.View;

import com.ralrotra.image.AndroidFaceDetector;

public class FdOverlayView extends View implements AndroidFaceDetector.OnFacesDetectedListener {
    private static final String TAG = FdOverlayView.class.getSimpleName();
    private FaceDetector.Face[] faces;
    private int mVideoHeight;
    private int mVideoWidth;
    private PointF middlePoint = new PointF();
    private RectF rect = new RectF();

    private Paint paint;

    public FdOverlayView(Context context) {
        super(context);
        paint = new Paint();
        // Opaque green, used only for rectangle outlines because of the STROKE style.
        paint.setColor(0xff00ff00);
        paint.setStyle(Paint.Style.STROKE);

    }

    @Override
    public void onFacesDetected(FaceDetector.Face[] faces, int width, int height) {
        this.faces = faces;
        mVideoWidth = width;
        mVideoHeight = height;
        // postInvalidate is used because this callback runs on the detector thread, not the UI
        // thread.
        postInvalidate();
    }

    /**
     * Must be called on the UI thread, since it uses invalidate directly.
     */
    public void clear() {
        faces = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (faces != null && faces.length >= 1) {
            // An empty first slot means no faces were found, so nothing is drawn.
            if (null == faces[0]) {
                return;
            }

            for (FaceDetector.Face face : faces) {

                if (null == face) {
                    return;
                }
                face.getMidPoint(middlePoint);

                float FD_WIDTH = mVideoWidth;
                float FD_HEIGHT = mVideoHeight;

                // large frames are detected at half resolution
                if (FD_WIDTH * FD_HEIGHT > 480 * 640) {
                    FD_WIDTH /= 2;
                    FD_HEIGHT /= 2;
                }

                // Example: a 1280x720 frame exceeds 640x480 pixels, so it becomes 640x360; in a
                // 1920x1080 view both scales are 3.
                float scaleX = getWidth() / FD_WIDTH;
                float scaleY = getHeight() / FD_HEIGHT;

                Log.i(TAG, "sx:" + scaleX + ",sy:" + scaleY);

                float w = face.eyesDistance();

                // The box extends 1.1 eye distances up and left of the midpoint and 1.3 down and
                // right. Example: eyes 40 apart at midpoint (100,100) gives 56 to 152 in both axes
                // before scaling, which a scale of 3 turns into 168 to 456.
                rect.set(middlePoint.x - w * 1.1f, middlePoint.y - w * 1.1f,
                        middlePoint.x + w * 1.3f, middlePoint.y + w * 1.3f);
                rect.left *= scaleX;
                rect.right *= scaleX;
                rect.top *= scaleY;
                rect.bottom *= scaleY;
                canvas.drawRect(rect, paint);
            }
        }
    }


}
