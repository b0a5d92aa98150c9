/*
 * Maps the market reply into nested read-only objects. The outer layer carries the status, message
 * and page count. ResultBean carries the user's name, picture, a count and the listed members, and
 * UserListBean carries each member's name, picture and state. None of these classes has setters,
 * so values arrive only through field-level parsing and absent keys leave null or 0.
 */
package com.evvovan.www.loye.code.mine.bean;

import java.util.List;

/**
 * Reply of Mobile/User/my_mart (read with Gson directly): status 1 is success; the result holds
 * the user's header and one page of the members of the asked level.
 */
public class MarketData {

    private int status;
    private String msg;
    private int total_page;
    private ResultBean result;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public int getTotal_page() {
        return total_page;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String head_pic;
        private String nickname;
        private int count;
        private List<UserListBean> user_list;

        public String getHead_pic() {
            return head_pic;
        }

        public String getNickname() {
            return nickname;
        }

        public int getCount() {
            return count;
        }

        public List<UserListBean> getUser_list() {
            return user_list;
        }

        public static class UserListBean {
            private String nickname;
            private String head_pic;
            /** "1" shop owner, else VIP member. */
            private String user_state;

            public String getNickname() {
                return nickname;
            }

            public String getHead_pic() {
                return head_pic;
            }

            public String getUser_state() {
                return user_state;
            }
        }
    }
}
