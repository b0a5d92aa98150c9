/*
 * The base class for fragments that load when the user sees them. The pager calls
 * setUserVisibleHint, which records the visibility in isVisible and calls the subclass's lazyLoad
 * each time the fragment becomes visible. Outside a pager the hint never arrives, so isVisible
 * stays true.
 */
package com.evvovan.www.loye.base;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.evvovan.www.loye.R;

/**
 * A fragment that loads its data when first shown: {@link #isVisible} follows the pager's
 * visibility hint (true for a fragment that is not in a pager) and {@link #lazyLoad()} is called
 * each time it turns visible.
 */
public abstract class LazyFragment extends Fragment {

    protected boolean isVisible = true;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (isVisibleToUser) {
            // The load runs on every switch to visible, so it repeats each time the user returns
            // to the page.
            lazyLoad();
        }
    }

    protected abstract void lazyLoad();

    protected abstract void initView();

    /** Title of the title bar inside the fragment's own layout. */
    protected void setTitle(int titleRes, View root) {
        // Looks inside the given root rather than the activity, so the fragment's own title bar is
        // the one updated.
        TextView title = root.findViewById(R.id.title_bar_title);
        if (title != null) {
            title.setText(titleRes);
        }
    }
}
