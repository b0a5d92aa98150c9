/*
 * Builds each account request and hands it to the model together with its address, action name and
 * result builder. Addresses are read from AppConfig at call time, so chooseEnvCfg must run before
 * the first call for requests to reach the intended environment. Results go to the listener passed
 * in. Calls that change state use a NoDataResultBuilder, the baby list uses the list builder, and
 * the rest use the object builder.
 */
package com.minonix.sdk.account;

import android.content.Context;

import com.minonix.basic.net.DataBuilder;
import com.minonix.basic.net.ResultListener;
import com.minonix.sdk.AppConfig;
import com.minonix.sdk.account.bean.AddBabyInfoReq;
import com.minonix.sdk.account.bean.BindPushIdReq;
import com.minonix.sdk.account.bean.DeleteBabyInfoReq;
import com.minonix.sdk.account.bean.EditBabyTagReq;
import com.minonix.sdk.account.bean.GetGrowModelReq;
import com.minonix.sdk.account.bean.LoginReq;
import com.minonix.sdk.account.bean.UploadFileReq;
import com.minonix.sdk.account.model.AccountModel;
import com.minonix.sdk.account.model.AccountModelImpl;
import com.minonix.sdk.base.bean.JuanReqData;
import com.minonix.sdk.base.utils.PasswordUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * The cloud account of the logged-in user: login with the CMS session, push id, the users who
 * share the chosen device, and the baby profiles with their avatars, tags and growth plan.
 */
public class AccountManager {
    /**
     * Performs the actual posts, and every public method here delegates to it.
     */
    private final AccountModel mAccountModel;

    public AccountManager(Context context) {
        mAccountModel = new AccountModelImpl(context);
    }

    /** Logs in to the cloud with the phone and password the CMS has just accepted. */
    public void loginEx(String phone, String passwd, String session, ResultListener listener) {
        LoginReq req = new LoginReq();
        req.setPhone(phone);
        // The request carries the salted MD5 hex of the password rather than the password itself.
        req.setPasswd(PasswordUtil.getJuanPassword(passwd));
        // Time of the request in milliseconds, sent as text.
        req.setTm(String.valueOf(System.currentTimeMillis()));
        // The session string goes into the request's wifimac field.
        req.setWifimac(session);
        // The country code and language are fixed. The push id is sent empty here and is bound
        // separately through setPushToken.
        req.setPcode("+86");
        req.setLang("zh");
        req.setPushid("");
        mAccountModel.login(AppConfig.URL_HOST + "/users/login", "loginex", req, DataBuilder.getObjectDataBuilder(), listener);
    }

    public void setPushToken(String pushId, ResultListener listener) {
        BindPushIdReq req = new BindPushIdReq();
        req.setPushid(pushId);
        mAccountModel.setPushId(AppConfig.URL_HOST + "/users/info", "pushid", req, new DataBuilder.NoDataResultBuilder(), listener);
    }

    /** Shares the chosen device with the user of this phone. */
    public void inviteUser(String phone, ResultListener listener) {
        // Only the phone is set. The device is not named in the data; the envelope supplies it as
        // mcid, the stored master id.
        mAccountModel.inviteUser(AppConfig.URL_HOST + "/mainctrls/mcbind", "mcbind/invite", new UserReq(phone, null),
                new DataBuilder.NoDataResultBuilder(), listener);
    }

    /** Removes a user from the chosen device. */
    public void deleteUser(String userId, ResultListener listener) {
        // Only the user id is set, with phone null. deleteUser and changeManager post to the same
        // address and differ only in action.
        mAccountModel.deleteUser(AppConfig.URL_HOST + "/mainctrls/mcbind", "mcbind/deleteuser", new UserReq(null, userId),
                new DataBuilder.NoDataResultBuilder(), listener);
    }

    /** Makes another user the manager of the chosen device. */
    public void changeManager(String userId, ResultListener listener) {
        mAccountModel.transManager(AppConfig.URL_HOST + "/mainctrls/mcbind", "mcbind/transmanager", new UserReq(null, userId),
                new DataBuilder.NoDataResultBuilder(), listener);
    }

