/*
 * Shows an album cover in a circular image and spins it with a CoverRotateAnimation while playback
 * is running. The inflated view is held through a weak reference and reused on later onCreateView
 * calls. The cover URL and the mIsStart flag live on the fragment, so a cover or start request
 * made before the view exists is applied once the view is built. Lifecycle pause, resume and
 * destroy callbacks pause, restart or stop the animation to match.
 */
package com.ralsatia.preschoolrobtp2p.ui.homepage.album.player;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralsatia.preschoolrobtp2p.R;
import com.prirara.publiclib.imageloader.ImageUtils;
import com.prirara.publiclib.pub_customview.CircleImageView;

import java.lang.ref.WeakReference;

@SuppressWarnings("ConstantConditions")
public class AlbumPlayerCoverFragment extends Fragment {

    private static final String TAG = "AlbumPlayerCoverFragmen";

    private CircleImageView ivCover;
    private CoverRotateAnimation mCoverRotateAnimation;
    private String mCoverUrl;
    private WeakReference<View> reference;

    /**
     * True while rotation is wanted. Lifecycle onPause leaves it set so onResume can restart the
     * spin, while the public pause() clears it.
     */
    private boolean mIsStart = false;

    public AlbumPlayerCoverFragment() {
    }

    @SuppressWarnings("Convert2MethodRef")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuse the previously inflated view while it is still alive
        if (reference == null || reference.get() == null) {
            View view = inflater.inflate(R.layout.fragment_album_player_cover, container, false);
            ivCover = (CircleImageView) view.findViewById(R.id.album_iv_cover);
            mCoverRotateAnimation = new CoverRotateAnimation(ivCover);
            // Applies a URL that arrived through updateCover before ivCover existed.
            updateCover(mCoverUrl);
            reference = new WeakReference<>(view);
        }

        return reference.get();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Handles start() being called before the view and animation were created.
        if (mIsStart) {
            start();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mIsStart && mCoverRotateAnimation != null) {
            mCoverRotateAnimation.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mCoverRotateAnimation != null) {
            mCoverRotateAnimation.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mCoverRotateAnimation != null) {
            mCoverRotateAnimation.stop();
        }
    }

    /**
     * Null or empty URLs are ignored and the current cover stays. A valid URL is stored even when
     * no view exists yet.
     */
    public void updateCover(String largerCover) {
        if (!TextUtils.isEmpty(largerCover)) {
            mCoverUrl = largerCover;
            if (ivCover != null) {
                ImageUtils.getInstance().display(largerCover, ivCover);
            }
        }
    }

    public void start() {
        mIsStart = true;
        if (mCoverRotateAnimation != null) {
            mCoverRotateAnimation.start(0);
        }
    }

    public void pause() {
        mIsStart = false;
        if (mCoverRotateAnimation != null) {
            mCoverRotateAnimation.pause();
        }
    }

    public void resume() {
        mIsStart = true;
        if (mCoverRotateAnimation != null) {
            mCoverRotateAnimation.start();
        }
    }
}
