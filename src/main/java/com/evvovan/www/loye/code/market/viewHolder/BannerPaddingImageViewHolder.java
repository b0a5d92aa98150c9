/*
 * Builds and fills one banner page. createView makes a padded ImageView stretched to fit its
 * bounds. UpdateUI loads the page's string into that same ImageView through the LoadUtils Glide
 * helper.
 */
package com.evvovan.www.loye.code.market.viewHolder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.evvovan.www.loye.utils.LoadUtils;
import com.evvovan.www.loye.utils.SizeUtils;

public class BannerPaddingImageViewHolder implements Holder<String> {

    /**
     * Set by createView and used by UpdateUI, so createView must run first on the same holder.
     */
    ImageView mImageView;

    @Override
    public View createView(Context context) {
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        int leftRightPadding= SizeUtils.dip2px(context,10);
        int bottomPadding=SizeUtils.dip2px(context,5);
        // Padding is 10dp on the left, top and right but only 5dp at the bottom, with each
        // converted to pixels for the screen density.
        mImageView.setPadding(leftRightPadding,leftRightPadding,leftRightPadding,bottomPadding);
        return mImageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        LoadUtils.setCircleImageWithGlide(context,mImageView,data,5);
    }

}
