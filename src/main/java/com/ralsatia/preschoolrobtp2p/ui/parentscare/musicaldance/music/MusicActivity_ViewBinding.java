/*
 * Binds MusicActivity's song list and title bar from the activity's window, and clears both fields
 * in unbind. The lookups run against the decor view, so the binding must be created after the
 * activity's content view is set. A missing view or a view of the wrong type fails at once with
 * the quoted field name.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.musicaldance.music;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import com.arellomobile.mvp.MvpAppCompatActivity;
import com.ralsatia.preschoolrobtp2p.ui.customview.TitleLayout;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.musicaldance.adapter.SongAdapter;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.musicaldance.bean.SongBean;
import com.evvovan.www.loye.R;
import com.prirara.publiclib.pub_utils.ToastUtils;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds MusicActivity's views and attaches its click handlers; unbind clears them again.
 */
public class MusicActivity_ViewBinding implements Unbinder {
    private MusicActivity target;


    @UiThread
    public MusicActivity_ViewBinding(MusicActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MusicActivity_ViewBinding(final MusicActivity target, View source) {
        this.target = target;

        View view;
        // Both lookups must succeed; if the first one throws, construction stops and tlTitle is
        // never set.
        target.lvChooseMusicList = Utils.findRequiredViewAsType(source, R.id.getback_pwd, "field 'lvChooseMusicList'", ListView.class);
        target.tlTitle = Utils.findRequiredViewAsType(source, R.id.L2R, "field 'tlTitle'", TitleLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MusicActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw instead of repeating the teardown.
        this.target = null;

        target.lvChooseMusicList = null;
        target.tlTitle = null;
    }
}
