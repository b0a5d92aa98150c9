/*
 * Feeds a mixed list of title rows and book rows, all BookTitleType, into the shared
 * RecyclerArrayAdapter base. Each row's bookType() value is returned as its view type. Type 1
 * builds a TitleViewHolder; any other value builds a BookViewHolder, which shows a name and a
 * cover image. The same value drives span sizes: types 2 and 3 take one cell each, and every other
 * type takes three spans. setData swaps the whole backing list and redraws.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.bookshop;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsatia.preschoolrobtp2p.R;
import com.ralsatia.preschoolrobtp2p.ui.adapter.BaseViewHolder;
import com.ralsatia.preschoolrobtp2p.ui.adapter.RecyclerArrayAdapter;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.data.BookItem;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.data.BookTitleItem;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.data.BookTitleType;
import com.prirara.publiclib.imageloader.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class BookPictureListAdapter extends RecyclerArrayAdapter<BookTitleType> {

    private OnStatusClickListener statusClickListener;

    public BookPictureListAdapter(Context context, List<BookTitleType> educationTypes) {
        super(context, educationTypes);

    }

    public void setStatusClickListener(OnStatusClickListener statusClickListener) {
        this.statusClickListener = statusClickListener;
    }

    public void setData(List<BookTitleType> educationTypes) {
        // Uses the caller's list itself as the inherited backing list, not a copy. A null argument
        // becomes an empty list, so mObjects.get in getItemSpanSize and getViewType always has a
        // list to read.
        mObjects = educationTypes == null ? new ArrayList<BookTitleType>() : educationTypes;
        notifyDataSetChanged();
    }


    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Only view type 1, the value BookTitleItem reports, gets a title holder. Every other
        // type, including values not listed anywhere, falls through to the book holder.
        switch (viewType) {
            case 1:
                return new TitleViewHolder(parent);
            default:
                return new BookViewHolder(parent);
        }
    }

    @Override
    public int getItemSpanSize(int position) {
        // In a three-span grid, returning 3 makes titles and other full-width rows fill a whole
        // row, while types 2 and 3 take one cell. For example, types [1,2,2,2] lay out as one
        // title row followed by one row of three books.
        if (mObjects.get(position).bookType() != 2 &&
                mObjects.get(position).bookType() != 3) {
            return 3;
        } else {
            return 1;
        }
    }

    @Override
    public int getViewType(int position) {
        return mObjects.get(position).bookType();
    }

    private class BookViewHolder extends BaseViewHolder<BookItem> {
        TextView book_name = $(R.id.book_name);
        ImageView book_pic = $(R.id.book_img_icon);

        BookViewHolder(ViewGroup parent) {
            super(parent, R.layout.activity_book_picture_item);
        }

        @Override
        public void setData(final BookItem bookItem) {
            super.setData(bookItem);
            book_name.setText(bookItem.getBookName());
            // The cover field is treated as a path appended to a fixed server base. The resulting
            // URL goes to the shared ImageUtils loader, which fills book_pic.
            String url = "http://203.0.113.1/" + bookItem.getCover();
            ImageUtils.getInstance().display(url, book_pic);
        }
    }

    private class TitleViewHolder extends BaseViewHolder<BookTitleItem> {

        /**
         * Java field initialisers run after the super constructor returns, so itemView already
         * holds the inflated title layout when these lookups run.
         */
        TextView titleTv = (TextView) itemView.findViewById(R.id.title_tv);
        RelativeLayout mMoreLayout = (RelativeLayout) itemView.findViewById(R.id.item_more_layout);


        TitleViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_education_title);
        }

        @Override
        public void setData(BookTitleItem bookTitle) {
            super.setData(bookTitle);
            titleTv.setText(bookTitle.title);
            // The more area is made visible on every bind, whatever the title is.
            mMoreLayout.setVisibility(View.VISIBLE);
        }
    }

    public interface OnStatusClickListener {
        void onClick(View v);
    }

}
