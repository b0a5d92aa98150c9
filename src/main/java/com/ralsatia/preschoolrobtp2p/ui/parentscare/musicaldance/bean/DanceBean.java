/*
 * Plain data holder for one dance step: its id, its name, the music it uses, a single head
 * ActionBean and a list of foot ActionBean entries. It is filled either through the full
 * constructor or field by field through the setters.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.musicaldance.bean;

import java.util.List;

public class DanceBean {

    private String stepId;                                                                          // 步骤ID
    private String stepName;                                                                          // 步骤名称
    private String musicName;                                                                          // 音乐名称
    private ActionBean actionHead;
    /**
     * Stays null until setActionFoots is called when the no-argument constructor is used; the list
     * is stored by reference, not copied.
     */
    private List<ActionBean> actionFoots;
    /**
     * Leaves every field null so the values can be set one at a time.
     */
    public DanceBean() {
    }

    public DanceBean(String stepId, String stepName, String musicName,
                     ActionBean actionHead, List<ActionBean> actionFoots) {
        this.stepId = stepId;
        this.stepName = stepName;
        this.musicName = musicName;                                                                //音乐名称
        this.actionHead = actionHead;
        this.actionFoots = actionFoots;

    }

    public String getStepId() {
        return stepId;
    }

    public void setStepId(String stepId) {
        this.stepId = stepId;
    }

    public String getStepName() {
        return stepName;
    }

    public void setStepName(String stepName) {
        this.stepName = stepName;
    }

    public String getMusicName() {
        return musicName;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    public ActionBean getActionHead() {
        return actionHead;
    }

    public void setActionHead(ActionBean actionHead) {
        this.actionHead = actionHead;
    }

    public List<ActionBean> getActionFoots() {
        return actionFoots;
    }

    public void setActionFoots(List<ActionBean> actionFoots) {
        this.actionFoots = actionFoots;
    }


}
