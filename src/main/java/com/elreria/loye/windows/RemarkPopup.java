/*
 * Reuses the name-editing popup from EditNamePopup for a member remark. It keeps the member's uid
 * and retitles the dialog, and its onClick sends cancel to dismiss and confirm to updataNmae.
 */
package com.elreria.loye.windows;

import android.content.Context;
import android.view.View;

import com.evvovan.www.loye.R;
import com.elreria.loye.activity.MemberActivity;

public class RemarkPopup extends EditNamePopup
{

    /**
     * Member id for the remark; only the MemberActivity constructor sets it.
     */
    private String uid;
    public RemarkPopup(MemberActivity context,String user_nickName, String uid)
    {
        super(context, user_nickName);
        this.uid = uid;
        from_title.setText("修改备注");
    }

    public RemarkPopup(Context context, int width, int height)
    {
        super(context, width, height);
    }

    @Override
    public void onClick(View onClick)
    {
        switch (onClick.getId())
        {
            case R.id.exit_edit:
                this.dismiss();
                break;
            case R.id.save_name:
              updataNmae();
                break;
        }
    }

    @Override
    protected void updataNmae()
    {

    }


}
