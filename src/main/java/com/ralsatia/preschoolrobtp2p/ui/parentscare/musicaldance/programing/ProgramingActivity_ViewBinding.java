/*
 * Connects ProgramingActivity to its layout. Twenty-two views are looked up and stored in the
 * activity's fields, and fifteen more views get click listeners that all call the activity's
 * single onClick(View). Each clickable view is also kept in a field of this binding, view0 to
 * view14, so unbind can later take its listener off again. The lookups search the window's decor
 * view, so the binding must be created after the content view is set. unbind nulls the activity
 * fields, then removes the fifteen listeners, and may run only once.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.musicaldance.programing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;
import com.arellomobile.mvp.MvpAppCompatActivity;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.musicaldance.adapter.MusicAdapter;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.musicaldance.adapter.MusicalAdapter;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.musicaldance.base.BaseDialog;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.musicaldance.bean.ActionBean;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.musicaldance.bean.DanceBean;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.musicaldance.bean.MusicBean;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.musicaldance.dialog.DanceDialog;
import com.ralsatia.preschoolrobtp2p.ui.utils.MusicalManager;
import com.evvovan.www.loye.R;
import com.prirara.publiclib.pub_utils.ToastUtils;
import java.util.ArrayList;
import java.util.List;
import pl.droidsonroids.gif.GifImageView;

/**
 * Finds ProgramingActivity's views and attaches its click handlers; unbind clears them again.
 */
public class ProgramingActivity_ViewBinding implements Unbinder {
    private ProgramingActivity target;

    /**
     * These fields hold the clickable views only so unbind can reach them; each view's listener
     * captures the activity, so a listener left attached keeps the activity reachable from the
     * view.
     */
    private View view0;
    private View view1;
    private View view2;
    private View view3;
    private View view4;
    private View view5;
    private View view6;
    private View view7;
    private View view8;
    private View view9;
    private View view10;
    private View view11;
    private View view12;
    private View view13;
    private View view14;

