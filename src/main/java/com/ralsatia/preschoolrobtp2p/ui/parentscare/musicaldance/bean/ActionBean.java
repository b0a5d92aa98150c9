package com.ralsatia.preschoolrobtp2p.ui.parentscare.musicaldance.bean;


public class ActionBean {
    private String level;
    private String type;

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
