/*
 * Mutable holder for the same four values a Supervision reports: image resource, action, on/off
 * action state and default value. Every field starts at zero or null and changes only through its
 * setter.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.adultsupervision.factory;

/**
 * 定义基础公共属性
 *
 */

public  class SupervisionItem {
    /**
     * Drawable resource id; stays 0 until setmDrawable is called.
     */
    private  int mDrawable;
    private String mAction;
    private String mActionState;   //动作类型（开、关动作）
    private String mDefaultValue;  //默认值

    public SupervisionItem() {
    }

    public int getmDrawable() {
        return mDrawable;
    }

    public String getmAction() {
        return mAction;
    }

    public String getmActionState() {
        return mActionState;
    }

    public String getmDefaultValue() {
        return mDefaultValue;
    }


    public void setmAction(String mAction) {
        this.mAction = mAction;
    }

    public void setmActionState(String mActionState) {
        this.mActionState = mActionState;
    }

    public void setmDefaultValue(String mDefaultValue) {
        this.mDefaultValue = mDefaultValue;
    }

    public void setmDrawable(int mDrawable) {
        this.mDrawable = mDrawable;
    }
}