    @UiThread
    public ProgramingActivity_ViewBinding(ProgramingActivity target) {
        // The decor view is the root of the window, so every view of the activity's layout is
        // reachable from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProgramingActivity_ViewBinding(final ProgramingActivity target, View source) {
        this.target = target;

        // Declared once and reused as a scratch variable for each clickable view below.
        View view;
        // Each call checks that the id exists and that the view has the stated type, and throws
        // with the quoted field name otherwise; construction stops at the first failure and leaves
        // later fields unset.
        target.btProgramingAction180 = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'btProgramingAction180'", Button.class);
        // These three lookups take their ids from the com.ralsatia.preschoolrobtp2p R class, while
        // the others use the imported R class.
        target.btProgramingAction90 = Utils.findRequiredViewAsType(source, com.ralsatia.preschoolrobtp2p.R.id.encryption_mode, "field 'btProgramingAction90'", Button.class);
        target.btProgramingActionBefore1 = Utils.findRequiredViewAsType(source, com.ralsatia.preschoolrobtp2p.R.id.bg_relayout, "field 'btProgramingActionBefore1'", Button.class);
        target.btProgramingActionBefore2 = Utils.findRequiredViewAsType(source, com.ralsatia.preschoolrobtp2p.R.id.adult_time_text, "field 'btProgramingActionBefore2'", Button.class);
        target.btProgramingActionLeft1 = Utils.findRequiredViewAsType(source, R.id.activity_advertise_list, "field 'btProgramingActionLeft1'", Button.class);
        target.btProgramingActionLeft2 = Utils.findRequiredViewAsType(source, R.id.advertise_swipeRefreshLayout, "field 'btProgramingActionLeft2'", Button.class);
        target.btProgramingActionRight1 = Utils.findRequiredViewAsType(source, R.id.advertise_recyclerView, "field 'btProgramingActionRight1'", Button.class);
        target.btProgramingActionRight2 = Utils.findRequiredViewAsType(source, R.id.ll_alarm_edit_main, "field 'btProgramingActionRight2'", Button.class);
        target.btProgramingActionRear1 = Utils.findRequiredViewAsType(source, R.id.gif_name, "field 'btProgramingActionRear1'", Button.class);
        target.btProgramingActionRear2 = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'btProgramingActionRear2'", Button.class);
        target.btProgramingActionRotate = Utils.findRequiredViewAsType(source, R.id.tp_alarm_clock_edit, "field 'btProgramingActionRotate'", Button.class);
        target.ivProgramingTitleLeft = Utils.findRequiredViewAsType(source, R.id.address_ok, "field 'ivProgramingTitleLeft'", ImageView.class);
        // Bound as TextView, so any TextView subclass also passes the type check.
        target.tvProgramingTitleCenter = Utils.findRequiredViewAsType(source, R.id.address_reset, "field 'tvProgramingTitleCenter'", TextView.class);
        target.tvProgramingTitleTry = Utils.findRequiredViewAsType(source, R.id.id_checkbox_debug, "field 'tvProgramingTitleTry'", TextView.class);
        target.tvProgramingTitleRight = Utils.findRequiredViewAsType(source, R.id.id_checkbox_recall, "field 'tvProgramingTitleRight'", TextView.class);
        target.llProgramingAction = Utils.findRequiredViewAsType(source, R.id.btn_recall_time, "field 'llProgramingAction'", LinearLayout.class);
        target.tvProgramingChooseMusic = Utils.findRequiredViewAsType(source, R.id.et_recall_time, "field 'tvProgramingChooseMusic'", TextView.class);
        target.tvProgramingMusicName = Utils.findRequiredViewAsType(source, R.id.iv_alarm_clock_edite_next, "field 'tvProgramingMusicName'", TextView.class);
        // Bound as ViewFlipper, so the view with this id must be a ViewFlipper or a subclass of
        // it.
        target.vfProgramingSwitch = Utils.findRequiredViewAsType(source, R.id.rl_alarm_clock_edite, "field 'vfProgramingSwitch'", ViewFlipper.class);
        target.lvProgramingMusicList = Utils.findRequiredViewAsType(source, R.id.tv_alarm_clock_edite_ed1, "field 'lvProgramingMusicList'", ListView.class);
        target.lvProgramingChooseList = Utils.findRequiredViewAsType(source, R.id.tv_alarm_clock_edite_time, "field 'lvProgramingChooseList'", ListView.class);
        // GifImageView comes from the pl.droidsonroids.gif library, and the view must be of that
        // type.
        target.givProgramingTips = Utils.findRequiredViewAsType(source, R.id.id_checkbox_previewImg, "field 'givProgramingTips'", GifImageView.class);
        // The clickable views are found by literal resource ids; they only have to exist, and no
        // particular type is required.
        view = Utils.findRequiredView(source, 2131821060, "method 'onClick'");
        view0 = view;
        // DebouncingOnClickListener drops a click that arrives before the re-enable posted by the
        // previous click has run. That flag is static and shared by every such listener, so taps
        // on two of these buttons in the same moment deliver only the first.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every button forwards to the same onClick, which must tell the buttons apart
                // from the view it is passed, for example by its id.
                target.onClick(p0);
            }
        });
        // The same pattern repeats for each remaining clickable view: find it, remember it in the
        // next viewN field, and attach a forwarding listener.
        view = Utils.findRequiredView(source, 2131821063, "method 'onClick'");
        view1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131821062, "method 'onClick'");
        view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131821065, "method 'onClick'");
        view3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // From here the ids run without gaps from 2131821067 to 2131821077, one per field from
        // view4 to view14.
        view = Utils.findRequiredView(source, 2131821067, "method 'onClick'");
        view4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131821068, "method 'onClick'");
        view5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131821069, "method 'onClick'");
        view6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131821070, "method 'onClick'");
        view7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131821071, "method 'onClick'");
        view8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131821072, "method 'onClick'");
        view9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131821073, "method 'onClick'");
        view10 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131821074, "method 'onClick'");
        view11 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131821075, "method 'onClick'");
        view12 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131821076, "method 'onClick'");
        view13 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This is the last listener. After it, every field from view0 to view14 is set, which
        // unbind relies on because it calls each one without a null check.
        view = Utils.findRequiredView(source, 2131821077, "method 'onClick'");
        view14 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the target into a local before clearing the field, so the activity's view fields
        // can still be cleared through it.
        ProgramingActivity target = this.target;
        // A second call throws here, before the listener removal below would reach viewN fields
        // that are already null; clearing target on the next line is what makes this check fail
        // next time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity fields are nulled so the activity no longer refers to these views after
        // unbind.
        target.btProgramingAction180 = null;
        target.btProgramingAction90 = null;
        target.btProgramingActionBefore1 = null;
        target.btProgramingActionBefore2 = null;
        target.btProgramingActionLeft1 = null;
        target.btProgramingActionLeft2 = null;
        target.btProgramingActionRight1 = null;
        target.btProgramingActionRight2 = null;
        target.btProgramingActionRear1 = null;
        target.btProgramingActionRear2 = null;
        target.btProgramingActionRotate = null;
        target.ivProgramingTitleLeft = null;
        target.tvProgramingTitleCenter = null;
        target.tvProgramingTitleTry = null;
        target.tvProgramingTitleRight = null;
        target.llProgramingAction = null;
        target.tvProgramingChooseMusic = null;
        target.tvProgramingMusicName = null;
        target.vfProgramingSwitch = null;
        target.lvProgramingMusicList = null;
        target.lvProgramingChooseList = null;
        target.givProgramingTips = null;

        // Removing the listener drops the view's path to the activity through the anonymous
        // listener; the field is then nulled so this binding drops the view.
        view0.setOnClickListener(null);
        view0 = null;

        view1.setOnClickListener(null);
        view1 = null;

        view2.setOnClickListener(null);
        view2 = null;

        view3.setOnClickListener(null);
        view3 = null;

        view4.setOnClickListener(null);
        view4 = null;

        view5.setOnClickListener(null);
        view5 = null;

        view6.setOnClickListener(null);
        view6 = null;

        view7.setOnClickListener(null);
        view7 = null;

        view8.setOnClickListener(null);
        view8 = null;

        view9.setOnClickListener(null);
        view9 = null;

        view10.setOnClickListener(null);
        view10 = null;

        view11.setOnClickListener(null);
        view11 = null;

        view12.setOnClickListener(null);
        view12 = null;

        view13.setOnClickListener(null);
        view13 = null;

        // After this last pair, nothing in this binding refers to the activity or its views.
        view14.setOnClickListener(null);
        view14 = null;
    }
}
