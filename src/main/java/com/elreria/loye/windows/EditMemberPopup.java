/*
 * Shows a member action menu for MemberActivity offering r_manager, r_name and rm_menmber actions
 * plus a cancel button. Each action calls the matching MemberListenner method when a listener is
 * set, then dismisses the popup. Cancel only dismisses. The listener is optional, so without one
 * every action simply closes the menu.
 */
package com.elreria.loye.windows;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.evvovan.www.loye.R;
import com.elreria.loye.activity.MemberActivity;

import razerdp.basepopup.BasePopupWindow;

public class EditMemberPopup extends BasePopupWindow implements View.OnClickListener {


    MemberActivity context;
    private TextView r_manager;
    private TextView r_name;
    private TextView rm_menmber;
    private TextView post_exit;
    private MemberListenner memberListenner;

    public MemberListenner getMemberListenner() {
        return memberListenner;
    }

    public void setMemberListenner(MemberListenner memberListenner) {
        this.memberListenner = memberListenner;
    }

    /**
     * All four views come from member_menu_popup, which the base class inflates through
     * onCreatePopupView. The activity is kept in context but not used by the click handling.
     */
    public EditMemberPopup(MemberActivity context) {
        super(context);
        this.context = context;

        r_manager = (TextView) findViewById(R.id.r_manager);
        r_name = (TextView) findViewById(R.id.r_name);
        rm_menmber = (TextView) findViewById(R.id.rm_menmber);
        post_exit = (TextView) findViewById(R.id.post_exit);
        r_manager.setOnClickListener(this);
        r_name.setOnClickListener(this);
        rm_menmber.setOnClickListener(this);
        post_exit.setOnClickListener(this);

    }

    /**
     * Only the size reaches the base class. No views or listeners are set up, so none of the menu
     * items react on this path.
     */
    public EditMemberPopup(Context context, int w, int h) {
        super(context, w, h);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.r_manager:
                // 设为管理员
                if(memberListenner!=null){
                    // The listener runs before dismiss, so it is called while the menu is still
                    // showing.
                    memberListenner.r_manager();
                }
                this.dismiss();
                break;
            case R.id.r_name:
                if(memberListenner!=null){
                    memberListenner.r_name();
                }
                this.dismiss();
                break;
            case R.id.rm_menmber:
                if(memberListenner!=null){
                    memberListenner.rm_menmber();
                }
               this.dismiss();
                break;
            case R.id.post_exit:
                this.dismiss();
                break;
        }

    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.member_menu_popup);
    }

    @Override
    public View initAnimaView() {
        return null;
    }

     /**
      * Declares one method per menu action. Each is called at most once per click and is always
      * followed by dismiss.
      */
     public interface MemberListenner{
         void r_manager();
         void r_name();
         void rm_menmber();
     }
}
