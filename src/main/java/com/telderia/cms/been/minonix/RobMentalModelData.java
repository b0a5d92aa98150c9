/*
 * Read-only holder of a user list, each entry with userid, name and a manager flag; unset fields
 * stay null or false.
 */
package com.telderia.cms.been.minonix;

import java.util.List;

/**
 * The cloud's device detail: the users the device is shared with (field "users").
 */
public class RobMentalModelData {
    private List<UsersBean> users;

    public List<UsersBean> getUsers() { return users; }

    public static class UsersBean {
        private String userid;
        private String name;
        private boolean manager;

        public String getUserid() { return userid; }
        public String getName() { return name; }
        public boolean isManager() { return manager; }
    }
}
