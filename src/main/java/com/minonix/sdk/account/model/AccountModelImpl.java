/*
 * Implements AccountModel by turning each call into an HTTP request: the action and request bean
 * are wrapped in a BaseHttp and sent with the inherited context, the given result builder and
 * listener. Ordinary calls go through HttpRequest.post, while the two upload methods use
 * HttpRequest.update with a file path and type. No method alters the URL, action or bean, so
 * choosing endpoints, actions and field values, including password hashing, is wholly the caller's
 * job.
 */
package com.minonix.sdk.account.model;

import android.content.Context;

import com.minonix.basic.net.BaseHttp;
import com.minonix.basic.net.HttpRequest;
import com.minonix.basic.net.ResultListener;
import com.minonix.sdk.account.bean.AddBabyInfoReq;
import com.minonix.sdk.account.bean.BindPushIdReq;
import com.minonix.sdk.account.bean.DeleteBabyInfoReq;
import com.minonix.sdk.account.bean.EditBabyTagReq;
import com.minonix.sdk.account.bean.GetGrowModelReq;
import com.minonix.sdk.account.bean.LoginReq;
import com.minonix.sdk.account.bean.RegisterReq;
import com.minonix.sdk.account.bean.ResetDataReq;
import com.minonix.sdk.account.bean.UpdateUserRemarkReq;
import com.minonix.sdk.account.bean.UploadFileReq;
import com.minonix.sdk.account.bean.UserFeedbackReq;
import com.minonix.sdk.account.bean.ValidCodeReq;
import com.minonix.sdk.base.base.BasicServiceImpl;
import com.minonix.sdk.base.bean.JuanReqData;

public class AccountModelImpl extends BasicServiceImpl implements AccountModel{

    /**
     * The Context goes to BasicServiceImpl, whose context field every request below passes to
     * HttpRequest.
     */
    public AccountModelImpl(Context context) {
        super(context);

    }

    /**
     * The LoginReq arrives with its password already transformed by LoginManager and is posted
     * unchanged.
     */
    @Override
    public void login(String url, String action,LoginReq req, HttpRequest.ResultBuilder resultBuilder, ResultListener listener) {
        HttpRequest.post(context, url,new BaseHttp(action,req),resultBuilder,listener);
    }

    @Override
    public void register(String url, String action, RegisterReq req, HttpRequest.ResultBuilder resultBuilder, ResultListener listener) {
        HttpRequest.post(context, url, new BaseHttp(action,req), resultBuilder, listener);
    }

    @Override
    public void sendValidCode(String url, String action, ValidCodeReq req, HttpRequest.ResultBuilder resultBuilder, ResultListener listener) {
        HttpRequest.post(context, url, new BaseHttp(action,req), resultBuilder, listener);
    }

    @Override
    public void resetPwd(String url, String action, ResetDataReq req, HttpRequest.ResultBuilder resultBuilder, ResultListener listener) {
        HttpRequest.post(context, url, new BaseHttp(action,req), resultBuilder, listener);
    }

    @Override
    public void logout(String url, String action, JuanReqData req, HttpRequest.ResultBuilder resultBuilder, ResultListener listener) {
        HttpRequest.post(context, url, new BaseHttp(action,req), resultBuilder, listener);
    }

    @Override
    public void updateUserName(String url, String action, JuanReqData req, HttpRequest.ResultBuilder resultBuilder, ResultListener listener) {
        HttpRequest.post(context, url, new BaseHttp(action,req), resultBuilder, listener);
    }

    @Override
    public void updateUserRemark(String url, String action, UpdateUserRemarkReq req, HttpRequest.ResultBuilder resultBuilder, ResultListener listener) {
        HttpRequest.post(context, url, new BaseHttp(action,req), resultBuilder, listener);
    }

    @Override
    public void updatePwd(String url, String action, JuanReqData req, HttpRequest.ResultBuilder resultBuilder, ResultListener listener) {
        HttpRequest.post(context, url, new BaseHttp(action,req), resultBuilder, listener);
    }

    @Override
    public void updatePhone(String url, String action, JuanReqData req, HttpRequest.ResultBuilder resultBuilder, ResultListener listener) {
        HttpRequest.post(context, url, new BaseHttp(action,req), resultBuilder, listener);
    }

