/*
 * Pager adapter that inflates one page per position, each showing two book-page images loaded with
 * Glide from thumbnail URLs. The page count comes from mList, but the image paths come from the
 * shared PRClien book info list at the same position, so the two lists must line up. A position
 * the shared list cannot serve yields a page with no images. Each inflated view is added to the
 * container and returned as its own key, and destroyItem removes it.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.bookinfo;

import android.content.Context;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evvovan.www.loye.function.ServerSetting;
import com.ralsatia.preschoolrobtp2p.R;
import com.ralsatia.preschoolrobtp2p.ui.ClienManager.PRClien;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.data.BookInfoItem;

import java.util.List;

public class ViewPageAdapter extends PagerAdapter {
    /**
     * Used only for getCount; setList does not notify, so callers must call notifyDataSetChanged
     * for the pager to pick up a new count.
     */
    private List<BookInfoItem> mList;
    private Context mContext;

    public ViewPageAdapter(List<BookInfoItem> list, Context context) {
        this.mList = list;
        mContext = context;
    }

    public void setList(List<BookInfoItem> list) {
        this.mList = list;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_book_picture_into_item, null);
        ImageView imageview1 = (ImageView) view.findViewById(R.id.book_img1);
        ImageView imageview2 = (ImageView) view.findViewById(R.id.book_img2);


        if (PRClien.getInstance().getmBookInfoComList() != null && PRClien.getInstance().getmBookInfoComList().size() > position && PRClien.getInstance().getmBookInfoComList().get(position) != null) {

            // The relative image path is appended to the fixed host prefix, and the result passes
            // through ServerSetting.rewrite before thumbnail conversion.
            String iamgePath = ServerSetting.rewrite("http://203.0.113.10/" + PRClien.getInstance().getmBookInfoComList().get(position).getImgUrl());
            String iamgePath1 = ServerSetting.rewrite("http://203.0.113.10/" + PRClien.getInstance().getmBookInfoComList().get(position).getPageNextImgurl());

            Uri uri1 = Uri.parse(ImgUrlThum(iamgePath));
            Uri uri2 = Uri.parse(ImgUrlThum(iamgePath1));

            // Show the second page image unless this is the only page
            if (position > 0 || position < PRClien.getInstance().getmBookInfoComList().size()-1) {
                imageview2.setVisibility(View.VISIBLE);
                if (uri1 != null && uri2 != null) {
                    Glide.with(mContext).load(uri1).into(imageview1);
                    Glide.with(mContext).load(uri2).into(imageview2);
                }
            }else {
                // Reached only for position 0 when the shared list has one entry: false || 0 < 0.
                // Only the first image loads.
                imageview2.setVisibility(View.GONE);
                if (uri1 != null && uri2 != null) {
                    Glide.with(mContext).load(uri1).into(imageview1);
                }
            }

        }

        container.addView(view);
        return view;
    }

    /**
     * Inserts "_150x200" before the last four characters, assuming a dot and a three-letter
     * extension: "p/b.jpg" becomes "p/b_150x200.jpg". Null returns null, and a string shorter than
     * four characters throws StringIndexOutOfBoundsException.
     */
    public String ImgUrlThum(String img) {
        if (img == null) {
            return null;
        } else {
            String base = img.substring(0, img.length() - 4);
            String extension = img.substring(img.length() - 4, img.length());
            String thumbUrl = base + "_150x200" + extension;
            return thumbUrl;
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);

    }

    @Override
    public int getCount() {
        // A null list gives zero pages rather than failing.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page view itself is the key returned by instantiateItem, so identity comparison is
        // enough.
        return view == object;
    }

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;

    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
