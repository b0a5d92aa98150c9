/*
 * Only dataType can be set from code, through the constructor; every other field has a getter only
 * and otherwise stays null or 0. Readers use the getters that fit the kind of row.
 */
package com.evvovan.www.loye.code.memory.bean;

import java.util.List;

/**
 * One row of the memory lists: an album (title, first_image, image_num), a photo group
 * (add_time, image) or a sport trail (head_pic, nickname, content, address, image).
 * dataType 1 marks the "add album" cell of the album grid.
 */
public class MemoryDetailBean {
    /**
     * 0 for ordinary rows, the default when the no-argument constructor is used.
     */
    private int dataType;
    private int id;
    private String title;
    private String first_image;
    private int image_num;
    private List<String> image;
    /**
     * Held as an int, so any date shown from it needs converting.
     */
    private int add_time;
    private String head_pic;
    private String nickname;
    private String content;
    private String address;

    public MemoryDetailBean() {
    }

    /**
     * Makes marker rows such as the add-album cell; all other fields of such a row stay null or 0.
     */
    public MemoryDetailBean(int dataType) {
        this.dataType = dataType;
    }

    public int getDataType() {
        return dataType;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getFirst_image() {
        return first_image;
    }

    public int getImage_num() {
        return image_num;
    }

    public List<String> getImage() {
        return image;
    }

    public int getAdd_time() {
        return add_time;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }

    public String getAddress() {
        return address;
    }
}
