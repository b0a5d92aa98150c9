/*
 * Eagerly created singleton that passes one DanceBean between screens. Set it before opening the
 * editor in edit mode and read it there; it stays null until set.
 */
package com.ralsatia.preschoolrobtp2p.ui.utils;

import com.ralsatia.preschoolrobtp2p.ui.parentscare.musicaldance.bean.DanceBean;

/** Holds the dance handed from the dance list to the dance editor. */
public class MusicalManager {
    private static final MusicalManager sInstance = new MusicalManager();
    private DanceBean musical;

    public static MusicalManager getsInstance() {
        return sInstance;
    }

    public DanceBean getMusical() {
        return musical;
    }

    public void setMusical(DanceBean musical) {
        this.musical = musical;
    }
}
