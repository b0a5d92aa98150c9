/*
 * A RecyclerView holder for the item, footer and empty rows. It is created either by inflating a
 * layout into a parent without attaching it, or around a view that already exists. getView looks
 * each id up at most once and then serves it from a SparseArray. The setters return this so that
 * calls can be chained in convert.
 */
package com.evvovan.www.loye.adapter.recycleradapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvovan.www.loye.utils.LoadUtils;

/** A list row: finds its views once by id and sets texts and images. */
public class ViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;

    public ViewHolder(View itemView) {
        super(itemView);
        mConvertView = itemView;
    }

    public static ViewHolder create(Context context, int layoutId, ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself, while the parent
        // still supplies the layout params.
        return new ViewHolder(Util.inflate(context, layoutId, parent, false));
    }

    /**
     * Used for the frames that wrap the footer and empty views, which are built in code rather
     * than inflated.
     */
    public static ViewHolder create(View itemView) {
        return new ViewHolder(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        // A missing id stores null, and SparseArray.get then returns null again, so that id is
        // searched again on every call.
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public ViewHolder setImageRes(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public ViewHolder setBgRes(int viewId, int resId) {
        // This works on any view type because it only needs View's background.
        getView(viewId).setBackgroundResource(resId);
        return this;
    }

    public ViewHolder setImageWithGlide(Context context, int viewId, String url) {
        // The cast fails unless the id refers to an ImageView.
        LoadUtils.setImageWithGlide(context, (ImageView) getView(viewId), url);
        return this;
    }

    /**
     * This overload takes the ImageView directly and skips the id cache.
     */
    public ViewHolder setImageWithGlide(Context context, ImageView imageView, String url) {
        LoadUtils.setImageWithGlide(context, imageView, url);
        return this;
    }

    public ViewHolder setImageGlide(Context context, int viewId, String url) {
        // Another name for setImageWithGlide(context, viewId, url) that behaves the same way.
        return setImageWithGlide(context, viewId, url);
    }

    public ViewHolder setCircleImageWithGlide(Context context, int viewId, String url) {
        LoadUtils.setCircleImageWithGlide(context, (ImageView) getView(viewId), url);
        return this;
    }
}
