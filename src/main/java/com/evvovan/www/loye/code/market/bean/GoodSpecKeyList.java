/*
 * Holds one spec name, the choices offered for it and the current pick, as plain fields. Nothing
 * here keeps selectedPosition, selectedId and selectedSpec in step, so whoever changes the pick
 * must set all three.
 */
package com.evvovan.www.loye.code.market.bean;

import java.io.Serializable;
import java.util.List;

/** One spec of a good (e.g. colour) with its choices and the one picked (selectedId 0 = none). */
public class GoodSpecKeyList implements Serializable {

    private String specName;
    private List<GoodSpec> specList;
    /**
     * Index of the pick in specList; it starts at 0, which is also a valid index, so use
     * selectedId to tell whether anything is picked.
     */
    private int selectedPosition;
    private int selectedId;
    /**
     * Text of the picked choice; null until set.
     */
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
