/*
 * Sorts section tags by ascending position by subtracting positions; an element of any other type
 * throws ClassCastException.
 */
package com.altemex.karrobot.util;

import com.altemex.karrobot.model.SectionModel;

import java.util.Comparator;

public class ComparatorTag implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        SectionModel.Tag u1 = (SectionModel.Tag) o1; //强制转换
        SectionModel.Tag u2 = (SectionModel.Tag) o2;
        return u1.getPosition() - u2.getPosition();
    }
}
