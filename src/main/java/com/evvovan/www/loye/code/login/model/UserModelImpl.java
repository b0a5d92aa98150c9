/*
 * Sends the account requests as POSTs through OkHttpUtils and turns each reply into a listener
 * call. Every method first builds a StringCallback and then fires the request at the
 * caller-supplied url, so the endpoint is decided outside this class. All four share one reply
 * pattern: a network error yields the no-network string with the exception, an empty body yields
 * the failure string, and a parsed JsonModel decides between success and the server's msg. Only
 * network errors carry an exception; every other failure passes null.
 */
package com.evvovan.www.loye.code.login.model;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.code.login.bean.UserBean;
import com.evvovan.www.loye.code.login.listener.OnLoginListener;
import com.evvovan.www.loye.code.login.listener.OnRegisterListener;
import com.evvovan.www.loye.function.okhttpUtil.OkHttpUtils;
import com.evvovan.www.loye.function.okhttpUtil.callback.StringCallback;
import com.evvovan.www.loye.utils.JsonModel;

import okhttp3.Call;

public class UserModelImpl implements UserModel {

    /**
     * Posts username and password; a reply with status 1 delivers its UserBean result, and any
     * other status delivers its msg.
     */
    @Override
    public void login(final String url, String username, String password, final Context context, final OnLoginListener listener) {
        StringCallback mCallBack = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The exception goes to the listener so callers can tell a transport failure from
                // a server refusal, which always arrives with null.
                listener.onFailure(context.getString(R.string.no_network_str), e);
            }

            @Override
            public void onResponse(String response, int id) {
                // TextUtils.isEmpty treats both null and an empty string as empty, so neither of
                // them reaches the parser.
                if (!TextUtils.isEmpty(response)) {
                    JsonModel<UserBean> jsonModel = JsonModel.fromJson(response, UserBean.class);
                    if (jsonModel.getStatus() == 1) {
                        listener.onSuccess(jsonModel.getResult());//返回数据
                    } else {
                        listener.onFailure(jsonModel.getMsg(), null);//有异常信息
                    }
                } else {
                    listener.onFailure(context.getString(R.string.failure_str), null);//返回为空
                }
            }
        };
        // The parameters are added in call order and url is set before build; execute sends the
        // request and routes its outcome to mCallBack.
        OkHttpUtils
                .post(context)
                .addParams("username", username)//电话
                .addParams("password", password)//密码
                .url(url)
                .build()
                .execute(mCallBack);
    }

    /**
     * Sends the password twice, as password and password2, so both fields always carry the same
     * value.
     */
    @Override
    public void register(final String url, String username, String password, String code, final Context context, final OnRegisterListener listener) {
        StringCallback mCallBack = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onFailure(context.getString(R.string.no_network_str), e);
            }

            @Override
            public void onResponse(String response, int id) {
                if (!TextUtils.isEmpty(response)) {
                    JsonModel<UserBean> jsonModel = JsonModel.fromJson(response, UserBean.class);
                    // Success here is decided by isSuccess rather than by comparing status with 1,
                    // as the other methods do.
                    if (jsonModel.isSuccess()) {
                        listener.onRegisterSuccess(jsonModel.getResult());//返回数据
                    } else {
                        listener.onFailure(jsonModel.getMsg(), null);//有异常信息
                    }
                } else {
                    listener.onFailure(context.getString(R.string.failure_str), null);//返回为空
                }
            }
        };
        OkHttpUtils
                .post(context)
                .addParams("username", username)//电话
                .addParams("password", password)//密码
                .addParams("password2", password)//重复密码
                .addParams("code", code)//验证码
                .url(url)
                .build()
                .execute(mCallBack);
    }

    /**
     * The number arrives as username but is posted under the mobile key, with type fixed to mobile
     * and scene passed through from the caller.
     */
    @Override
    public void getRegisterCode(String url, String scene, String username, final Context context, final OnRegisterListener listener) {
        StringCallback mCallBack = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onFailure(context.getString(R.string.no_network_str), e);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("lele",response.toString());
                if (!TextUtils.isEmpty(response)) {
                    // Only status and msg matter here, so no result type beyond JsonModel itself
                    // is needed; success reports true, and a status other than 1 reports the
                    // message rather than false.
                    JsonModel<JsonModel> jsonModel = JsonModel.fromJson(response, JsonModel.class);
                    if (jsonModel.getStatus() == 1) {
                        listener.onGetVerifyCode(true);//返回数据
                    } else {
                        listener.onFailure(jsonModel.getMsg(), null);//有异常信息
                    }
                } else {
                    listener.onFailure(context.getString(R.string.failure_str), null);//返回为空
                }
            }
        };
        OkHttpUtils
                .post(context)
                .addParams("scene", scene)
                .addParams("type", "mobile")//发送到的目标
                .addParams("mobile", username)//电话
                .url(url)
                .build()
                .execute(mCallBack);

    }

    /**
     * Posts the five sign-in values unchanged and handles the reply exactly like login, delivering
     * a UserBean to the same OnLoginListener.
     */
    @Override
    public void getTrilateralLogin(String url, String auth, String openid, String name, String iconurl, String gender, final Context context, final OnLoginListener listener) {
        StringCallback mCallBack = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onFailure(context.getString(R.string.no_network_str), e);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("lele",response.toString());
                if (!TextUtils.isEmpty(response)) {
                    JsonModel<UserBean> jsonModel = JsonModel.fromJson(response, UserBean.class);
                    if (jsonModel.getStatus() == 1) {
                        listener.onSuccess(jsonModel.getResult());//返回数据
                    } else {
                        listener.onFailure(jsonModel.getMsg(), null);//有异常信息
                    }
                } else {
                    listener.onFailure(context.getString(R.string.failure_str), null);//返回为空
                }
            }
        };
        OkHttpUtils
                .post(context)
                .addParams("auth", auth)//auth
                .addParams("openid", openid)//openid
                .addParams("name", name)//name
                .addParams("iconurl", iconurl)//头像
                .addParams("gender", gender)//性别
                .url(url)
                .build()
                .execute(mCallBack);
    }
}
