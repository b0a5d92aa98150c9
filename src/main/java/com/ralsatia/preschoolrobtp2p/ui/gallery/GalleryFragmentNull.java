/*
 * Supplies a tab page that shows nothing: its view is a bare FrameLayout built from the inflater's
 * context, with no children and no layout file.
 */
package com.ralsatia.preschoolrobtp2p.ui.gallery;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** Empty page behind the robot home's chat tab (that tab opens the chat screen instead of a page). */
public class GalleryFragmentNull extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container is left alone because the fragment machinery attaches the returned view
        // itself.
        return new FrameLayout(inflater.getContext());
    }
}
