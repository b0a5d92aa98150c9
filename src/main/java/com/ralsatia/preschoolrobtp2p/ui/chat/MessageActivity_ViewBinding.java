/*
 * Binds only MessageActivity.topView, the ImmersionTopView with id background_style_ripple, and
 * attaches no listener. The one-argument constructor searches the activity window's decor view, so
 * the content view must be set first. unbind may run only once: it drops the target and clears
 * topView, and a second call throws IllegalStateException.
 */
package com.ralsatia.preschoolrobtp2p.ui.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import com.ralsatia.preschoolrobtp2p.R;
import com.prirara.publiclib.base.BaseActivity;
import com.prirara.publiclib.pub_customview.ImmersionTopView;

/**
 * Finds MessageActivity's views and attaches its click handlers; unbind clears them again.
 */
public class MessageActivity_ViewBinding implements Unbinder {
    private MessageActivity target;


    @UiThread
    public MessageActivity_ViewBinding(MessageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageActivity_ViewBinding(final MessageActivity target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException naming field 'topView' if the id is missing or the view is
        // not an ImmersionTopView.
        target.topView = Utils.findRequiredViewAsType(source, R.id.background_style_ripple, "field 'topView'", ImmersionTopView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topView = null;
    }
}
