/*
 * Confirmation dialog for removing a family member, built on CachePopup's title, content and two
 * buttons. Cancel (exit_cache) only dismisses. Confirm (del_cache) passes the stored User to the
 * MemberAdapter listener, if one was given, and then dismisses.
 */
package com.elreria.loye.windows;

import android.view.View;

import com.evvovan.www.loye.R;
import com.elreria.loye.activity.MemberActivity;
import com.elreria.loye.adapter.MemberAdapter;
import com.elreria.loye.info.User;

public class RmMemberPopup extends CachePopup
{
    private MemberAdapter.MemberListener memberListener;
    private User user;
    public RmMemberPopup(MemberActivity memberActivity,MemberAdapter.MemberListener memberListener,User user)
    {
        super(memberActivity);
        title.setText("提示");
        this.memberListener = memberListener;
        this.user = user;
        content.setText("是否确认将该成员从宝宝大家庭中移除");
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.exit_cache:
                this.dismiss();
                break;
            case R.id.del_cache:
               // A null listener is allowed: the dialog still closes, and no removal is reported.
               if ( memberListener!=null)
               {
                   memberListener.del(user);
               }
                this.dismiss();
                break;
        }
    }


}
