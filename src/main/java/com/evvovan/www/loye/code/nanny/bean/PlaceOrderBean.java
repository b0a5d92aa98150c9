/*
 * Holds one form row's label, its options and the answer. result starts null, so a row nobody has
 * answered reads as null rather than empty text, and specList is null unless set.
 */
package com.evvovan.www.loye.code.nanny.bean;

import com.evvovan.www.loye.code.market.bean.GoodSpec;
import java.util.List;

/**
 * One row of a service order form: dataType 1 choice, 2 text input, 3 shown value, 4 date; result is the chosen or typed value.
 */
public class PlaceOrderBean {
    private int dataType;
    private String specName;
    private List<GoodSpec> specList;
    private String result;

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public List<GoodSpec> getSpecList() {
        return specList;
    }

    public void setSpecList(List<GoodSpec> specList) {
        this.specList = specList;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
