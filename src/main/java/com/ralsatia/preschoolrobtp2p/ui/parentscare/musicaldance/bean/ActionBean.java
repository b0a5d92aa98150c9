/*
 * Plain data holder pairing a dance action's type with its level; both are ints and default to 0.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.musicaldance.bean;


/** One dance action: its type (which movement) and level. */
public class ActionBean {
    private int level;
    private int type;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
