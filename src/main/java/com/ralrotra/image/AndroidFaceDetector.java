/*
 * Runs Android face detection on a single background thread and reports results through a
 * listener. A caller asks getFreeBitmap for a buffer of the frame size, fills it, and hands it
 * back through addBitmapToBeProcessed; the worker detects faces, returns the buffer to the free
 * queue and calls the listener on the worker thread. A size change makes the worker discard old
 * buffers and build a new FaceDetector plus one RGB_565 buffer, so at most one frame is in flight
 * per size. The two queues are shared between threads and each is locked on its own monitor.
 */
package com.ralrotra.image;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.media.FaceDetector;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import java.util.LinkedList;

public class AndroidFaceDetector implements Handler.Callback {
    private final static String TAG = AndroidFaceDetector.class.getSimpleName();
    private static AndroidFaceDetector inst = null;
    /**
     * Upper bound on faces per frame; fixes the length of the result array and the FaceDetector
     * capacity.
     */
    private int maxFaces = 3;
    private FaceDetector detector;
    /**
     * width and height start at 0, so the first getFreeBitmap call with a real size always
     * triggers a restart.
     */
    private int width;
    private int height;
    private Handler handler;
    private final static int MSG_RESTART_FD = 1001;
    private final static int MSG_DO_FD = 1002;

    private OnFacesDetectedListener onFacesDetectedListener;

    public void setOnFacesDetectedListener(OnFacesDetectedListener onFacesDetectedListener) {
        this.onFacesDetectedListener = onFacesDetectedListener;
    }

    private boolean enabled = false;

    public interface OnFacesDetectedListener {
        public void onFacesDetected(FaceDetector.Face[] faces, int width, int height);
    }

    private LinkedList<Bitmap> freeQueue = new LinkedList<Bitmap>();
    private LinkedList<Bitmap> waitingQueue = new LinkedList<Bitmap>();

    private HandlerThread fdThread;

    private AndroidFaceDetector() {
        fdThread = new HandlerThread("face-dt");
        fdThread.start();
        // All messages, and so all detector work and listener callbacks, run on the "face-dt"
        // thread rather than the caller's.
        handler = new Handler(fdThread.getLooper(), this);
    }

    public static AndroidFaceDetector getInst() {
        if (inst == null) {
            synchronized (AndroidFaceDetector.class) {
                if (inst == null) {
                    inst = new AndroidFaceDetector();
                }
            }
        }
        return inst;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Returns null when disabled, when the size just changed, or when the single buffer is still
     * out. Example: a first call with 640x480 queues a restart and returns null; once the worker
     * has run it, the next call returns the new 640x480 buffer, and later calls return null until
     * detection puts it back.
     */
    public Bitmap getFreeBitmap(int w, int h) {
        Bitmap bitmap = null;
        if (enabled) {
            if (w != width || h != height) {
                width = w;
                height = h;
                handler.obtainMessage(MSG_RESTART_FD).sendToTarget();
                Log.i(TAG, "restart message sent!");
            } else {
                synchronized (freeQueue) {
                    if (!freeQueue.isEmpty()) {
                        bitmap = freeQueue.removeFirst();
                    }
                }
            }
        }

        return bitmap;
    }


    public void addBitmapToBeProcessed(Bitmap bitmap) {
        synchronized (waitingQueue) {
            waitingQueue.addLast(bitmap);
            // One message is posted per queued bitmap, so each MSG_DO_FD handles exactly one
            // frame.
            handler.obtainMessage(MSG_DO_FD).sendToTarget();
        }
    }

    private void doFaceDetection() {
        Bitmap bmp;
        synchronized (waitingQueue) {
            bmp = waitingQueue.pollFirst();
        }

        if (bmp != null) {
            FaceDetector.Face[] faces = new FaceDetector.Face[maxFaces];
            long timeStart = System.currentTimeMillis();
            // findFaces fills the array from index 0 and leaves unused slots null; the bitmap must
            // be RGB_565 and match the size the detector was built with.
            detector.findFaces(bmp, faces);
            long timeSpent = System.currentTimeMillis() - timeStart;
            Log.i(TAG, "FACE DETECTION COST TIME:" + timeSpent);

            synchronized (freeQueue) {
                // Returning the buffer before the callback lets the producer reuse it while the
                // listener handles the result.
                freeQueue.addLast(bmp);
            }

            if (null != onFacesDetectedListener) {
                // Runs on the detector thread, so listeners touching views must post to the UI
                // thread.
                onFacesDetectedListener.onFacesDetected(faces, width, height);
            }


            for (FaceDetector.Face face : faces) {

                // Slots after the last found face are null, so logging stops at the first empty
                // one.
                if (null == face) {
                    return;
                }
                PointF middlePoint = new PointF();
                face.getMidPoint(middlePoint);
                Log.i(TAG, "w:" + middlePoint.x + ",y:" + middlePoint.y + ", eye:" + face.eyesDistance() + ", confidence:" + face.confidence());

            }

        } else {

            Log.e(TAG, "try to do face detection, but waiting queue is empty!");
        }
    }


    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_RESTART_FD:
                restart();
                break;
            case MSG_DO_FD:
                doFaceDetection();
                break;
        }
        return true;
    }

    /**
     * Runs on the worker thread, so no detection can be running while the detector and buffers are
     * replaced.
     */
    private void restart() {
        if (detector != null) {
            synchronized (freeQueue) {
                while (!freeQueue.isEmpty()) {
                    // Old buffers have the previous size and can no longer be passed to the new
                    // detector, so they are recycled.
                    freeQueue.pollFirst().recycle();
                    Log.i(TAG, "recycled a bitmap cause restarting!");
                }
            }

            synchronized (waitingQueue) {
                if (!waitingQueue.isEmpty()) {
                    Log.wtf(TAG, "there is bitmap to be processed?");
                }
            }

            detector = null;
        }

        detector = new FaceDetector(width, height, maxFaces);

        synchronized (freeQueue) {
            // Exactly one buffer is created per restart; it circulates between caller and worker.
            freeQueue.add(Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565));
        }
    }

}
