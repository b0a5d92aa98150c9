package com.evvovan.www.loye.code.market.bean;

import java.util.List;

/**
 * One spec group of a good (a filter_spec key and its items) and the item chosen in it;
 * selectedId 0 means none chosen.
 */
public class GoodSpecKeyList {

    private String specName;
    private List<GoodSpec> specList;
    private int selectedPosition;
    private int selectedId;
    private String selectedSpec;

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

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public int getSelectedId() {
        return selectedId;
    }

    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
    }

    public String getSelectedSpec() {
        return selectedSpec;
    }

    public void setSelectedSpec(String selectedSpec) {
        this.selectedSpec = selectedSpec;
    }
}
