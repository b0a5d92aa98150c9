/*
 * Connects a ContentCloudAdapter.MyViewHolder's fields to views looked up by id inside the source
 * view. It also routes clicks on the row root and on the four image slots to the holder's OnClick
 * method. The constructor finds each required view, casts it to the field's type and keeps the
 * clickable ones in its own fields. unbind undoes all of this: it nulls the holder's fields and
 * removes the five click listeners. A second unbind call throws instead of repeating the work.
 */
package com.elreria.loye.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;

public class ContentCloudAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled. unbind sets it to null, and that null is how a repeated unbind call
     * is detected.
     */
    private ContentCloudAdapter.MyViewHolder target;

    /**
     * The clickable views are kept here as well as on the holder, so unbind can still remove their
     * listeners after it has nulled the holder's fields.
     */
    private View itemRootView;
    private View itemImageView;
    private View itemImage1View;
    private View itemImage2View;
    private View itemImage3View;

    @UiThread
    public ContentCloudAdapter$MyViewHolder_ViewBinding(final ContentCloudAdapter.MyViewHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not found under source, so a layout that lacks any
        // of these ids fails here rather than later. The description string is only used in that
        // error message.
        view = Utils.findRequiredView(source, R.id.item_root, "field 'item_root' and method 'OnClick'");
        target.item_root = Utils.castView(view, R.id.item_root, "field 'item_root'", LinearLayout.class);
        itemRootView = view;
        // A debouncing listener ignores a click that arrives while the previous click is still
        // being handled, so a quick double tap reaches OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five clickable views forward to this same holder method, which tells them
                // apart by the clicked view's id.
                target.OnClick(p0);
            }
        });
        // Views with no click handling are found and cast in one call. They are not stored in this
        // class because unbind has no listener to remove from them.
        target.mTvItem = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'mTvItem'", TextView.class);
        target.itemTitleIcon = Utils.findRequiredViewAsType(source, R.id.item_title_icon, "field 'itemTitleIcon'", ImageView.class);
        target.itemMore = Utils.findRequiredViewAsType(source, R.id.item_more, "field 'itemMore'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.item_image, "field 'itemImage' and method 'OnClick'");
        target.itemImage = Utils.castView(view, R.id.item_image, "field 'itemImage'", ImageView.class);
        itemImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.itemSongname = Utils.findRequiredViewAsType(source, R.id.item_songname, "field 'itemSongname'", TextView.class);
        view = Utils.findRequiredView(source, R.id.item_image1, "field 'itemImage1' and method 'OnClick'");
        target.itemImage1 = Utils.castView(view, R.id.item_image1, "field 'itemImage1'", ImageView.class);
        itemImage1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.itemSongname1 = Utils.findRequiredViewAsType(source, R.id.item_songname1, "field 'itemSongname1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.item_image2, "field 'itemImage2' and method 'OnClick'");
        target.itemImage2 = Utils.castView(view, R.id.item_image2, "field 'itemImage2'", ImageView.class);
        itemImage2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.itemSongname2 = Utils.findRequiredViewAsType(source, R.id.item_songname2, "field 'itemSongname2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.item_image3, "field 'itemImage3' and method 'OnClick'");
        target.itemImage3 = Utils.castView(view, R.id.item_image3, "field 'itemImage3'", ImageView.class);
        itemImage3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.itemSongname3 = Utils.findRequiredViewAsType(source, R.id.item_songname3, "field 'itemSongname3'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContentCloudAdapter.MyViewHolder target = this.target;
        // The holder is read into a local first, so the field can be nulled at once while the rest
        // of the method still clears the holder through the local.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.item_root = null;
        target.mTvItem = null;
        target.itemTitleIcon = null;
        target.itemMore = null;
        target.itemImage = null;
        target.itemSongname = null;
        target.itemImage1 = null;
        target.itemSongname1 = null;
        target.itemImage2 = null;
        target.itemSongname2 = null;
        target.itemImage3 = null;
        target.itemSongname3 = null;

        // Listeners are removed through this class's own references, because the holder fields
        // that point to the same views were nulled just above.
        itemRootView.setOnClickListener(null);
        itemRootView = null;
        itemImageView.setOnClickListener(null);
        itemImageView = null;
        itemImage1View.setOnClickListener(null);
        itemImage1View = null;
        itemImage2View.setOnClickListener(null);
        itemImage2View = null;
        itemImage3View.setOnClickListener(null);
        itemImage3View = null;
    }
}