    /** The user's babies; the answer's "data" is a JSON array of profiles. */
    public void getBabyList(ResultListener listener) {
        // A bare JuanReqData sends an empty data object; the envelope alone identifies the user.
        mAccountModel.getBabyInfo(AppConfig.URL_HOST + "/users/baby", "baby/list", new JuanReqData(),
                DataBuilder.getListDataBuilder(), listener);
    }

    public void addBabyInfo(BabyMessage message, ResultListener listener) {
        // Sends the same body as editBabyInfo; only the action name tells the cloud which
        // operation to perform.
        mAccountModel.addBabyInfo(AppConfig.URL_HOST + "/users/baby", "baby/add", message.toReq(),
                DataBuilder.getObjectDataBuilder(), listener);
    }

    public void editBabyInfo(BabyMessage message, ResultListener listener) {
        mAccountModel.editBabyInfo(AppConfig.URL_HOST + "/users/baby", "baby/edit", message.toReq(),
                DataBuilder.getObjectDataBuilder(), listener);
    }

    /**
     * The list is sent as given, so an empty list still produces a request.
     */
    public void deleteBabyInfo(ArrayList<String> babyIds, ResultListener listener) {
        DeleteBabyInfoReq req = new DeleteBabyInfoReq();
        req.setBabyId(babyIds);
        mAccountModel.deleteBabyInfo(AppConfig.URL_HOST + "/users/baby", "baby/del", req,
                new DataBuilder.NoDataResultBuilder(), listener);
    }

    /**
     * tags is one string, sent unchanged.
     */
    public void addBabyTags(String babyId, String tags, ResultListener listener) {
        EditBabyTagReq req = new EditBabyTagReq();
        req.setBabyId(babyId);
        req.setTags(tags);
        mAccountModel.addBabyTags(AppConfig.URL_HOST + "/users/baby", "baby/tags", req,
                new DataBuilder.NoDataResultBuilder(), listener);
    }

    public void getGrowthModel(String babyId, ResultListener listener) {
        GetGrowModelReq req = new GetGrowModelReq();
        req.setBabyId(babyId);
        mAccountModel.getGrowthPlanData(AppConfig.URL_HOST + "/users/baby", "baby/growplan", req,
                DataBuilder.getObjectDataBuilder(), listener);
    }

    /** Uploads the picture at path as the baby's avatar. */
    public void uploadBabyAvatar(String babyId, String path, ResultListener listener) {
        UploadFileReq req = new UploadFileReq();
        req.setFile("file");
        // The size is read before the upload. File.length gives 0 for a missing file, and that
        // case still posts.
        req.setLength((int) new File(path).length());
        // The baby id travels in the query string. The part name "file" and the JPEG type are
        // fixed.
        mAccountModel.uploadBabyImage(AppConfig.URL_HOST + "/users/baby?babyId=" + babyId, "baby/avatar", path, "image/jpeg", req,
                DataBuilder.getObjectDataBuilder(), listener);
    }

    /** A baby profile as the screens fill it in; an empty babyID adds a new one. */
    public static class BabyMessage {
        /**
         * Public fields that the screens fill directly. Null fields pass into the request as null.
         */
        public String babyID;
        public String nickName;
        public String birthday;
        public String gender;

        /**
         * Maps the screen's names to the request's names: babyID to babyId, nickName to nickname
         * and gender to sex.
         */
        AddBabyInfoReq toReq() {
            AddBabyInfoReq req = new AddBabyInfoReq();
            req.setBabyId(babyID);
            req.setNickname(nickName);
            req.setBirthday(birthday);
            req.setSex(gender);
            return req;
        }
    }

    /**
     * Data for the device-sharing calls. Each caller sets one of phone or userId and leaves the
     * other null.
     */
    private static class UserReq extends JuanReqData {
        private static final long serialVersionUID = 1L;
        private final String phone;
        private final String userId;

        UserReq(String phone, String userId) {
            this.phone = phone;
            this.userId = userId;
        }
    }
}
