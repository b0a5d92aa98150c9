/*
 * Holds the data for one comment, including its content, rank, author details, counts and times,
 * through plain getters and setters with no checks. Its commentlist field holds further
 * CommentBean objects, so the type can nest a list of its own kind.
 */
package com.evvovan.www.loye.code.nanny.bean;

import java.util.List;

public class CommentBean {

    private int goods_id;
    /**
     * A list of the same type; the getter returns the stored reference and is null until set.
     */
    private List<CommentBean> commentlist;
    private String goods_rank;
    /**
     * A boolean, so its getter is named isImg rather than getImg.
     */
    private boolean img;
    private String head_pic;
    private int comment_id;
    private String content;
    /**
     * pay_time is kept as a String here, while add_time below is an int.
     */
    private String pay_time;
    /**
     * Kept as an int, not a boolean; no value is checked or mapped in this class.
     */
    private int is_anonymous;
    private int zan_num;
    private String nickname;
    private String spec_key_name;
    private String impression;
    private int reply_num;
    /**
     * An int, unlike the String pay_time; a value that does not fit in an int cannot be stored
     * here.
     */
    private int add_time;


    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public List<CommentBean> getCommentlist() {
        return commentlist;
    }

    public void setCommentlist(List<CommentBean> commentlist) {
        this.commentlist = commentlist;
    }

    public void setGoods_rank(String goods_rank) {
        this.goods_rank = goods_rank;
    }

    public void setImg(boolean img) {
        this.img = img;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public void setComment_id(int comment_id) {
        this.comment_id = comment_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public void setIs_anonymous(int is_anonymous) {
        this.is_anonymous = is_anonymous;
    }

    public void setZan_num(int zan_num) {
        this.zan_num = zan_num;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSpec_key_name(String spec_key_name) {
        this.spec_key_name = spec_key_name;
    }

    public void setImpression(String impression) {
        this.impression = impression;
    }

    public void setReply_num(int reply_num) {
        this.reply_num = reply_num;
    }

    public void setAdd_time(int add_time) {
        this.add_time = add_time;
    }

    public String getGoods_rank() {
        return goods_rank;
    }

    public boolean isImg() {
        return img;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public int getComment_id() {
        return comment_id;
    }

    public String getContent() {
        return content;
    }

    public String getPay_time() {
        return pay_time;
    }

    public int getIs_anonymous() {
        return is_anonymous;
    }

    public int getZan_num() {
        return zan_num;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSpec_key_name() {
        return spec_key_name;
    }

    public String getImpression() {
        return impression;
    }

    public int getReply_num() {
        return reply_num;
    }

    public int getAdd_time() {
        return add_time;
    }
}
