/*
 * Feeds a RecyclerView with a list of members followed by one trailing add-member row. setItems
 * appends an empty User as that trailing entry, getItemViewType marks the last position as type 1
 * and every other position as type 0, and onCreateViewHolder and onBindViewHolder pick the layout
 * and holder from that type. Member rows show a manager badge, a self badge, the name or phone,
 * and a rounded avatar. Tapping a non-manager row opens an edit popup whose choices go to the
 * registered MemberListener or to further popups, and the add row forwards its click to the
 * AddMember callback.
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
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.evvovan.www.loye.R;
import com.elreria.loye.activity.MemberActivity;
import com.elreria.loye.info.User;
import com.elreria.loye.other.GlideRoundTransform;
import com.elreria.loye.windows.EditMemberPopup;
import com.elreria.loye.windows.RemarkPopup;
import com.elreria.loye.windows.RmMemberPopupNew;
import com.minonix.sdk.SharedPreferencesUtil;
import com.minonix.sdk.account.AccountManager;

import java.util.List;

public class MemberAdapterNew extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<User> mItems;
    private LayoutInflater mLayoutInflater;
    private MemberActivity mContext;
    private MemberListener memberListener;
    private AddMember addMember;
    private AccountManager accountManager;

    public MemberAdapterNew(MemberActivity context) {
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(context);
        accountManager = new AccountManager(mContext);
    }

    /**
     * Keeps the caller's list itself rather than a copy, and appends an empty User to it, so the
     * list passed in grows by one; that extra entry is the placeholder for the add row. Example:
     * three members give a count of four, with the add row at position 3.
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
        // RecyclerView asks only for positions below getItemCount, so mItems is set whenever this
        // runs; the last index is the placeholder that setItems added.
        return position == mItems.size() - 1 ? 1 : 0;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;
        RecyclerView.ViewHolder holder = null;
        // Type 1 uses the add-button layout and ViewHolder, and type 0 uses the member layout and
        // MasterViewHolder; getItemViewType returns only these two values.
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
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        int itemType = getItemViewType(position);
        if (itemType == 1) {
            ViewHolder  viewHolder = (ViewHolder) holder;
            viewHolder.btnAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is read at click time, so setAddMember may be called after the
                    // row is bound.
                    if(addMember!=null){
                        addMember.addmember();
                    }
                }
            });
        } else {
            final User user = getItem(position);
            final boolean manager = user.isManager();
            MasterViewHolder mainWordViewHolder = (MasterViewHolder) holder;
            if (manager) {
                mainWordViewHolder.manager.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE, unlike GONE, keeps the badge's space in the layout.
                mainWordViewHolder.manager.setVisibility(View.INVISIBLE);
            }
            // The self badge shows only when the member's id equals the account id read from
            // SharedPreferencesUtil.
            String userID = SharedPreferencesUtil.getAccountId();
            if (user.getUserId().equals(userID)) {
                mainWordViewHolder.myself.setVisibility(View.VISIBLE);
            } else {
                mainWordViewHolder.myself.setVisibility(View.INVISIBLE);
            }
            // Falls back to the phone number when the name is the literal text "(null)" or is
            // empty.
            mainWordViewHolder.userName.setText(!user.getName().equals("(null)") && !user.getName().equals("") ? user.getName() : user.getPhone());
            // The avatar is center-cropped and then rounded by GlideRoundTransform with 100;
            // avatar_default is shown when loading fails.
            Glide.with(mContext).load(user.getAvatar()).error(R.drawable.avatar_default).transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 100)).into(mainWordViewHolder.userAvater);
            mainWordViewHolder.layoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Manager rows open no popup; the flag used is the one read when the row was
                    // bound.
                    if (!manager) {
                        EditMemberPopup editMemberPopup = new EditMemberPopup(mContext);
                        editMemberPopup.showPopupWindow();
                        // The three choices lead to MemberListener.transmanager with this member
                        // when a listener is set, to a RemarkPopup given the member's name and id,
                        // and to an RmMemberPopupNew given the listener and the member.
                        editMemberPopup.setMemberListenner(new EditMemberPopup.MemberListenner() {
                            @Override
                            public void r_manager() {
                                if (memberListener != null) {
                                    memberListener.transmanager(user);
                                }
                            }

                            @Override
                            public void r_name() {
                                RemarkPopup remarkPopup = new RemarkPopup(mContext, user.getName(), user.getUserId());
                                remarkPopup.showPopupWindow();
                            }

                            @Override
                            public void rm_menmber() {
                                RmMemberPopupNew rmMemberPopup= new RmMemberPopupNew(mContext,memberListener,user);
                                rmMemberPopup.showPopupWindow();
                            }
                        });
                    }
                }
            });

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
            ButterKnife.bind(this, itemView);
        }
    }

    public void setMemberListener(MemberListener memberListener) {
        this.memberListener = memberListener;
    }

    public interface MemberListener {
        void transmanager(User user);

        void del(User user);
    }


    public AddMember getAddMember() {
        return addMember;
    }

    public void setAddMember(AddMember addMember) {
        this.addMember = addMember;
    }

    public interface AddMember {
        void addmember();
    }
}
