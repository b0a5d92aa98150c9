/*
 * Shows a list of GoodSpec entries in a dialog at the bottom of the screen and reports the
 * position of the tapped row. builder inflates dialog_recyclerview, binds the recycler through
 * Butter Knife, fills it with one text row per entry and creates the dialog. show and the row taps
 * depend on builder having run. The listener can be set before or after builder because it is read
 * only when a row is tapped.
 */
package com.evvovan.www.loye.view;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.adapter.recycleradapter.CommonBaseAdapter;
import com.evvovan.www.loye.adapter.recycleradapter.ViewHolder;
import com.evvovan.www.loye.adapter.recycleradapter.interfaces.OnItemClickListener;
import com.evvovan.www.loye.code.market.bean.GoodSpec;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

/** A bottom list of a spec's choices; a tap hands its position to the listener and closes. */
public class RecyclerViewDialog {

    public interface onBackListener {
        /**
         * The position indexes the list given to the constructor.
         */
        void afterSelect(int position);
    }

    /**
     * Stays null until builder binds it.
     */
    @BindView(R.id.dialog_recyclerView)
    RecyclerView mRecyclerView;

    private final Context mContext;
    private final List<GoodSpec> mList;
    private Dialog mDialog;
    private onBackListener mListener;

    public RecyclerViewDialog(Context context, List<GoodSpec> list) {
        mContext = context;
        mList = list;
    }

    public RecyclerViewDialog builder() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_recyclerview, null);
        // Must come before any use of mRecyclerView, which is null until this binds it.
        ButterKnife.bind(this, view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        CommonBaseAdapter<GoodSpec> adapter = new CommonBaseAdapter<GoodSpec>(mContext, mList, false) {
            @Override
            protected void convert(ViewHolder holder, GoodSpec data) {
                // Each row shows the spec's item text in the item_dialog_text layout.
                holder.setText(R.id.item_dialog_text, data.getItem());
            }

            @Override
            protected int getItemLayoutId() {
                return R.layout.item_dialog_text;
            }
        };
        adapter.setOnItemClickListener(new OnItemClickListener<GoodSpec>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, GoodSpec data, int position) {
                // Dismisses before calling back; with no listener set, a tap only closes the
                // dialog.
                mDialog.dismiss();
                if (mListener != null) {
                    mListener.afterSelect(position);
                }
            }
        });
        mRecyclerView.setAdapter(adapter);
        mDialog = new Dialog(mContext, R.style.CommonDialogStyle);
        mDialog.setContentView(view);
        // The window gravity puts the dialog at the bottom of the screen.
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        return this;
    }

    public void setOnBackListener(onBackListener listener) {
        mListener = listener;
    }

    public void show() {
        mDialog.show();
    }
}
