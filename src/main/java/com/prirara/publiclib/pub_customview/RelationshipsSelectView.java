/*
 * Shows nine fixed relationship options in a three-column grid, each with a normal and a checked
 * icon, and remembers the name of the option the user picks. init fills the option list through
 * initData before it builds the adapter, so the grid is bound to the filled list. A tap marks only
 * that item as selected and stores its name in mSelected, which getSelect returns. A tap on the
 * last item also opens a text dialog; confirmed non-blank text renames the item at index 8 and
 * becomes the stored selection. updateSelect lets a caller mark an option by its displayed name.
 */
package com.prirara.publiclib.pub_customview;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.prirara.publiclib.R;
import com.prirara.publiclib.pub_adapter.CommonAdapter;
import com.prirara.publiclib.pub_adapter.CommonViewHolder;
import com.prirara.publiclib.pub_utils.StringUtils;
import com.prirara.publiclib.pub_utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 亲属关系选择类（自定义View）
 */
public class RelationshipsSelectView extends LinearLayout {

    /**
     * 保存所有选项的目标类
     */
    private List<DataBean> mList = new ArrayList<>();
    /**
     * Title of the custom-relationship input dialog; when it is null or empty the dialog is shown
     * without a title.
     */
    private String mDialogTitle;
    /**
     * 显示亲属关系选项的列表
     */
    private RecyclerView recyclerView;
    /**
     * 保存用户选择的类型
     */
    private String mSelected;


    public RelationshipsSelectView(Context context) {
        super(context);
        init();
    }

