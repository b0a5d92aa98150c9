/*
 * Plain holder of a section's position and its tags, each Tag with its own position. Positions
 * default to 0 and tags is null until set. Nothing here sorts by position; the order is whatever
 * callers put in.
 */
package com.altemex.karrobot.model;

import java.util.List;

/**
 * A section of the robot content with its tags, in display order.
 */
public class SectionModel {
    private int position;
    private List<Tag> tags;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public List<Tag> getTags() {
        return tags;
    }

    public void setTags(List<Tag> tags) {
        this.tags = tags;
    }

    public static class Tag {
        private int position;

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }

}
