/*
 * Sorts section models by ascending position by subtracting positions; an element of any other
 * type throws ClassCastException.
 */
package com.altemex.karrobot.util;

import com.altemex.karrobot.model.SectionModel;

import java.util.Comparator;

public class ComparatorSection implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        SectionModel u1 = (SectionModel) o1; //强制转换
        SectionModel u2 = (SectionModel) o2;
        return u1.getPosition() - u2.getPosition();
    }
}
