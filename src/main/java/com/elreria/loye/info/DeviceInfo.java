/*
 * Lists the user's bound devices as McidsBean entries. Each entry holds a name, battery, volume,
 * two flags and a nested MentalModelData. Reaching a baby's growth plan from a device goes
 * getMcids(), then getDetail(), then getGrowplan(), and each step can return null if that part was
 * never set.
 */
package com.elreria.loye.info;

import java.io.Serializable;
import java.util.List;

/**
 * The devices bound to the user.
 */
public class DeviceInfo implements Serializable {
    private List<McidsBean> mcids;

    public List<McidsBean> getMcids() {
        return mcids;
    }

    public void setMcids(List<McidsBean> mcids) {
        this.mcids = mcids;
    }

    public static class McidsBean implements Serializable {
        private String mcid;
        private String name;
        /**
         * battery and volume are plain ints with no range check; they are stored exactly as set
         * and read 0 when never set.
         */
        private int battery;
        private int volume;
        private boolean manager;
        private boolean online;
        /**
         * Points at a MentalModelData, which must stay Serializable for a McidsBean to serialize,
         * because Java serialization writes the whole object graph.
         */
        private MentalModelData detail;

        public String getMcid() {
            return mcid;
        }

        public void setMcid(String mcid) {
            this.mcid = mcid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getBattery() {
            return battery;
        }

        public void setBattery(int battery) {
            this.battery = battery;
        }

        public int getVolume() {
            return volume;
        }

        public void setVolume(int volume) {
            this.volume = volume;
        }

        public boolean isManager() {
            return manager;
        }

        public void setManager(boolean manager) {
            this.manager = manager;
        }

        public boolean isOnline() {
            return online;
        }

        public void setOnline(boolean online) {
            this.online = online;
        }

        public MentalModelData getDetail() {
            return detail;
        }

        public void setDetail(MentalModelData detail) {
            this.detail = detail;
        }
    }
}
