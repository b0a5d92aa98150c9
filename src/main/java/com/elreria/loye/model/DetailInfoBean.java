/*
 * Lists devices as McidsBean entries with battery, volume and a list of BabyInfoData.DataBean, and
 * this McidsBean is a separate type from DeviceInfo.McidsBean, which shares mcid, battery and
 * volume but has no dataBeans.
 */
package com.elreria.loye.model;

import java.io.Serializable;
import java.util.List;

/**
 * Device detail with battery and volume.
 */
public class DetailInfoBean implements Serializable {
    private List<McidsBean> mcids;

    public List<McidsBean> getMcids() {
        return mcids;
    }

    public void setMcids(List<McidsBean> mcids) {
        this.mcids = mcids;
    }

    public static class McidsBean implements Serializable {
        private String mcid;
        private int battery;
        private int volume;
        /**
         * Uses the fully qualified BabyInfoData.DataBean type, which is Serializable, so a
         * McidsBean serializes with its list; the list is stored and returned without copying.
         */
        private List<com.elreria.loye.info.BabyInfoData.DataBean> dataBeans;

        public String getMcid() {
            return mcid;
        }

        public void setMcid(String mcid) {
            this.mcid = mcid;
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

        public List<com.elreria.loye.info.BabyInfoData.DataBean> getDataBeans() {
            return dataBeans;
        }

        public void setDataBeans(List<com.elreria.loye.info.BabyInfoData.DataBean> dataBeans) {
            this.dataBeans = dataBeans;
        }
    }
}
