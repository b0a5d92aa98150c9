/*
 * Reads the Mine tab reply: status and msg on the outside, and in ResultBean the nickname, the
 * invitation code, four figure strings and the shop-owner state. Every field has a getter only and
 * stays null or 0 when the reply lacks it.
 */
package com.evvovan.www.loye.code.mine.bean;

/**
 * Reply of Mobile/User/user_index (read with Gson directly): the Mine tab's figures.
 */
public class UserData {

    private int status;
    private String msg;
    private ResultBean result;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String nickname;
        private String invitation_code;
        /**
         * The figures are Strings and can be shown as sent; any arithmetic needs parsing first,
         * which fails on a null or non-numeric value.
         */
        private String user_balance;
        private String user_total;
        private String user_sale;
        private String user_admin;
        /** 1 shop owner, 0 not yet. */
        private int user_state;

        public String getNickname() {
            return nickname;
        }

        public String getInvitation_code() {
            return invitation_code;
        }

        public String getUser_balance() {
            return user_balance;
        }

        public String getUser_total() {
            return user_total;
        }

        public String getUser_sale() {
            return user_sale;
        }

        public String getUser_admin() {
            return user_admin;
        }

        public int getUser_state() {
            return user_state;
        }
    }
}
