/*
 * Immutable value written to and read from the userinfo table; loginStatus 1 marks the logged-in
 * account, and any other value means logged out. Because the fields are final, a changed status
 * needs a new object, as RestTools builds one after sign-in.
 */
package com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.db.domain;

/** An IM account of this phone: account (mobile), name, whether it is logged in and the default login. */
public class UserInfo {
    private final String account;
    private final String name;
    private final int loginStatus;
    private final int defaultLogin;

    public UserInfo(String account, String name, int loginStatus, int defaultLogin) {
        this.account = account;
        this.name = name;
        this.loginStatus = loginStatus;
        this.defaultLogin = defaultLogin;
    }

    public String getAccount() {
        return account;
    }

    public String getName() {
        return name;
    }

    public int getLoginStatus() {
        return loginStatus;
    }

    public int getDefaultLogin() {
        return defaultLogin;
    }
}
