/*
 * Builds its whole screen in code: a black ViewPager whose pages are ImageViews created on demand
 * and loaded through LoadUtils. The image list and the start page come from the intent extras.
 */
package com.evvovan.www.loye.function.imageZoom;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evvovan.www.loye.utils.LoadUtils;

import java.util.ArrayList;
import java.util.List;

/** Pictures full screen, one per page (extras "imageList", "position"); a tap closes. */
public class ImageEnlargeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> list = getIntent().getStringArrayListExtra("imageList");
        // A missing extra becomes an empty list, so getCount never sees null and the pager simply
        // shows nothing.
        final List<String> images = list == null ? new ArrayList<String>() : list;
        ViewPager pager = new ViewPager(this);
        pager.setBackgroundColor(0xff000000);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's object is the view itself, because instantiateItem returns the
                // ImageView.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(ImageEnlargeActivity.this);
                // FIT_CENTER shows the whole picture without cropping.
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                LoadUtils.setImageWithGlide(ImageEnlargeActivity.this, image, images.get(position));
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Pages that scroll out of range are removed from the container, so only the pages
                // near the current one stay attached.
                container.removeView((View) object);
            }
        });
        setContentView(pager);
        // Set after the adapter so the page exists. ViewPager clamps a position beyond the list to
        // its last page.
        pager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }
}
