/*
 * Shows a popup for changing the account nickname. It can be opened from AccountActivity with an
 * EditNameOnClickCfg callback, or from any BaseActivity, which also looks up from_title and sets
 * no callback. Saving trims the field and, if the result is non-empty, sends it through
 * MWAccountAPI.setUserName. On a zero result the stored LoginUserInfo is updated and saved, and
 * the callback gets code 0 and the new name. The popup is then dismissed with a success toast on
 * the main thread, while errors dismiss it with a toast carrying the message.
 */
package com.elreria.loye.windows;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.telderia.cms.api.MWAccountAPI;
import com.telderia.cms.been.LoginUserInfo;
import com.telderia.cms.common.util.mwToaster;
import com.telderia.cms.config.MWAccessConfig;
import com.telderia.cms.handler.CMSRequestResultHandler;
import com.evvovan.www.loye.R;
import com.elreria.loye.activity.AccountActivity;
import com.elreria.loye.base.BaseActivity;

import razerdp.basepopup.BasePopupWindow;

public class EditNamePopup extends BasePopupWindow implements View.OnClickListener {


    protected EditText edit_name;
    protected Button exit_edit;
    protected Button save_name;
    protected AccountActivity context;
    protected BaseActivity context2;
    private EditNameOnClickCfg editNameOnClickCfg;
    protected TextView from_title;


    /**
     * meditNameOnClickCfg may be null, because updataNmae checks it before calling.
     */
    public EditNamePopup(AccountActivity context,String name, EditNameOnClickCfg meditNameOnClickCfg) {
        super(context);
        this.context = context;

        editNameOnClickCfg=meditNameOnClickCfg;

        edit_name = (EditText)findViewById(R.id.edit_name);
        exit_edit = (Button)findViewById(R.id.exit_edit);
        save_name = (Button)findViewById(R.id.save_name);
        exit_edit.setOnClickListener(this);
        save_name.setOnClickListener(this);
        edit_name.setText(name);
    }

    /**
     * This path sets only context2 and from_title, and editNameOnClickCfg stays null. A successful
     * save therefore updates storage and closes the popup without notifying the caller.
     */
    public EditNamePopup(BaseActivity context,String name) {
        super(context);
        this.context2 = context;

        from_title = (TextView)findViewById(R.id.from_title);
        edit_name = (EditText)findViewById(R.id.edit_name);
        exit_edit = (Button)findViewById(R.id.exit_edit);
        save_name = (Button)findViewById(R.id.save_name);
        exit_edit.setOnClickListener(this);
        save_name.setOnClickListener(this);
        edit_name.setText(name);
    }

    /**
     * Only the size reaches the base class; no views are looked up, so nothing can be saved on
     * this path.
     */
    public EditNamePopup(Context context, int w, int h) {
        super(context, w, h);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.exit_edit:
                dismiss();
                break;
            case R.id.save_name:
                updataNmae();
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
        return createPopupById(R.layout.account_name_popup);
    }

    @Override
    public View initAnimaView() {
        return null;
    }

    protected void updataNmae() {

        // Whitespace-only input trims to "", so only the prompt toast appears and nothing is sent.
        final String mEditUsername = edit_name.getText().toString().trim();

        if(mEditUsername.equals("")){
            mwToaster.show("请输入呢称");
        }else {
            MWAccountAPI.getInstance().setUserName(mEditUsername, new CMSRequestResultHandler() {
                @Override
                public void onResult(int result) {
                    // Only result 0 is handled. A non-zero result without an onError call leaves
                    // the popup open and shows no toast.
                    if (result == 0) {
                        // 设置成功，更新内存中的昵称

                        LoginUserInfo mLoginUserInfo = MWAccessConfig.getLoginUserinfo();
                        // The name is written into the in-memory LoginUserInfo and then saved
                        // back, so later getLoginUserinfo calls return the new nickname.
                        mLoginUserInfo.setName(mEditUsername);
                        MWAccessConfig.saveLoginUserinfo(mLoginUserInfo);

                        if(editNameOnClickCfg!=null){
                            // The callback runs on whichever thread delivered onResult, before the
                            // posted dismiss below.
                            editNameOnClickCfg.onClickCfg(0,mEditUsername);
                        }

                        // dismiss and the toast are posted to the main looper because view and
                        // toast work belongs on the UI thread, and onResult is not assumed to
                        // arrive there.
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(new Runnable() {
                            @Override
                            public void run() {

                                dismiss();
                                mwToaster.show("修改成功");
                            }
                        });
                    }
                }

                @Override
                public void onError(int error, final String msg) {
                  // This uses the same main-thread posting, but unlike a non-zero result, an error
                  // closes the popup.
                  new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override public void run() {
                      dismiss();
                      mwToaster.show("修改失败，" + msg);
                    }
                  });
                }
            });
        }
    }

    /**
     * code is 0 on success, which is the only value this popup passes.
     */
    public interface EditNameOnClickCfg{
        void onClickCfg(int code, String name);
    }
}
