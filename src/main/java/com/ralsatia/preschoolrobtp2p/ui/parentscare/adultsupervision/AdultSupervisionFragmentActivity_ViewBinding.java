/*
 * Binds the activity's three view fields by looking each one up by id in a root view, and clears
 * them again in unbind. The one-argument constructor uses the window's decor view as that root.
 * unbind may run only once, because the first call clears target and a second call throws.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.adultsupervision;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsatia.preschoolrobtp2p.R;
import com.prirara.publiclib.pub_customview.ImmersionTopView;

import pl.droidsonroids.gif.GifImageView;

public class AdultSupervisionFragmentActivity_ViewBinding implements Unbinder {
	private AdultSupervisionFragmentActivity target;

	@UiThread
	public AdultSupervisionFragmentActivity_ViewBinding(AdultSupervisionFragmentActivity target) {
		// Looks views up from the whole window, so the content view must be set before binding.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public AdultSupervisionFragmentActivity_ViewBinding(AdultSupervisionFragmentActivity target, View source) {
		this.target = target;

		// findRequiredViewAsType fails if a view with that id is missing or has a different type;
		// the quoted name appears in that error.
		target.top_view = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'top_view'", ImmersionTopView.class);
		target.mGifName = Utils.findRequiredViewAsType(source, R.id.gif_name, "field 'mGifName'", GifImageView.class);
		target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecycleView'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		AdultSupervisionFragmentActivity target = this.target;
		// Clearing target before the fields means a repeated unbind call throws instead of
		// clearing the fields a second time.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.top_view = null;
		target.mGifName = null;
		target.mRecycleView = null;
	}
}