    @Override
    public void checkRegister(String url, String action, JuanReqData req, HttpRequest.ResultBuilder resultBuilder, ResultListener listener) {
        HttpRequest.post(context, url, new BaseHttp(action,req), resultBuilder, listener);
    }

    @Override
    public void uploadUserImage(String url, String action,
                                String filepath, String fileType,
                                UploadFileReq uploadFile, HttpRequest.ResultBuilder resultBuilder, ResultListener listener) {
        HttpRequest.update(context, url, filepath, fileType, new BaseHttp(action,uploadFile), resultBuilder, listener);
    }

    @Override
    public void updateAvatar(String url, String action, JuanReqData req, HttpRequest.ResultBuilder resultBuilder, ResultListener listener) {
        HttpRequest.post(context, url, new BaseHttp(action,req), resultBuilder, listener);
    }

    @Override
    public void transManager(String url, String action, JuanReqData req, HttpRequest.ResultBuilder resultBuilder, ResultListener listener) {
        HttpRequest.post(context, url, new BaseHttp(action,req), resultBuilder, listener);
    }

    @Override
    public void setPushId(String url, String action, BindPushIdReq req, HttpRequest.ResultBuilder resultBuilder, ResultListener listener) {
        HttpRequest.post(context, url, new BaseHttp(action,req), resultBuilder, listener);
    }

    @Override
    public void inviteUser(String url, String action, JuanReqData req, HttpRequest.ResultBuilder resultBuilder, ResultListener listener) {
        HttpRequest.post(context, url, new BaseHttp(action,req), resultBuilder, listener);
    }

    @Override
    public void deleteUser(String url, String action, JuanReqData req, HttpRequest.ResultBuilder resultBuilder, ResultListener listener) {
        HttpRequest.post(context, url, new BaseHttp(action,req), resultBuilder, listener);
    }

    @Override
    public void addBabyInfo(String url, String action, AddBabyInfoReq req, HttpRequest.ResultBuilder resultBuilder, ResultListener listener) {
        HttpRequest.post(context, url, new BaseHttp(action,req), resultBuilder, listener);
    }

    @Override
    public void editBabyInfo(String url, String action, AddBabyInfoReq req, HttpRequest.ResultBuilder resultBuilder, ResultListener listener) {
        HttpRequest.post(context, url, new BaseHttp(action,req), resultBuilder, listener);
    }

    @Override
    public void deleteBabyInfo(String url, String action, DeleteBabyInfoReq req, HttpRequest.ResultBuilder resultBuilder, ResultListener listener) {
        HttpRequest.post(context, url, new BaseHttp(action,req), resultBuilder, listener);
    }

    @Override
    public void addBabyTags(String url, String action, EditBabyTagReq req, HttpRequest.ResultBuilder resultBuilder, ResultListener listener) {
        HttpRequest.post(context, url, new BaseHttp(action,req), resultBuilder, listener);
    }

    @Override
    public void getBabyInfo(String url, String action, JuanReqData req, HttpRequest.ResultBuilder resultBuilder, ResultListener listener) {
        HttpRequest.post(context, url, new BaseHttp(action,req), resultBuilder, listener);
    }

    @Override
    public void getGrowthPlanData(String url, String action, GetGrowModelReq req, HttpRequest.ResultBuilder resultBuilder, ResultListener listener) {
        HttpRequest.post(context, url, new BaseHttp(action,req), resultBuilder, listener);
    }

    @Override
    public void uploadBabyImage(String url, String action,
                                String filepath, String fileType,
                                UploadFileReq uploadFile, HttpRequest.ResultBuilder resultBuilder, ResultListener listener) {
        HttpRequest.update(context, url, filepath, fileType, new BaseHttp(action,uploadFile), resultBuilder, listener);
    }

    @Override
    public void userFeedback(String url, String action, UserFeedbackReq req, HttpRequest.ResultBuilder resultBuilder, ResultListener listener) {
        HttpRequest.post(context, url, new BaseHttp(action,req), resultBuilder, listener);
    }
}
