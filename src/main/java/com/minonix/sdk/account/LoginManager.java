/*
 * Builds account request beans for login, registration, verification codes, password and phone
 * changes, profile edits and feedback, then hands each one to an AccountModel. Each call also gets
 * an endpoint URL under AppConfig.URL_HOST and an action string. The manager itself never touches
 * the network: every public method fills a request, picks a result builder and delegates to the
 * model. The outcome reaches the caller's ResultListener. The model is created in the constructor,
 * so every method relies on a LoginManager built with a usable Context.
 */
package com.minonix.sdk.account;

import android.content.Context;
import android.os.Build;

import com.minonix.appcommon.util.MD5Util;
import com.minonix.basic.net.DataBuilder;
import com.minonix.basic.net.ResultListener;
import com.minonix.sdk.AccountUtil;
import com.minonix.sdk.AppConfig;
import com.minonix.sdk.account.bean.CheckRegisteReq;
import com.minonix.sdk.account.bean.LoginReq;
import com.minonix.sdk.account.bean.RegisterReq;
import com.minonix.sdk.account.bean.ResetDataReq;
import com.minonix.sdk.account.bean.UpdateAvatarReq;
import com.minonix.sdk.account.bean.UpdatePasswordReq;
import com.minonix.sdk.account.bean.UpdatePhoneReq;
import com.minonix.sdk.account.bean.UserFeedbackReq;
import com.minonix.sdk.account.bean.ValidCodeReq;
import com.minonix.sdk.account.model.AccountModel;
import com.minonix.sdk.account.model.AccountModelImpl;
import com.minonix.sdk.base.bean.JuanReqData;
import com.minonix.sdk.base.utils.PasswordUtil;
import com.minonix.sdk.base.utils.Util;
import com.minonix.sdk.device.bean.UpdateUserNameReq;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class LoginManager {

    /**
     * Shared by every request method; this class assigns it only in initAccountModel.
     */
    AccountModel mAccountModel;

    public LoginManager(Context context){
        initAccountModel(context);
    }

    /**
     * Checks the field before and after taking a lock on the AccountModelImpl class object.
     * Because only the constructor calls this, the field is always null on entry, so each
     * LoginManager builds its own AccountModelImpl.
     */
    private void initAccountModel(Context context) {
        if(mAccountModel == null){
            synchronized (AccountModelImpl.class){
                if(mAccountModel == null)
                    mAccountModel = new AccountModelImpl(context);
            }
        }
    }


    /**
     * Logs in with action "login"; the password is passed through PasswordUtil.getJuanPassword and
     * never sent as the caller gave it.
     */
    public void login(String phone, String passwd, String wifiMac, ResultListener listener){
        String url = AppConfig.URL_HOST + "/users/login";
        final String action = "login";

        LoginReq req = new LoginReq();
        req.setPhone(phone);
        req.setPasswd(PasswordUtil.getJuanPassword(passwd));
        // Request time is the current epoch time in milliseconds, written as a decimal string.
        req.setTm(String.valueOf(System.currentTimeMillis()));
        req.setWifimac(wifiMac);
        // Country code and language are fixed to +86 and zh here, and pushid is sent as an empty
        // string.
        req.setPcode("+86");
        req.setLang("zh");
        req.setPushid("");


        // Unlike most calls here, login and register keep the response payload: the builder
        // returns a map under keys data, msg and result holding the server's values unchanged, so
        // the listener can read the returned data.
        DataBuilder.ResultDataBuilder dataBuilder = new DataBuilder.ResultDataBuilder() {
            @Override
            protected Map<String, Object> buildModel(String msg, int result, Object data) throws JSONException {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("data",data);

                map.put("msg",msg);
                map.put("result",result);
                return map;
            }
        };

        mAccountModel.login(url,action,req,dataBuilder,listener);
    }


    /**
     * Registers with action "quickregist" on /users/regist. The display name is set to the phone
     * number itself, and the password goes through the same PasswordUtil transform that login
     * applies.
     */
    public void register(String phone,String pwd,String vcode, ResultListener listener){
        String url = AppConfig.URL_HOST + "/users/regist";
        final String action="quickregist";

        RegisterReq req = new RegisterReq();
        req.setPhone(phone);
        req.setPasswd(PasswordUtil.getJuanPassword(pwd));
        req.setValidCode(vcode);
        req.setPushid("");
        req.setName(phone);
        req.setTm(String.valueOf(System.currentTimeMillis()));
        req.setLang("zh");

        DataBuilder.ResultDataBuilder dataBuilder = new DataBuilder.ResultDataBuilder() {
            @Override
            protected Map<String, Object> buildModel(String msg, int result, Object data) throws JSONException {
                Map<String, Object> map = new HashMap<>();

                map.put("data",data);
                map.put("msg",msg);
                map.put("result",result);
                return map;
            }
        };

        mAccountModel.register(url,action,req,dataBuilder,listener);
    }

    /**
     * Requests a verification code; usage is passed through as given, and production is fixed to
     * "storybox" along with language zh.
     */
    public void sendValidCode(String phone, String usage,ResultListener listener){
        String url = AppConfig.URL_HOST + "/users/authcode";
        final String action = "newcode";

        ValidCodeReq req = new ValidCodeReq();
        req.setPhone(phone);
        req.setUsage(usage);
        req.setLang("zh");
        req.setProduction("storybox");


        // No custom map builder here, so nothing beyond what NoDataResultBuilder produces reaches
        // the listener.
        mAccountModel.sendValidCode(url,action,req,new DataBuilder.NoDataResultBuilder(),listener);
    }

    /**
     * Resets the password using a verification code; the phone number passes through Util.getPhone
     * before it is sent.
     */
    public void resetPwd(String phone, String code, String newPass, ResultListener listener){
        String url = AppConfig.URL_HOST + "/users/password";
        String action = "resetpasswd";

        ResetDataReq req = new ResetDataReq();
        req.setPhone(Util.getPhone(phone));
        req.setValidcode(code);
        req.setPcode("+86");
        req.setLang("zh");
        // The new password is the MD5 of a fixed prefix followed by the plain text. That is a
        // different derivation from the PasswordUtil transform used by login and updatePwd.
        String passwd = "YOUR_PASSWORD_SALT" + newPass;
        passwd = MD5Util.md5(passwd);
        req.setNewpasswd(passwd);
        mAccountModel.resetPwd(url, action, req, new DataBuilder.NoDataResultBuilder(), listener);
    }

    /*
    退出登录
     */
    public void logout(ResultListener listener){
        String url = AppConfig.URL_HOST + "/users/logout";
        String action = "logout";

        // The request carries no fields of its own beyond those JuanReqData defines.
        JuanReqData req = new JuanReqData();

        mAccountModel.logout(url,action,req,new DataBuilder.NoDataResultBuilder(),listener);
    }

    /*
    修改 用户登录密码
     */
    public void updatePwd(String oldPwd,String newPwd, ResultListener listener){
        String url = AppConfig.URL_HOST + "/users/password";
        String action = "setpasswd";
        // Both old and new passwords use PasswordUtil, as login does, whereas resetPwd and
        // updatePhone use the prefixed MD5 form.
        UpdatePasswordReq req = new UpdatePasswordReq();
        req.setOldPasswd(PasswordUtil.getJuanPassword(oldPwd));
        req.setNewPasswd(PasswordUtil.getJuanPassword(newPwd));
        mAccountModel.updatePwd(url, action, req, new DataBuilder.NoDataResultBuilder(), listener);
    }

    /**
     * 用户修改手机号码
     * */
    public void updatePhone(String newPhone, String code, String password, ResultListener listener){
        String url = AppConfig.URL_HOST + "/users/info";
        String action = "resetphone";
        UpdatePhoneReq req = new UpdatePhoneReq();
        req.setNewPhone(Util.getPhone(newPhone));

        // The confirming account password is hashed as MD5 of the fixed prefix plus the plain
        // text, the same way resetPwd hashes the new password.
        String passwd = "YOUR_PASSWORD_SALT" + password;
        passwd = MD5Util.md5(passwd);
        req.setPassword(passwd);
        req.setValidCode(code);
        req.setPcode("+86");
        req.setLang("zh");
        mAccountModel.updatePhone(url, action, req, new DataBuilder.NoDataResultBuilder(), listener);
    }


    /**查询手机号是否已注册*/
    public void checkRegister(String phone, ResultListener listener){
        // Shares the /users/regist URL with register; only the action "user/isregist" tells the
        // two requests apart.
        String url = AppConfig.URL_HOST + "/users/regist";
        String action = "user/isregist";
        CheckRegisteReq req = new CheckRegisteReq();
        req.setPhone(phone);

        mAccountModel.checkRegister(url, action, req, new DataBuilder.NoDataResultBuilder(),listener);
    }

    /*
    更新用户头像地址
     */
    public void updateAvatar(String imageName, ResultListener listener){
        // Only the given image name is sent; no file data is uploaded by this call.
        String url = AppConfig.URL_HOST + "/users/info";
        String action = "users/modifyheadimg";
        UpdateAvatarReq req = new UpdateAvatarReq();
        req.setImgPath(imageName);
        mAccountModel.updateAvatar(url, action, req, new DataBuilder.NoDataResultBuilder(), listener);
    }

    public void updateUserName(String uname, ResultListener listener){
        // /users/info also serves updatePhone and updateAvatar; the action string is what selects
        // the username change.
        String url = AppConfig.URL_HOST + "/users/info";
        String action = "username";
        UpdateUserNameReq req = new UpdateUserNameReq();
        req.setName(uname);
        mAccountModel.updateUserName(url, action, req, new DataBuilder.NoDataResultBuilder(), listener);
    }

    public void userFeedback(String userPhone, String message, ResultListener listener){
        // Feedback goes to AppConfig.URL_USER_FEEDBACK rather than URL_HOST. The phone fills the
        // contract field, while device model, OS release and client id come from Build and
        // AccountUtil.
        String url = AppConfig.URL_USER_FEEDBACK;
        String action ="report";
        UserFeedbackReq req = new UserFeedbackReq();
        req.setContract(userPhone);
        req.setDescription(message);
        String model = Build.MODEL;
        req.setModel(model);
        String osVersion = Build.VERSION.RELEASE;
        req.setSver(osVersion);
        req.setClientId(AccountUtil.getUserId());
        mAccountModel.userFeedback(url, action, req, new DataBuilder.NoDataResultBuilder(), listener);
    }
}
