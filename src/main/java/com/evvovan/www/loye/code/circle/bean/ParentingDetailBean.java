/*
 * One bean type covers both a page of parenting-circle articles and each article in it. A page
 * fills only list, and each element of list carries one article's fields. Because the nested
 * elements are the same Serializable type, a whole page can be serialised.
 */
package com.evvovan.www.loye.code.circle.bean;

import java.io.Serializable;
import java.util.List;

/** A parenting-circle article row; a page of them is the list of the first. */
public class ParentingDetailBean implements Serializable {

    /**
     * Holds the articles of a page. It stays null on an article itself.
     */
    private List<ParentingDetailBean> list;
    /**
     * Its getter and setter keep the underscored name, like head_pic and add_time.
     * ParentingDetailActivity gets this value as its "id" extra.
     */
    private int article_id;
    private String title;
    private String description;
    private String thumb;
    private int click;
    private int comment;
    private String head_pic;
    private String nickname;
    /**
     * add_time is a long, and no unit is set in this class.
     */
    private long add_time;

    public List<ParentingDetailBean> getList() {
        return list;
    }

    public void setList(List<ParentingDetailBean> list) {
        this.list = list;
    }

    public int getArticle_id() {
        return article_id;
    }

    public void setArticle_id(int article_id) {
        this.article_id = article_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public int getClick() {
        return click;
    }

    public void setClick(int click) {
        this.click = click;
    }

    public int getComment() {
        return comment;
    }

    public void setComment(int comment) {
        this.comment = comment;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public long getAdd_time() {
        return add_time;
    }

    public void setAdd_time(long add_time) {
        this.add_time = add_time;
    }
}
