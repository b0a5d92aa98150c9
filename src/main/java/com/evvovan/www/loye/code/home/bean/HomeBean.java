/*
 * Groups the home page data: the banner ads, the favourite goods, a clearance list of ProductBean,
 * and hot, new and recommended lists of ClearanceBeanListItem. Every list is null until it is set.
 * The last four are public fields as well as having accessors, so callers can change them without
 * going through the setters.
 */
package com.evvovan.www.loye.code.home.bean;

import java.util.List;

public class HomeBean {

    /**
     * Has the same element type as the List<BannerBean> that HomeAdapter.setBanner takes.
     */
    private List<BannerBean> banner_list;
    private List<ProductBean> favourite_goods;
    /**
     * Holds ProductBean, unlike the three lists below, which hold ClearanceBeanListItem.
     */
    public List<ProductBean> clearanceBeenList;
    public List<ClearanceBeanListItem> hotBeanList;
    public List<ClearanceBeanListItem> newsBeanList;
    public List<ClearanceBeanListItem> recoBeanList;

    public List<BannerBean> getBanner_list() {
        return banner_list;
    }

    public void setBanner_list(List<BannerBean> banner_list) {
        this.banner_list = banner_list;
    }

    public List<ProductBean> getFavourite_goods() {
        return favourite_goods;
    }

    public void setFavourite_goods(List<ProductBean> favourite_goods) {
        this.favourite_goods = favourite_goods;
    }

    public List<ProductBean> getClearanceBeenList() {
        return clearanceBeenList;
    }

    public void setClearanceBeenList(List<ProductBean> clearanceBeenList) {
        this.clearanceBeenList = clearanceBeenList;
    }

    public List<ClearanceBeanListItem> getHotBeanList() {
        return hotBeanList;
    }

    public void setHotBeanList(List<ClearanceBeanListItem> hotBeanList) {
        this.hotBeanList = hotBeanList;
    }

    public List<ClearanceBeanListItem> getNewsBeanList() {
        return newsBeanList;
    }

    public void setNewsBeanList(List<ClearanceBeanListItem> newsBeanList) {
        this.newsBeanList = newsBeanList;
    }

    public List<ClearanceBeanListItem> getRecoBeanList() {
        return recoBeanList;
    }

    public void setRecoBeanList(List<ClearanceBeanListItem> recoBeanList) {
        this.recoBeanList = recoBeanList;
    }
}
