/*
 * Exercises the user-info database by inserting one fixed user record, together with a password,
 * through the shared UserInfoDBManager instance.
 */
package com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.test;

import android.test.AndroidTestCase;

import com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.db.UserInfoDBManager;
import com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.db.domain.UserInfo;

/**
 * 测试用户信息相关数据库基本功能
 */
public class UserInfoDBTest extends AndroidTestCase {

    public void insert() {
        UserInfo userInfo = new UserInfo("13900000000", "testuser", 1, 1);
        String password = "dasfasd";
        UserInfoDBManager.getInstance().insert(userInfo, password);
    }
}
