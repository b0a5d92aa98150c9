/*
 * Shows a list of members in a RecyclerView, followed by one trailing add button. setItems appends
 * an empty User to the given list, and whichever entry is last is drawn with the add layout while
 * every earlier entry is drawn as a member row. A member row marks managers and the stored
 * account's own entry, loads a rounded avatar and, on tap, opens an edit popup whose options
 * depend on whether that member is a manager. Actions are handed back through the MemberListener
 * and AddMember callbacks.
 */
package com.elreria.loye.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.evvovan.www.loye.R;
import com.elreria.loye.activity.MemberActivity;
import com.elreria.loye.info.User;
import com.elreria.loye.other.GlideRoundTransform;
import com.elreria.loye.windows.EditMember2Popup;
import com.elreria.loye.windows.EditMemberPopup;
import com.elreria.loye.windows.RemarkPopup;
import com.elreria.loye.windows.RmMemberPopup;
import com.minonix.sdk.SharedPreferencesUtil;

import java.util.List;

/**
 * 成员Adapter
 */
public class MemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private MemberActivity mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Holds the caller's list itself, not a copy, so clearItems and setItems change that list.
     */
    private List<User> mItems;//成员列表
    private AddMember addMember;
    private MemberListener memberListener;

    public MemberAdapter(MemberActivity context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Empties the held list, placeholder included, so getItemCount drops to 0 and no add button
     * shows; before any setItems it does nothing.
     */
    public void clearItems() {
        if (mItems != null) {
            mItems.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Appends a blank User as the add-button placeholder, so a list of 3 members becomes 4 entries
     * with the button at position 3. items must be non-null, and passing the same list twice
     * leaves two placeholders.
     */
    public void setItems(List<User> items) {
        mItems = items;
        User user = new User();
        mItems.add(user);
        notifyDataSetChanged();
    }

    public User getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }
    @Override
    public int getItemViewType(int position) {
        // Only the last position is type 1: with 4 entries, position 3 returns 1 and positions 0
        // to 2 return 0. mItems is read without a null check because RecyclerView asks only for
        // positions below getItemCount.
        if (position == mItems.size() - 1) {
            return 1;
        }
        return 0;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 0:
                view = mLayoutInflater.inflate(R.layout.item_member, parent, false);
               holder = new MasterViewHolder(view);
                break;
            case 1:
                    view = mLayoutInflater.inflate(R.layout.item_mem_add, parent, false);
                    holder = new ViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The add row gets a fresh click listener on each bind, and the tap does nothing until
        // setAddMember has supplied a callback.
        if (getItemViewType(position) == 1) {
            ViewHolder Holder = (ViewHolder) holder;
            Holder.btnAdd.setOnClickListener(new View.OnClickListener() {
                //跳转到添加成员
                @Override
                public void onClick(View view) {
                    if (addMember!=null){
                        addMember.addmember();
                    }
                }
            });
        }else {
            final User user = getItem(position);
            // The manager flag is captured in a local so the click listener below sees the value
            // from this bind.
            boolean manager = user.isManager();
            MasterViewHolder mainWordViewHolder = (MasterViewHolder) holder;
            if (manager) {
                mainWordViewHolder.manager.setVisibility(View.VISIBLE);
            } else {
                mainWordViewHolder.manager.setVisibility(View.INVISIBLE);
            }

            //设置是否是自己
            String userID = SharedPreferencesUtil.getAccountId();
            // Compares against the stored account id; getUserId must be non-null here, and the
            // placeholder never reaches this branch because it is always last.
            if (user.getUserId().equals(userID)) {
                mainWordViewHolder.myself.setVisibility(View.VISIBLE);

            }else {
                mainWordViewHolder.myself.setVisibility(View.INVISIBLE);
            }
            //名字
            mainWordViewHolder.userName.setText(user.getName());
            //头像
            Glide.with(mContext).load(user.getAvatar()).error(R.drawable.avatar_default).transform(new BitmapTransformation[]{new CenterCrop(mContext), new GlideRoundTransform(mContext,100)}).into(mainWordViewHolder.userAvater);

            mainWordViewHolder.layoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A manager's row offers only a remark change, while other members get remove,
                    // rename and transfer-manager options.
                    if (manager) {//是管理员
                        EditMember2Popup editMemberPopup = new EditMember2Popup(mContext);
                        editMemberPopup.showPopupWindow();
                        editMemberPopup.setMember2Listenner(new EditMember2Popup.Member2Listenner() {
                            @Override
                            public void r_nickname() {
                                //修改备注
                                RemarkPopup remarkPopup = new RemarkPopup(mContext, user.getName(), user.getUserId());
                                remarkPopup.showPopupWindow();
                            }
                        });
                    } else {//不是管理员
                        EditMemberPopup editMemberPopup = new EditMemberPopup(mContext);
                        editMemberPopup.showPopupWindow();
                        editMemberPopup.setMemberListenner(new EditMemberPopup.MemberListenner() {
                            @Override
                            public void rm_menmber() {
                                //删除成员
                                RmMemberPopup rmMemberPopup = new RmMemberPopup(mContext,memberListener,user);
                                rmMemberPopup.showPopupWindow();
                            }
                            @Override
                            public void r_name() {
                                //修改昵称
                                RemarkPopup remarkPopup = new RemarkPopup(mContext, user.getName(), user.getUserId());
                                remarkPopup.showPopupWindow();
                            }
                            @Override
                            public void r_manager() {
                                //切换管理员
                               if (memberListener!=null){
                                   memberListener.transmanager(user);
                               }
                            }
                        });
                    }
                }
            });
        }
    }

    public void setMemberListener(MemberListener listener) {
        memberListener = listener;
    }
    /**
     * Callbacks for member changes: transmanager is called directly from the edit popup, and the
     * listener is also handed to RmMemberPopup.
     */
    public interface MemberListener {
        void del(User user);
        void transmanager(User user);
    }

    class MasterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.user_avater)
        ImageView userAvater;
        @BindView(R.id.myself)
        ImageView myself;
        @BindView(R.id.layout_user_avatar)
        FrameLayout layoutUserAvatar;
        @BindView(R.id.user_name)
        TextView userName;
        @BindView(R.id.manager)
        TextView manager;
        @BindView(R.id.layout_item)
        LinearLayout layoutItem;

        public MasterViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields from itemView through
            // MemberAdapter$MasterViewHolder_ViewBinding, which is why the fields are not private.
            ButterKnife.bind(this, itemView);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.btn_add)
        ImageView btnAdd;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public AddMember getAddMember() {
        return addMember;
    }

    public void setAddMember(AddMember addMember) {
        this.addMember = addMember;
    }

    public interface AddMember{
        void addmember();
    }
}
