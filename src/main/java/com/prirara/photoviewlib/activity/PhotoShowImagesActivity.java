/*
 * Shows the given image paths as full-screen pages in a ViewPager built in code. Each page is an
 * ImageView created on demand and removed when the pager drops it.
 */
package com.prirara.photoviewlib.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.prirara.publiclib.imageloader.ImageUtils;

import java.util.ArrayList;

/**
 * Full-screen pictures, paged: "child_list" holds the paths (local files with "local_image", else
 * addresses), "img_position" the first one shown.
 */
public class PhotoShowImagesActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ArrayList<String> images = getIntent().getStringArrayListExtra("child_list");
        final boolean local = getIntent().getBooleanExtra("local_image", false);
        // A missing extra becomes an empty list, so getCount returns 0 instead of failing.
        final ArrayList<String> list = images != null ? images : new ArrayList<String>();
        ViewPager pager = new ViewPager(this);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so an identity
                // comparison matches a view to its key.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                // Local paths are decoded by BitmapFactory on the UI thread. Other paths are
                // handed to ImageUtils to display.
                if (local) image.setImageBitmap(BitmapFactory.decodeFile(list.get(position)));
                else ImageUtils.getInstance().display(list.get(position), image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the same view that instantiateItem added, so pages that scroll away do
                // not stay in the container.
                container.removeView((View) object);
            }
        });
        // Called after setAdapter so the page count is known. ViewPager clamps the index, so 7
        // with three images shows the last page and a negative index shows the first.
        pager.setCurrentItem(getIntent().getIntExtra("img_position", 0));
        setContentView(pager);
    }
}
