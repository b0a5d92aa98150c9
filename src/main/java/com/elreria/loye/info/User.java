/*
 * Describes one user sharing the device: id, name, phone and avatar as strings plus a manager
 * flag.
 */
package com.elreria.loye.info;

import java.io.Serializable;
import java.util.List;

/**
 * A user the device is shared with.
 */
public class User implements Serializable {
    private String userId;
    private String name;
    private String phone;
    private String avatar;
    /**
     * manager starts false and changes only through setManager; DeviceInfo.McidsBean has its own
     * separate manager flag, and nothing here keeps the two in step.
     */
    private boolean manager;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public boolean isManager() {
        return manager;
    }

    public void setManager(boolean manager) {
        this.manager = manager;
    }
}
