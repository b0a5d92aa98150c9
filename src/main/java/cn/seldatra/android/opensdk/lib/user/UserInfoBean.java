/*
 * Plain holder for the user reply. data is null until set, and is_guest() and is_vip() expose the
 * two flags, which stay false unless set.
 */
package cn.seldatra.android.opensdk.lib.user;

/**
 * Reply of /user/info: the user, a guest until signed in, and whether the user holds VIP.
 */
public class UserInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        public String uid;
        public String nickname;
        public boolean is_guest;
        public boolean is_vip;

        public boolean is_guest() {
            return is_guest;
        }

        public boolean is_vip() {
            return is_vip;
        }
    }
}
