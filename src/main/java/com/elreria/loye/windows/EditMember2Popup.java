/*
 * Shows a small member menu popup for MemberActivity with a nickname option and a cancel option.
 * Choosing the nickname option calls r_nickname on the Member2Listenner, if one is set, without
 * dismissing the popup. Cancel only dismisses. The sized constructor builds the base popup only
 * and wires no clicks.
 */
package com.elreria.loye.windows;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.evvovan.www.loye.R;
import com.elreria.loye.activity.MemberActivity;

import razerdp.basepopup.BasePopupWindow;

public class EditMember2Popup extends BasePopupWindow implements View.OnClickListener {


    MemberActivity context;
    private TextView r_nickname;
    private TextView post_exit;
    private Member2Listenner member2Listenner;

    public Member2Listenner getMember2Listenner() {
        return member2Listenner;
    }

    public void setMember2Listenner(Member2Listenner member2Listenner) {
        this.member2Listenner = member2Listenner;
    }

    public EditMember2Popup(MemberActivity context) {
        super(context);
        this.context = context;

        r_nickname = (TextView) findViewById(R.id.r_nickname);
        post_exit = (TextView) findViewById(R.id.post_exit);
        post_exit.setOnClickListener(this);
        r_nickname.setOnClickListener(this);

    }

    /**
     * Only width and height reach the base class here. No views are looked up, so neither option
     * responds on this path.
     */
    public EditMember2Popup(Context context, int w, int h) {
        super(context, w, h);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            // Unlike post_exit, this branch leaves the popup open, so any dismissal after renaming
            // is up to the listener.
            case R.id.r_nickname:
                if(member2Listenner!=null){
                    member2Listenner.r_nickname();
                }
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
        return createPopupById(R.layout.member_menu2_popup);
    }

    @Override
    public View initAnimaView() {
        return null;
    }

     /**
      * Callback for the nickname option. It is set with setMember2Listenner before showing, and
      * with none set the option does nothing.
      */
     public interface Member2Listenner{
         void r_nickname();
     }
}
