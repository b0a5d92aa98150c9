/*
 * Holds one menu article as read from a server response, and also serves as the wrapper object
 * that responses are parsed into. MenuModelImpl parses list, collected-list and detail responses
 * with MenuDetailBean as the result type. The detail path reads the nested article field, while
 * list listeners receive the whole parsed model. Every scalar field has only a plain getter and
 * setter with no checks, so unset int fields read 0 and unset references read null. The class
 * implements Serializable, so instances can go through Java serialization as long as every object
 * they reference supports it too.
 */
package com.evvovan.www.loye.code.menu.bean;

import com.evvovan.www.loye.code.market.bean.SubCat;

import java.io.Serializable;
import java.util.List;

/**
 * 菜单详情的bean类
 */

public class MenuDetailBean implements Serializable {

    /**
     * String fields keep the response text as given, with no trimming or validation.
     */
    private String thumb;
    private int click;
    private int publish_time;
    private String title;
    private String description;
    private String file_url;
    private String keywords;
    private int cat_id;
    private String link;
    private int article_type;
    private String author;
    /**
     * Stored as an int flag, not a boolean; nothing here limits its value.
     */
    private int is_collect;
    private int open_type;
    private String author_email;
    private int is_open;
    private int article_id;
    private String user_id;
    private String content;

    private int add_time;
    private int module;

    private List<MenuDetailBean> list;//菜单列表
    private MenuDetailBean article;//菜单基本信息
    private List<SubCat> article_child_cat;//菜单下拉分类列表

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller also change this
     * object.
     */
    public List<SubCat> getArticle_child_cat() {
        return article_child_cat;
    }

    public void setArticle_child_cat(List<SubCat> article_child_cat) {
        this.article_child_cat = article_child_cat;
    }

    public List<MenuDetailBean> getList() {
        return list;
    }

    /**
     * Stores the given reference as is; null is accepted, and getList then returns null.
     */
    public void setList(List<MenuDetailBean> list) {
        this.list = list;
    }

    /**
     * For detail responses, MenuModelImpl passes only this nested value to its listener, so a null
     * here reaches the view as null.
     */
    public MenuDetailBean getArticle() {
        return article;
    }

    public void setArticle(MenuDetailBean article) {
        this.article = article;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    public void setArticle_type(int article_type) {
        this.article_type = article_type;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setOpen_type(int open_type) {
        this.open_type = open_type;
    }

    public void setIs_open(int is_open) {
        this.is_open = is_open;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setModule(int module) {
        this.module = module;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setClick(int click) {
        this.click = click;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setArticle_id(int article_id) {
        this.article_id = article_id;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setPublish_time(int publish_time) {
        this.publish_time = publish_time;
    }

    /**
     * cat_id is an int here, while the requests send category ids as decimal strings under the
     * same key cat_id.
     */
    public void setCat_id(int cat_id) {
        this.cat_id = cat_id;
    }

    public void setAuthor_email(String author_email) {
        this.author_email = author_email;
    }

    public void setAdd_time(int add_time) {
        this.add_time = add_time;
    }

    public String getFile_url() {
        return file_url;
    }

    public int getArticle_type() {
        return article_type;
    }

    public String getKeywords() {
        return keywords;
    }

    public int getOpen_type() {
        return open_type;
    }

    public int getIs_open() {
        return is_open;
    }

    public String getThumb() {
        return thumb;
    }

    public String getAuthor() {
        return author;
    }

    public int getModule() {
        return module;
    }

    public String getLink() {
        return link;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public int getClick() {
        return click;
    }

    public String getContent() {
        return content;
    }

    public int getArticle_id() {
        return article_id;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public String getUser_id() {
        return user_id;
    }

    public int getPublish_time() {
        return publish_time;
    }

    public int getCat_id() {
        return cat_id;
    }

    public String getAuthor_email() {
        return author_email;
    }

    public int getAdd_time() {
        return add_time;
    }
}
