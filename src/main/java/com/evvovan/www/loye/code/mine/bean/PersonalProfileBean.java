/*
 * Supplies the editable rows of a personal profile. Each row has a display label, the current
 * value, an isModify flag and the request key the value is sent under. The static block builds six
 * rows once, at class initialization, from MyApplication.mUserBean. The list is therefore a
 * snapshot of the user at first use and changes only through the setters.
 */
package com.evvovan.www.loye.code.mine.bean;

import android.text.TextUtils;

import com.evvovan.www.loye.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class PersonalProfileBean {

    private String paramKey;

    private String paramValue;

    private boolean isModify;

    private String requestKey;

    /**
     * Shared and mutable. Later edits have to go through setParamValue or setModify on these same
     * objects to be seen by other readers.
     */
    public static List<PersonalProfileBean> mProfileList = new ArrayList<>();

    static {
        // TextUtils.isEmpty is true for both null and "", so a missing field becomes "". For
        // example, a null age gives the age row the value "". mUserBean must already be non-null
        // when this class is first touched, or initialization throws.
        String nickName = TextUtils.isEmpty(MyApplication.mUserBean.getNickname()) ? "" : MyApplication.mUserBean.getNickname();
        String address = TextUtils.isEmpty(MyApplication.mUserBean.getAddress()) ? "" : MyApplication.mUserBean.getAddress();
        String age = TextUtils.isEmpty(MyApplication.mUserBean.getAge()) ? "" : MyApplication.mUserBean.getAge();
        String height = TextUtils.isEmpty(MyApplication.mUserBean.getHeight()) ? "" : MyApplication.mUserBean.getHeight();
        String profession = TextUtils.isEmpty(MyApplication.mUserBean.getProfession()) ? "" : MyApplication.mUserBean.getProfession();
        String weight =TextUtils.isEmpty(MyApplication.mUserBean.getWeight()) ? "" : MyApplication.mUserBean.getWeight();

        // Every row starts with isModify set to false. The last argument matches the user field
        // the value was read from.
        mProfileList.add(new PersonalProfileBean("用户名", nickName, false, "nickname"));
        mProfileList.add(new PersonalProfileBean("常驻地", address, false, "address"));
        mProfileList.add(new PersonalProfileBean("年龄(岁)", age, false, "age"));
        mProfileList.add(new PersonalProfileBean("身高(cm)", height, false, "height"));
        mProfileList.add(new PersonalProfileBean("职业", profession, false, "profession"));
        mProfileList.add(new PersonalProfileBean("体重(kg)", weight, false, "weight"));
    }

    public PersonalProfileBean(String paramKey, String paramValue, boolean isModify, String requestKey) {
        this.paramKey = paramKey;
        this.paramValue = paramValue;
        this.isModify = isModify;
        this.requestKey = requestKey;
    }

    public String getParamKey() {
        return paramKey;
    }

    public void setParamKey(String paramKey) {
        this.paramKey = paramKey;
    }

    public String getParamValue() {
        return paramValue;
    }

    public void setParamValue(String paramValue) {
        this.paramValue = paramValue;
    }

    public boolean isModify() {
        return isModify;
    }

    public void setModify(boolean modify) {
        isModify = modify;
    }

    public String getRequestKey() {
        return requestKey;
    }

    public void setRequestKey(String requestKey) {
        this.requestKey = requestKey;
    }
}
