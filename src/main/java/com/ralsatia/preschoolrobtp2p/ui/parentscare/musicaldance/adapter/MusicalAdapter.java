/*
 * Adapter for the chosen-action list. Each ActionBean row shows an image from action_color_list at
 * the action's level, a Chinese label for that level, and a delete icon that reports the action
 * and its position to a registered listener. The levels come from the actions the presenter
 * builds, where a foot action's level is its type plus two.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.musicaldance.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.ralsatia.preschoolrobtp2p.R;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.musicaldance.base.BaseListViewAdapter;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.musicaldance.base.ViewHolder;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.musicaldance.bean.ActionBean;

public class MusicalAdapter extends BaseListViewAdapter<ActionBean> {
    public MusicalAdapter(Context context) {
        super(context);
    }

    @Override
    public int initLayout() {
        return R.layout.list_item_choose_action;
    }

    @Override
    public void onItemInflate(final int position, final ActionBean action, ViewHolder.BaseViewHolder holder, View parent) {
        ImageView imageView = holder.getImageView(R.id.ivChooseActionColor);
        imageView.setImageResource(R.drawable.action_color_list);
        // setImageLevel picks the image within action_color_list by the same level number that
        // selects the label below.
        imageView.setImageLevel(action.getLevel());
        String actionName = null;
        // Only levels 1 to 11 have labels; any other level, such as 0 or 12, leaves actionName
        // null, and null is then set as the text. A foot type of 1 arrives here as level 3 and
        // shows 向前1秒.
        switch (action.getLevel()) {
            case 1:
                actionName = "左转90度";
                break;
            case 2:
                actionName = "右转90度";
                break;
            case 3:
                actionName = "向前1秒";
                break;
            case 4:
                actionName = "向前";
                break;
            case 5:
                actionName = "向后1秒";
                break;
            case 6:
                actionName = "向后";
                break;
            case 7:
                actionName = "向左1秒";
                break;
            case 8:
                actionName = "向左";
                break;
            case 9:
                actionName = "向右1秒";
                break;
            case 10:
                actionName = "向右";
                break;
            case 11:
                actionName = "旋转";
                break;
        }
        holder.getTextView(R.id.tvChooseAction).setText(actionName);

        holder.getImageView(R.id.ivChooseActionDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (deleteClickListener != null) {
                    // position is the value captured when the row was bound, so it is the index
                    // the row had when it was last drawn.
                    deleteClickListener.onClick(action, position);
                }
            }
        });
    }

    /**
     * Optional; while it is unset, taps on the delete icon do nothing.
     */
    private OnDeleteItemClickListener deleteClickListener;

    public interface OnDeleteItemClickListener {
        void onClick(ActionBean action, int position);
    }

    public void setDeleteClickListener(OnDeleteItemClickListener checkedChangeListener) {
        this.deleteClickListener = checkedChangeListener;
    }

}