    public RelationshipsSelectView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RelationshipsSelectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * initData must run first, because the adapter is handed mList itself; later changes to its
     * items appear once notifyDataSetChanged is called.
     */
    private void init() {
        initData();
        recyclerView = new RecyclerView(getContext());
        // Three columns, so the nine options from initData form a 3 x 3 grid.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        CommonAdapter<DataBean> mAdapter = new CommonAdapter<DataBean>(getContext(), mList, R.layout.view_simple_image) {
            @Override
            public void convert(CommonViewHolder holder, DataBean dataBean) {
                // The icon follows the item's selected flag: checkedBitmap when it is selected,
                // bitmap otherwise.
                holder.setText(R.id.text, dataBean.getName());
                if (dataBean.isSelected()) {
                    holder.setImageResource(R.id.image, dataBean.getCheckedBitmap());
                } else
                    holder.setImageResource(R.id.image, dataBean.getBitmap());
            }
        };
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener<DataBean>() {
            @Override
            public void onItemClick(View view, CommonViewHolder holder, @Nullable DataBean o, int position) {
                //弹出对话框，输入其他的关系
                if (position == mList.size() - 1) {
                    // With nine items the last position is 8, the 'other' entry. The dialog does
                    // not block, so the next two lines run at once: they store the entry's current
                    // name and mark it until a confirmed input replaces the name.
                    showInputDialog();
                }
                //存储点击的类型
                saveData(o);
                //刷新界面
                updateSelectIcon(o);
            }

            @Override
            public boolean onItemLongClick(View view, CommonViewHolder holder, @Nullable DataBean o, int position) {
                // Returning false leaves long clicks unconsumed.
                return false;
            }
        });
        // The grid fills this layout, and dip2px turns the 2 dp padding on each side into pixels.
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setPadding(UIUtils.dip2px(2.0F), UIUtils.dip2px(2.0F), UIUtils.dip2px(2.0F), UIUtils.dip2px(2.0F));
        addView(recyclerView);
    }

    /**
     * 设置对话框的标题
     *
     * @param dialogTitle 对话框的标题
     */
    public void setDialogTitle(String dialogTitle) {
        this.mDialogTitle = dialogTitle;
    }

    private void showInputDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
        final TextInputEditText textInputEditText = new TextInputEditText(getContext());
        // Input is capped at 16 characters.
        InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(16);
        textInputEditText.setFilters(new InputFilter[]{lengthFilter});
        if (!TextUtils.isEmpty(mDialogTitle))
            alertDialog.setTitle(mDialogTitle);
        alertDialog.setView(textInputEditText);
        alertDialog.setPositiveButton(getContext().getString(R.string.public_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Index 8 is the last of the nine entries added in initData, which is the same
                // item whose tap opened this dialog.
                DataBean bean = mList.get(8);
                String editString = textInputEditText.getText().toString();
                // When StringUtils.isBlank reports the text blank, the name and the stored
                // selection stay as they were.
                if (!StringUtils.isBlank(editString)) {
                    bean.setName(editString);
                    // Redraws the grid so the renamed label shows; the item's selected flag was
                    // already set by the tap.
                    recyclerView.getAdapter().notifyDataSetChanged();
                    saveData(bean);
                }
            }
        });
        // With a null listener the cancel button only closes the dialog.
        alertDialog.setNegativeButton(getContext().getString(R.string.public_cancell), null);
        alertDialog.show();
    }

    /**
     * 点击 item 后更新选择的状态
     * @param databean
     */
    private void updateSelectIcon(DataBean databean) {
        // Every flag is cleared first, so exactly one item is selected afterwards.
        for (DataBean bean : mList)
            bean.setSelected(false);
        databean.setSelected(true);
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    /**
     * 保存点击亲属类型
     *
     * @param o 点击的item
     */
    private void saveData(DataBean o) {
        // Only the name is kept, not the position; a renamed 'other' entry is therefore stored
        // under the typed text.
        mSelected = o.getName();
    }

    /**
     * 获取用户选择的亲属关系
     *
     * @return 用户选择的亲属关系
     */
    @Nullable
    public String getSelect() {
        // Null until the first tap or confirmed dialog; updateSelect marks an item but does not
        // change this value.
        return mSelected;
    }

    /**
     * 手动更新选择的亲属
     * @param text
     */
    public void updateSelect(String text) {
        // Every flag is cleared while the list is searched. If several names equal text, the last
        // match is the one selected; if none match, no item is selected and no refresh is
        // requested.
        DataBean changeBean = null;
        for (DataBean db : mList) {
            db.setSelected(false);
            // A null text never equals a name, so it counts as no match.
            if (db.getName().equals(text)) {
                changeBean = db;
            }
        }
        if (changeBean != null) {
            changeBean.setSelected(true);
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * 初始化选过列表
     */
    private void initData() {
        // The order matters: the 'other' entry must stay ninth, because both the last-position
        // check and showInputDialog rely on it being at index 8. The grandpa and grandma entries
        // reuse the grandfather and grandmother icons.
        mList.add(new DataBean(getContext().getString(R.string.pub_father), R.drawable.pub_relation_father, R.drawable.pub_relation_father_checked));
        mList.add(new DataBean(getContext().getString(R.string.pub_mother), R.drawable.pub_relation_mother, R.drawable.pub_relation_mother_checked));
        mList.add(new DataBean(getContext().getString(R.string.pub_grandfather), R.drawable.pub_relation_grandpa, R.drawable.pub_relation_grandpa_checked));
        mList.add(new DataBean(getContext().getString(R.string.pub_grandmother), R.drawable.pub_relation_grandma, R.drawable.pub_relation_grandma_checked));
        mList.add(new DataBean(getContext().getString(R.string.pub_grandpa), R.drawable.pub_relation_grandpa, R.drawable.pub_relation_grandpa_checked));
        mList.add(new DataBean(getContext().getString(R.string.pub_grandma), R.drawable.pub_relation_grandma, R.drawable.pub_relation_grandma_checked));
        mList.add(new DataBean(getContext().getString(R.string.pub_brother), R.drawable.pub_relation_brother, R.drawable.pub_relation_brother_checked));
        mList.add(new DataBean(getContext().getString(R.string.pub_sister), R.drawable.pub_relation_sister, R.drawable.pub_relation_sister_checked));
        mList.add(new DataBean(getContext().getString(R.string.pub_other), R.drawable.pub_relation_other, R.drawable.pub_relation_other_checked));
    }

    /**
     * One grid option: a mutable display name, the drawable for each state, and the selected flag
     * read by convert.
     */
    private static class DataBean {
        private String name;
        @DrawableRes
        private int bitmap;
        /**
         * Every option starts unselected.
         */
        private boolean selected = false;
        @DrawableRes
        private int checkedBitmap;

        private DataBean() {
        }

        private DataBean(String name, @DrawableRes int bitmap, @DrawableRes int checkedBitmap) {
            this.name = name;
            this.bitmap = bitmap;
            this.checkedBitmap = checkedBitmap;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getBitmap() {
            return bitmap;
        }

        public void setBitmap(@DrawableRes int bitmap) {
            this.bitmap = bitmap;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public int getCheckedBitmap() {
            return checkedBitmap;
        }

        public void setCheckedBitmap(int checkedBitmap) {
            this.checkedBitmap = checkedBitmap;
        }
    }
}
