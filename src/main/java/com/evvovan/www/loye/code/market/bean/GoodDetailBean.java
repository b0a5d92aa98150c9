/*
 * Serializable aggregate for one product's detail view. It holds a GoodInfo, an image list, a map
 * of GoodSpec lists keyed by String, an attribute list and an Integer-keyed attribute map, comment
 * counts, a price string, store recommendations and a StoreInfoBean. Java serialization of an
 * instance works only if every object held in these fields is itself serializable; GoodAttr and
 * GoodImage are. The accessors only store or return references.
 */
package com.evvovan.www.loye.code.market.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class GoodDetailBean implements Serializable {

    /**
     * A key that is absent makes get return null, not 0, so unboxing that result straight into an
     * int throws a NullPointerException.
     */
    private Map<String, Integer> commentStatistics;
    private GoodInfo goods;
    private List<GoodImage> goods_images_list;
    /**
     * Each String key maps to a whole list, so one key groups several GoodSpec entries.
     */
    private Map<String, List<GoodSpec>> filter_spec;
    private List<GoodAttr> goods_attr_list;
    /**
     * Keyed by Integer, unlike the String-keyed maps above, so a lookup with an int autoboxes; a
     * lookup with a String key finds nothing.
     */
    private Map<Integer,String> goods_attribute;
    /**
     * Held as a String rather than a number, so any price maths needs parsing first.
     */
    private String spec_goods_price;
    private List<StoreRecommend> store_recommend;
    private StoreInfoBean store_info;

    public String getSpec_goods_price() {
        return spec_goods_price;
    }

    public void setSpec_goods_price(String spec_goods_price) {
        this.spec_goods_price = spec_goods_price;
    }

    public Map<Integer, String> getGoods_attribute() {
        return goods_attribute;
    }

    public void setGoods_attribute(Map<Integer, String> goods_attribute) {
        this.goods_attribute = goods_attribute;
    }

    public List<GoodAttr> getGoods_attr_list() {
        return goods_attr_list;
    }

    public void setGoods_attr_list(List<GoodAttr> goods_attr_list) {
        this.goods_attr_list = goods_attr_list;
    }



    public Map<String, List<GoodSpec>> getFilter_spec() {
        return filter_spec;
    }

    /**
     * Stores the map reference as is, so later changes the caller makes to the map are visible
     * through getFilter_spec.
     */
    public void setFilter_spec(Map<String, List<GoodSpec>> filter_spec) {
        this.filter_spec = filter_spec;
    }



    public GoodInfo getGoods() {
        return goods;
    }

    public void setGoods(GoodInfo goods) {
        this.goods = goods;
    }

    public List<GoodImage> getGoods_images_list() {
        return goods_images_list;
    }

    public void setGoods_images_list(List<GoodImage> goods_images_list) {
        this.goods_images_list = goods_images_list;
    }

    public Map<String, Integer> getCommentStatistics() {
        return commentStatistics;
    }

    public void setCommentStatistics(Map<String, Integer> commentStatistics) {
        this.commentStatistics = commentStatistics;
    }

    public List<StoreRecommend> getStore_recommend() {
        return store_recommend;
    }

    public void setStore_recommend(List<StoreRecommend> store_recommend) {
        this.store_recommend = store_recommend;
    }

    public StoreInfoBean getStore_info() {
        return store_info;
    }

    public void setStore_info(StoreInfoBean store_info) {
        this.store_info = store_info;
    }


}
