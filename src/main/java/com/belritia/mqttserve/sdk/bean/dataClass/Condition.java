/*
 * One comparison rule on a sensor parameter: a parameter name, an operator, a value to compare
 * against and a unit, all strings.
 */
package com.belritia.mqttserve.sdk.bean.dataClass;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implements Serializable so instances can pass through Java serialization; with no declared
 * serialVersionUID, the JVM derives one from the class structure, so adding or renaming fields
 * changes it.
 */
public class Condition implements Serializable {
    @SerializedName("parameter_name")
    private String parameter_name;   //参数名称
    @SerializedName("comparison_operator")
    private String comparison_operator;//比较运算符
    /**
     * Kept as a string even when numeric; no parsing or check against comparison_operator is done
     * here.
     */
    @SerializedName("comparison_value")
    private String comparison_value;//比较值
    @SerializedName("unit")
    private String unit;//传感器参数单位

    public String getParameter_name() {
        return parameter_name;
    }

    public void setParameter_name(String parameter_name) {
        this.parameter_name = parameter_name;
    }

    public String getComparison_operator() {
        return comparison_operator;
    }

    public void setComparison_operator(String comparison_operator) {
        this.comparison_operator = comparison_operator;
    }

    public String getComparison_value() {
        return comparison_value;
    }

    public void setComparison_value(String comparison_value) {
        this.comparison_value = comparison_value;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
