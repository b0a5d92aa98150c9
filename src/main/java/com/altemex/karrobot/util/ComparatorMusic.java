/*
 * Sorts playing items by ascending index by subtracting the indices; an element of any other type
 * throws ClassCastException.
 */
package com.altemex.karrobot.util;

import com.altemex.karrobot.model.PlayerList;

import java.util.Comparator;

public class ComparatorMusic implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        PlayerList.PlayingItemVO u1 = (PlayerList.PlayingItemVO) o1; //强制转换
        PlayerList.PlayingItemVO u2 = (PlayerList.PlayingItemVO) o2;

        return u1.getIndex() - u2.getIndex();
    }

}
