/*
 * Supplies the pages of a ConvenientBanner: createView builds one stretched ImageView per holder,
 * and UpdateUI loads the page's URL into it through LoadUtils.
 */
package com.evvovan.www.loye.code.home.viewHolder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.evvovan.www.loye.utils.LoadUtils;

/** One banner page: an image filling the banner, loaded from its URL. */
public class BannerImageViewHolder implements Holder<String> {
    /**
     * Set only in createView, so UpdateUI must run after it on the same holder.
     */
    ImageView mImageView;

    @Override
    public View createView(Context context) {
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return mImageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        LoadUtils.setImageWithGlide(context, mImageView, data);
    }
}
