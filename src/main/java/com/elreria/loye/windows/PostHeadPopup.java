/*
 * Shows a popup with three picture-source choices: take a photo with the camera, pick from the
 * system gallery, or cancel. The constructor that takes a BaseActivity looks up the three text
 * views in the layout built by onCreatePopupView and registers this popup as their click listener.
 * onClick then starts the matching activity through that same activity, so the result goes back
 * there, and dismisses the popup.
 */
package com.elreria.loye.windows;

import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.evvovan.www.loye.R;
import com.elreria.loye.base.BaseActivity;

import razerdp.basepopup.BasePopupWindow;

public class PostHeadPopup extends BasePopupWindow implements View.OnClickListener {

    private TextView from_camera, from_images, post_exit;
    /**
     * Request code for the gallery pick. It differs from REQUEST_CODE (0) for the camera, so the
     * caller's result handling can tell the two replies apart.
     */
    private static final int IMAGE = 1;
    private BaseActivity context;
    private final int REQUEST_CODE = 0;

    public PostHeadPopup(Context context, int width, int height) {
        super(context, width, height);
    }

    public PostHeadPopup(BaseActivity context) {
        super(context);
        this.context = context;
        from_camera = (TextView) findViewById(R.id.from_camera);
        from_images = (TextView) findViewById(R.id.from_images);
        post_exit = (TextView) findViewById(R.id.post_exit);
        from_camera.setOnClickListener(this);
        from_images.setOnClickListener(this);
        post_exit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.from_camera: {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // 调用前置摄像头
                intent.putExtra("camerasensortype", 2);
                // 自动对焦
                intent.putExtra("autofocus", true);
                // 进入相机界面
                context.startActivityForResult(intent, REQUEST_CODE);
                // Closes the popup right after launching; the captured or picked image goes to the
                // activity, not to this popup.
                dismiss();
            } break;
            case R.id.from_images: {
                Intent intent1 = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                context.startActivityForResult(intent1, IMAGE);
                dismiss();
            } break;
            case R.id.post_exit:
                dismiss();
                break;
        }

    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    @Override
    public View getClickToDismissView() {
        // Returns the whole popup view, so a tap on it dismisses the popup.
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.post_head_popup);
    }

    @Override
    public View initAnimaView() {
        return null;
    }
}
