/*
 * Contract for the account and baby-profile calls. Every method takes, in this order, the address,
 * the action name, a request body, a result builder that shapes the answer and the listener that
 * receives it. AccountManager builds the address from AppConfig and picks the builder for each
 * call. The two upload methods also take a local file path and its MIME type, placed before an
 * UploadFileReq that describes the part.
 */
package com.minonix.sdk.account.model;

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
import com.minonix.sdk.base.bean.JuanReqData;

/**
 * The cloud requests of this model; each posts its data to url under action.
 */
public interface AccountModel {
    /**
     * AccountManager.loginEx calls this with the loginex action and a hashed password in req.
     */
    void login(String url, String action,LoginReq req, HttpRequest.ResultBuilder resultBuilder, ResultListener listener);
    void register(String url, String action, RegisterReq req, HttpRequest.ResultBuilder resultBuilder, ResultListener listener);
    void sendValidCode(String url, String action, ValidCodeReq req, HttpRequest.ResultBuilder resultBuilder, ResultListener listener);
    void resetPwd(String url, String action, ResetDataReq req, HttpRequest.ResultBuilder resultBuilder, ResultListener listener);
    /**
     * Methods typed with a bare JuanReqData accept any request subclass, so the compiler cannot
     * check that the body matches the action; match them by hand.
     */
    void logout(String url, String action, JuanReqData req, HttpRequest.ResultBuilder resultBuilder, ResultListener listener);
    void updateUserName(String url, String action, JuanReqData req, HttpRequest.ResultBuilder resultBuilder, ResultListener listener);
    void updateUserRemark(String url, String action, UpdateUserRemarkReq req, HttpRequest.ResultBuilder resultBuilder, ResultListener listener);
    void updatePwd(String url, String action, JuanReqData req, HttpRequest.ResultBuilder resultBuilder, ResultListener listener);
    void updatePhone(String url, String action, JuanReqData req, HttpRequest.ResultBuilder resultBuilder, ResultListener listener);
    void checkRegister(String url, String action, JuanReqData req, HttpRequest.ResultBuilder resultBuilder, ResultListener listener);
    /**
     * uploadUserImage and uploadBabyImage share one signature. uploadBabyAvatar shows the call
     * pattern: the path, image/jpeg, and a req that names the part and its size.
     */
    void uploadUserImage(String url, String action, String filepath, String fileType, UploadFileReq uploadFile, HttpRequest.ResultBuilder resultBuilder, ResultListener listener);
    void updateAvatar(String url, String action, JuanReqData req, HttpRequest.ResultBuilder resultBuilder, ResultListener listener);
    /**
     * transManager, inviteUser and deleteUser are reached through one shared address with
     * different actions. They act on the device that the envelope's stored master id names.
     */
    void transManager(String url, String action, JuanReqData req, HttpRequest.ResultBuilder resultBuilder, ResultListener listener);
    void setPushId(String url, String action, BindPushIdReq req, HttpRequest.ResultBuilder resultBuilder, ResultListener listener);
    void inviteUser(String url, String action, JuanReqData req, HttpRequest.ResultBuilder resultBuilder, ResultListener listener);
    void deleteUser(String url, String action, JuanReqData req, HttpRequest.ResultBuilder resultBuilder, ResultListener listener);
    /**
     * addBabyInfo and editBabyInfo take the same body type; AccountManager sends baby/add or
     * baby/edit to tell them apart.
     */
    void addBabyInfo(String url, String action, AddBabyInfoReq req, HttpRequest.ResultBuilder resultBuilder, ResultListener listener);
    void editBabyInfo(String url, String action, AddBabyInfoReq req, HttpRequest.ResultBuilder resultBuilder, ResultListener listener);
    void deleteBabyInfo(String url, String action, DeleteBabyInfoReq req, HttpRequest.ResultBuilder resultBuilder, ResultListener listener);
    void addBabyTags(String url, String action, EditBabyTagReq req, HttpRequest.ResultBuilder resultBuilder, ResultListener listener);
    /**
     * AccountManager calls this with a bare JuanReqData and a list builder, because the answer
     * holds many profiles.
     */
    void getBabyInfo(String url, String action, JuanReqData req, HttpRequest.ResultBuilder resultBuilder, ResultListener listener);
    void getGrowthPlanData(String url, String action, GetGrowModelReq req, HttpRequest.ResultBuilder resultBuilder, ResultListener listener);
    void uploadBabyImage(String url, String action, String filepath, String fileType, UploadFileReq uploadFile, HttpRequest.ResultBuilder resultBuilder, ResultListener listener);
    void userFeedback(String url, String action, UserFeedbackReq req, HttpRequest.ResultBuilder resultBuilder, ResultListener listener);
}
