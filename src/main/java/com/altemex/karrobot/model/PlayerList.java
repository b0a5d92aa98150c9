/*
 * Plain holder of the play list. list is null until set, and each PlayingItemVO carries only its
 * index, which is 0 by default.
 */
package com.altemex.karrobot.model;

import java.util.List;

/**
 * The robot play list.
 */
public class PlayerList {
    private List<PlayingItemVO> list;

    public List<PlayingItemVO> getList() {
        return list;
    }

    public void setList(List<PlayingItemVO> list) {
        this.list = list;
    }

    public static class PlayingItemVO {
        private int index;

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }
    }

}
