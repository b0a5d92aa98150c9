/*
 * Request holding an age as a string.
 */
package com.minonix.sdk.resource.bean;

import com.minonix.sdk.base.bean.JuanReqData;

public class ModuleListReq extends JuanReqData {

    private String age;

    public ModuleListReq() {
        // The age defaults to "0" when setAge is never called.
        age = "0";
    }

    public void setAge(int age) {
        // Converts the int to its decimal text, so 5 becomes "5" and -3 becomes "-3".
        this.age = String.valueOf(age);
    }
}
