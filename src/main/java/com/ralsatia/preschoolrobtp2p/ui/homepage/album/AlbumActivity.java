/*
 * Hosts the album screens: an ImmersionTopView bar above a content frame. AlbumListsFragment is
 * placed in the frame on creation, and later fragments are swapped into it. Child fragments reach
 * the bar and the frame through the public getters, and read the item that launched the screen
 * through getApkInfo.
 */
package com.ralsatia.preschoolrobtp2p.ui.homepage.album;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;

import com.ralsatia.preschoolrobtp2p.R;
import com.ralsatia.preschoolrobtp2p.model.ApkInfoResponse;
import com.ralsatia.preschoolrobtp2p.ui.homepage.album.albumlist.AlbumListsFragment;
import com.prirara.publiclib.pub_customview.ImmersionTopView;

/**
 * AlbumActivity
 */
public class AlbumActivity extends AppCompatActivity {
    private FrameLayout contentFl;
    private ImmersionTopView topView;
    private ApkInfoResponse.ApkInfo.Data info;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_robot_album);
        initView();
        // commit() only schedules the transaction, so getData fills info before the new fragment's
        // views are created.
        initFragment();
        getData();
    }

    private void initView() {
        contentFl = findViewById(R.id.content_fl);
        topView = findViewById(R.id.robot_top_view);
        topView.setLeftOnClickListener(v -> onBackPressed());
    }

    /**
     * Because this takes a String, String arguments land here and set the bar's title, not the
     * window title.
     */
    public void setTitle(String title) {
        topView.setTitle(title);
    }

    public ImmersionTopView getTopView() {
        return topView;
    }

    public FrameLayout getContentFl() {
        return contentFl;
    }


    private void initFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        AlbumListsFragment albumListsFragment = new AlbumListsFragment();
        fragmentTransaction.replace(R.id.content_fl, albumListsFragment);
        fragmentTransaction.commit();
    }

    private void getData() {
        // info stays null when the intent lacks the extra, so callers of getApkInfo must handle
        // null.
        if (getIntent() != null) {
            Intent intent = getIntent();
            if (intent.hasExtra(getString(R.string.ximalaya_key)))
                info = (ApkInfoResponse.ApkInfo.Data) intent.getSerializableExtra(getString(R.string.ximalaya_key));
        }
    }

    public ApkInfoResponse.ApkInfo.Data getApkInfo() {
        return info;
    }

}
