/*
 * Grid adapter for the reading history. Each item's bookType() decides both its holder and its
 * span width, so a single mixed list of titles and books draws as headed sections.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.history;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsatia.preschoolrobtp2p.R;
import com.ralsatia.preschoolrobtp2p.ui.adapter.BaseViewHolder;
import com.ralsatia.preschoolrobtp2p.ui.adapter.RecyclerArrayAdapter;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.data.BookHistoryItem;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.data.BookRecordItem;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.data.BookTitleItem;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.data.BookTitleType;

import java.util.List;

/** Reading history grid: section titles (type 1, full width), most-read books (4) and recorded books (5), three to a row. */
public class BookHistoryListAdapter extends RecyclerArrayAdapter<BookTitleType> {

    public BookHistoryListAdapter(Context context, List<BookTitleType> items) {
        super(context, items);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 1, not only 4 and 5, gets a BookViewHolder.
        return viewType == 1 ? new TitleViewHolder(parent) : new BookViewHolder(parent);
    }

    @Override
    public int getViewType(int position) {
        // The view type is taken straight from the item, so the same number feeds
        // OnCreateViewHolder and getItemSpanSize.
        return mObjects.get(position).bookType();
    }

    @Override
    public int getItemSpanSize(int position) {
        // For example, the list [title, book, book, book, book] fills the first row with the
        // title, which takes 3 spans. Three books share the second row and the fourth sits alone
        // on the third.
        return mObjects.get(position).bookType() == 1 ? 3 : 1;
    }

    /**
     * Items whose bookType() is 1 must be BookTitleItem instances, since setData takes that type.
     */
    private static class TitleViewHolder extends BaseViewHolder<BookTitleItem> {
        TextView titleTv = $(R.id.title_tv);

        TitleViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_education_title);
        }

        @Override
        public void setData(BookTitleItem item) {
            titleTv.setText(item.title);
        }
    }

    private static class BookViewHolder extends BaseViewHolder<BookTitleType> {
        TextView bookName = $(R.id.book_name);

        BookViewHolder(ViewGroup parent) {
            super(parent, R.layout.activity_book_picture_item);
        }

        @Override
        public void setData(BookTitleType item) {
            // Only history and record items have a name here, so any other item type shows an
            // empty name.
            bookName.setText(item instanceof BookHistoryItem ? ((BookHistoryItem) item).getBookName()
                    : item instanceof BookRecordItem ? ((BookRecordItem) item).getBookName() : "");
        }
    }
}
