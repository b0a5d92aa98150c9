/*
 * Describes an article with id, title, description, thumbnail, and click and comment counts, and
 * can also carry a nested list of the same type.
 */
package com.evvovan.www.loye.code.healthy.bean;

import java.util.List;

/**
 * Article of Article/articleList; the page of a reply is the same type, its rows in list.
 */
public class ArticleDetailBean {
    /**
     * Null when absent; the type is recursive, so a row may carry its own list.
     */
    private List<ArticleDetailBean> list;
    private int article_id;
    private String title;
    private String description;
    private String thumb;
    /**
     * These counts are ints, so they stay 0 if the reply omits them.
     */
    private int click;
    private int comment;

    public List<ArticleDetailBean> getList() {
        return list;
    }

    public int getArticle_id() {
        return article_id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getThumb() {
        return thumb;
    }

    public int getClick() {
        return click;
    }

    public int getComment() {
        return comment;
    }
}
