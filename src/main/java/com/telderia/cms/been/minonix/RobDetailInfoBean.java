/*
 * Read-only holder of bound devices, each with mcid, name, and manager, online and power flags.
 * With no setters, fields keep null or false unless set by field access.
 */
package com.telderia.cms.been.minonix;

import java.util.List;

/**
 * The cloud's list of the devices bound to the user (field "mcids").
 */
public class RobDetailInfoBean {
    private List<McidsBean> mcids;

    /**
     * Returns null, not empty, when nothing was filled.
     */
    public List<McidsBean> getMcids() { return mcids; }

    public static class McidsBean {
        private String mcid;
        private String name;
        private boolean manager;
        private boolean online;
        private boolean power;

        public String getMcid() { return mcid; }
        public String getName() { return name; }
        public boolean isManager() { return manager; }
        public boolean isOnline() { return online; }
        public boolean isPower() { return power; }
    }
}
