/*
 * A serializable three-level permission tree in which MemberPermissionData holds a
 * Memberpermission, which holds a Commonpem. Commonpem has one string per device action: alarm
 * deletion, shutdown, PTZ control, reboot, child lock, LED array, mute, name, voice tips, volume,
 * video phone, room update and chat group. Values are stored exactly as given, and nothing here
 * parses them or decides which strings grant access.
 */
package com.telderia.cms.been;

import java.io.Serializable;

public class MemberPermissionData implements Serializable {
    private Memberpermission memberpermission;

    public Memberpermission getMemberpermission() {
        return memberpermission;
    }

    public void setMemberpermission(Memberpermission memberpermission) {
        this.memberpermission = memberpermission;
    }

    /**
     * An inner class, not static, so an instance is made with data.new Memberpermission(). It
     * keeps a reference to that MemberPermissionData, which Java serialization writes along with
     * it.
     */
    public class Memberpermission implements Serializable {
        private Commonpem commonpem;

        public Commonpem getCommonpem() {
            return commonpem;
        }

        public void setCommonpem(Commonpem commonpem) {
            this.commonpem = commonpem;
        }

        /**
         * Also an inner class, so it is created from a Memberpermission instance (mp.new
         * Commonpem()) and carries references up through both enclosing objects.
         */
        public class Commonpem implements Serializable {

            /**
             * Each field holds one action's permission string; an entry that is never set stays
             * null.
             */
            private String delalarmclock;

            private String devshutdown;

            private String ptzcrl;

            private String rebootdev;

            private String setdevchildrenlock;

            private String setdevledarray;

            private String setdevmute;

            private String setdevname;

            private String setvoicetips;

            private String setvolume;

            private String videophone;

            private String devroomupdate;

            private String chatgroup;

            public String getDelalarmclock() {
                return delalarmclock;
            }

            public String getDevshutdown() {
                return devshutdown;
            }

            public String getPtzcrl() {
                return ptzcrl;
            }

            public String getRebootdev() {
                return rebootdev;
            }

            public String getSetdevchildrenlock() {
                return setdevchildrenlock;
            }

            public String getSetdevledarray() {
                return setdevledarray;
            }

            public String getSetdevmute() {
                return setdevmute;
            }

            public String getSetdevname() {
                return setdevname;
            }

            public String getSetvoicetips() {
                return setvoicetips;
            }

            public String getSetvolume() {
                return setvolume;
            }

            public String getVideophone() {
                return videophone;
            }

            /**
             * Setters for the first eleven fields follow their getters as a block; devroomupdate
             * and chatgroup come after with getter and setter side by side.
             */
            public void setDelalarmclock(String delalarmclock) {
                this.delalarmclock = delalarmclock;
            }

            public void setDevshutdown(String devshutdown) {
                this.devshutdown = devshutdown;
            }

            public void setPtzcrl(String ptzcrl) {
                this.ptzcrl = ptzcrl;
            }

            public void setRebootdev(String rebootdev) {
                this.rebootdev = rebootdev;
            }

            public void setSetdevchildrenlock(String setdevchildrenlock) {
                this.setdevchildrenlock = setdevchildrenlock;
            }

            public void setSetdevledarray(String setdevledarray) {
                this.setdevledarray = setdevledarray;
            }

            public void setSetdevmute(String setdevmute) {
                this.setdevmute = setdevmute;
            }

            public void setSetdevname(String setdevname) {
                this.setdevname = setdevname;
            }

            public void setSetvoicetips(String setvoicetips) {
                this.setvoicetips = setvoicetips;
            }

            public void setSetvolume(String setvolume) {
                this.setvolume = setvolume;
            }

            public void setVideophone(String videophone) {
                this.videophone = videophone;
            }

            public String getDevroomupdate() {
                return devroomupdate;
            }

            public void setDevroomupdate(String devroomupdate) {
                this.devroomupdate = devroomupdate;
            }

            public String getChatgroup() {
                return chatgroup;
            }

            public void setChatgroup(String chatgroup) {
                this.chatgroup = chatgroup;
            }
        }
    }

}
