/*
 * Constant names of two custom app permissions, grouped under a nested permission class.
 */
package com.evvovan.www.loye;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.evvovan.www.loye.permission.JPUSH_MESSAGE";
        public static final String MIPUSH_RECEIVE = "com.altemex.karrobot.permission.MIPUSH_RECEIVE";
    }
}
