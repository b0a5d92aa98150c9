/*
 * Contract for the account requests; each call takes the endpoint address first and reports
 * through the given listener instead of returning a value.
 */
package com.evvovan.www.loye.code.login.model;

import android.content.Context;

import com.evvovan.www.loye.code.login.listener.OnLoginListener;
import com.evvovan.www.loye.code.login.listener.OnRegisterListener;

public interface UserModel {
    void login(String addr,String username, String password, Context context, OnLoginListener listener);
    void register(String addr,String username, String password, String code, Context context, OnRegisterListener listener);
    void  getRegisterCode(String addr,String scene, String mobile, Context context, OnRegisterListener listener);
    /**
     * Third-party sign-in reports through OnLoginListener, the same listener that password login
     * uses.
     */
    void getTrilateralLogin(String addr, String auth,String openid,String name,String iconurl,String gender,Context context,OnLoginListener listener);

}
