/*
 * Shows messages as rows of a check box and a text, built in code, with the box visible only in
 * edit mode. notifyAdapter replaces or extends the list and refreshes, setEditMode shows or hides
 * the boxes, and a tap on a row passes its position and the whole list to the listener. The tick
 * comes from each message's select flag, so a row is toggled by changing that flag and refreshing.
 */
package com.elreria.loye.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elreria.loye.model.MessageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The message centre's list; in edit mode each message shows a check box for deleting it.
 */
public class MessageChecBoxAdapter extends RecyclerView.Adapter<MessageChecBoxAdapter.ViewHolder> {
    private final Context context;
    private List<MessageBean.DataBeanXX.MessagesBean> myLiveList = new ArrayList<>();
    private boolean editMode;
    private OnItemClickListener listener;

    public MessageChecBoxAdapter(Context context) {
        this.context = context;
    }

    /** Replaces the list, or adds to it when append is true. */
    public void notifyAdapter(List<MessageBean.DataBeanXX.MessagesBean> list, boolean append) {
        if (!append) {
            // A new list is made rather than the old one cleared, so a list taken earlier from
            // getMyLiveList keeps its old contents.
            myLiveList = new ArrayList<>();
        }
        if (list != null) {
            myLiveList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public List<MessageBean.DataBeanXX.MessagesBean> getMyLiveList() {
        return myLiveList;
    }

    public void setEditMode(int editMode) {
        // Only the value 1 turns edit mode on; any other number turns it off.
        this.editMode = editMode == 1;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(context);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        CheckBox check = new CheckBox(context);
        // The box takes no taps itself, so the row's listener receives them and the tick changes
        // only through the select flag.
        check.setClickable(false);
        TextView text = new TextView(context);
        row.addView(check);
        row.addView(text);
        return new ViewHolder(row, check, text);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        MessageBean.DataBeanXX.MessagesBean item = myLiveList.get(position);
        // A message with no data shows empty text and an unticked box.
        holder.text.setText(item.getData() == null ? "" : item.getData().getContent());
        holder.check.setVisibility(editMode ? View.VISIBLE : View.GONE);
        holder.check.setChecked(item.getData() != null && item.getData().isSelect());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at tap time, so it follows moves; it is -1 when the row
                    // is no longer in the adapter.
                    listener.onItemClickListener(holder.getAdapterPosition(), myLiveList);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return myLiveList.size();
    }

    public interface OnItemClickListener {
        void onItemClickListener(int pos, List<MessageBean.DataBeanXX.MessagesBean> data);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final CheckBox check;
        final TextView text;

        ViewHolder(View itemView, CheckBox check, TextView text) {
            super(itemView);
            this.check = check;
            this.text = text;
        }
    }
}
