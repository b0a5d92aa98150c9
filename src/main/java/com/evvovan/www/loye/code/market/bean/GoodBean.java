/*
 * Data holder for one goods record, with 63 fields, each read and written through a getter and
 * setter that only return or assign. Besides the product fields it carries text, a banner list, a
 * dataType int and two lists of GoodBean, so instances can nest inside one another to any depth.
 * Every int field starts at 0, the double at 0.0, and every String or list at null. No setter
 * checks, trims or copies its argument. Unlike GoodAttr and GoodImage, this class does not
 * implement Serializable.
 */
package com.evvovan.www.loye.code.market.bean;

import com.evvovan.www.loye.code.home.bean.BannerBean;

import java.util.List;

public class GoodBean {

    /**
     * This field and the four after it sit beside the product fields in the same object, and
     * nothing in the class requires either group to be filled.
     */
    private String text;
    /**
     * Holds further GoodBean objects, which may hold lists of their own, so code that walks the
     * nesting must allow for null at every level.
     */
    private List<GoodBean> recommendList;
    private List<BannerBean> bannerList;
    /**
     * A plain int with no named values in this class, so a 0 that was never set looks the same as
     * an explicit 0.
     */
    private int dataType;
    /**
     * Separate from recommendList, so setting one list leaves the other unchanged.
     */
    private List<GoodBean> list;

    private String goods_content;
    /**
     * Counters such as this one default to 0 when unset, so 0 cannot tell a missing count from a
     * real zero.
     */
    private int comment_count;
    private String keywords;
    private int click_count;
    private int virtual_indate;
    /**
     * The three category ids are declared in the order 3, 2, 1, but each is its own field; the
     * declaration order has no effect on any getter.
     */
    private int cat_id3;
    private int cat_id2;
    private String goods_remark;
    private int cat_id1;
    private int sales_sum;
    private int suppliers_id;
    /**
     * Flags named is_ here and below are ints, not booleans, and are stored without a range check,
     * so a value such as 2 is kept as it is.
     */
    private int is_hot;
    /**
     * Held in a 32-bit int, as are on_time and add_time, so nothing above 2147483647 fits.
     */
    private int last_update;
    private int is_free_shipping;
    private String sku;
    /**
     * Longitude and latitude are Strings while distance is a double, so any calculation must parse
     * them first, and a null or malformed string fails there rather than here.
     */
    private String longitude;
    private String goods_name;
    private String original_img;
    private int is_new;
    private int module;
    private int goods_id;
    private int weight;
    private int sort;
    private int brand_id;
    private int is_recommend;
    /**
     * market_price, cost_price and shop_price are Strings, so "9.90" and "9.9" are unequal as text
     * even though they are equal as numbers; compare them after parsing.
     */
    private String market_price;
    private String spu;
    private String close_reason;
    private int store_count;
    private int is_virtual;
    private int give_integral;
    private int prom_type;
    /**
     * Held as one String rather than a list, so the class itself never splits it.
     */
    private String shipping_area_ids;
    /**
     * The only floating-point field; it reads 0.0 until set.
     */
    private double distance;
    private int virtual_refund;
    private String latitude;
    private int store_cat_id1;
    private int prom_id;
    private int collect_sum;
    private int on_time;
    private int store_cat_id2;
    private String store_name;
    private int virtual_limit;
    private String buy_note;
    private String cost_price;
    private int store_id;
    private String shop_price;
    private String cat_name;
    private String goods_sn;
    private String distribut;
    private int is_on_sale;
    private int exchange_integral;
    private int goods_state;
    private int is_own_shop;
    private int goods_type;
    private int collect_id;
    private int add_time;
    private String store_phone;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Returns the stored reference itself, so changes made through the returned list show up in
     * this bean.
     */
    public List<GoodBean> getRecommendList() {
        return recommendList;
    }

    /**
     * Keeps the caller's list rather than a copy, so later changes the caller makes are seen here,
     * and passing null clears the list.
     */
    public void setRecommendList(List<GoodBean> recommendList) {
        this.recommendList = recommendList;
    }

    public List<BannerBean> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<BannerBean> bannerList) {
        this.bannerList = bannerList;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    /**
     * Returns the stored reference, or null if setList was never called.
     */
    public List<GoodBean> getList() {
        return list;
    }

    public void setList(List<GoodBean> list) {
        this.list = list;
    }

    public String getGoods_content() {
        return goods_content;
    }

    public void setGoods_content(String goods_content) {
        this.goods_content = goods_content;
    }

    public int getComment_count() {
        return comment_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public int getClick_count() {
        return click_count;
    }

    public void setClick_count(int click_count) {
        this.click_count = click_count;
    }

    public int getVirtual_indate() {
        return virtual_indate;
    }

    public void setVirtual_indate(int virtual_indate) {
        this.virtual_indate = virtual_indate;
    }

    /**
     * The getters for cat_id2 and cat_id3 come before the one for cat_id1, but each reads only its
     * own field.
     */
    public int getCat_id2() {
        return cat_id2;
    }

    public void setCat_id2(int cat_id2) {
        this.cat_id2 = cat_id2;
    }

    public int getCat_id3() {
        return cat_id3;
    }

    public void setCat_id3(int cat_id3) {
        this.cat_id3 = cat_id3;
    }

    public String getGoods_remark() {
        return goods_remark;
    }

    public void setGoods_remark(String goods_remark) {
        this.goods_remark = goods_remark;
    }

    public int getCat_id1() {
        return cat_id1;
    }

    public void setCat_id1(int cat_id1) {
        this.cat_id1 = cat_id1;
    }

    public int getSales_sum() {
        return sales_sum;
    }

    public void setSales_sum(int sales_sum) {
        this.sales_sum = sales_sum;
    }

    public int getSuppliers_id() {
        return suppliers_id;
    }

    public void setSuppliers_id(int suppliers_id) {
        this.suppliers_id = suppliers_id;
    }

    public int getIs_hot() {
        return is_hot;
    }

    public void setIs_hot(int is_hot) {
        this.is_hot = is_hot;
    }

    public int getLast_update() {
        return last_update;
    }

    public void setLast_update(int last_update) {
        this.last_update = last_update;
    }

    public int getIs_free_shipping() {
        return is_free_shipping;
    }

    public void setIs_free_shipping(int is_free_shipping) {
        this.is_free_shipping = is_free_shipping;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getOriginal_img() {
        return original_img;
    }

    public void setOriginal_img(String original_img) {
        this.original_img = original_img;
    }

    public int getIs_new() {
        return is_new;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    public int getModule() {
        return module;
    }

    public void setModule(int module) {
        this.module = module;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(int brand_id) {
        this.brand_id = brand_id;
    }

    public int getIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(int is_recommend) {
        this.is_recommend = is_recommend;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public String getSpu() {
        return spu;
    }

    public void setSpu(String spu) {
        this.spu = spu;
    }

    public String getClose_reason() {
        return close_reason;
    }

    public void setClose_reason(String close_reason) {
        this.close_reason = close_reason;
    }

    public int getStore_count() {
        return store_count;
    }

    public void setStore_count(int store_count) {
        this.store_count = store_count;
    }

    public int getIs_virtual() {
        return is_virtual;
    }

    public void setIs_virtual(int is_virtual) {
        this.is_virtual = is_virtual;
    }

    public int getGive_integral() {
        return give_integral;
    }

    public void setGive_integral(int give_integral) {
        this.give_integral = give_integral;
    }

    public int getProm_type() {
        return prom_type;
    }

    public void setProm_type(int prom_type) {
        this.prom_type = prom_type;
    }

    public String getShipping_area_ids() {
        return shipping_area_ids;
    }

    public void setShipping_area_ids(String shipping_area_ids) {
        this.shipping_area_ids = shipping_area_ids;
    }

    /**
     * Returns 0.0 when distance was never set, and the value cannot be told apart from a real
     * distance of zero.
     */
    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public int getVirtual_refund() {
        return virtual_refund;
    }

    public void setVirtual_refund(int virtual_refund) {
        this.virtual_refund = virtual_refund;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public int getStore_cat_id1() {
        return store_cat_id1;
    }

    public void setStore_cat_id1(int store_cat_id1) {
        this.store_cat_id1 = store_cat_id1;
    }

    public int getProm_id() {
        return prom_id;
    }

    public void setProm_id(int prom_id) {
        this.prom_id = prom_id;
    }

    public int getCollect_sum() {
        return collect_sum;
    }

    public void setCollect_sum(int collect_sum) {
        this.collect_sum = collect_sum;
    }

    public int getOn_time() {
        return on_time;
    }

    public void setOn_time(int on_time) {
        this.on_time = on_time;
    }

    public int getStore_cat_id2() {
        return store_cat_id2;
    }

    public void setStore_cat_id2(int store_cat_id2) {
        this.store_cat_id2 = store_cat_id2;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public int getVirtual_limit() {
        return virtual_limit;
    }

    public void setVirtual_limit(int virtual_limit) {
        this.virtual_limit = virtual_limit;
    }

    public String getBuy_note() {
        return buy_note;
    }

    public void setBuy_note(String buy_note) {
        this.buy_note = buy_note;
    }

    public String getCost_price() {
        return cost_price;
    }

    public void setCost_price(String cost_price) {
        this.cost_price = cost_price;
    }

    public int getStore_id() {
        return store_id;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    /**
     * Returns the raw String, or null if the price was never set, so callers must check it before
     * parsing.
     */
    public String getShop_price() {
        return shop_price;
    }

    public void setShop_price(String shop_price) {
        this.shop_price = shop_price;
    }

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public String getGoods_sn() {
        return goods_sn;
    }

    public void setGoods_sn(String goods_sn) {
        this.goods_sn = goods_sn;
    }

    public String getDistribut() {
        return distribut;
    }

    public void setDistribut(String distribut) {
        this.distribut = distribut;
    }

    public int getIs_on_sale() {
        return is_on_sale;
    }

    public void setIs_on_sale(int is_on_sale) {
        this.is_on_sale = is_on_sale;
    }

    public int getExchange_integral() {
        return exchange_integral;
    }

    public void setExchange_integral(int exchange_integral) {
        this.exchange_integral = exchange_integral;
    }

    public int getGoods_state() {
        return goods_state;
    }

    public void setGoods_state(int goods_state) {
        this.goods_state = goods_state;
    }

    public int getIs_own_shop() {
        return is_own_shop;
    }

    public void setIs_own_shop(int is_own_shop) {
        this.is_own_shop = is_own_shop;
    }

    public int getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(int goods_type) {
        this.goods_type = goods_type;
    }

    public int getCollect_id() {
        return collect_id;
    }

    public void setCollect_id(int collect_id) {
        this.collect_id = collect_id;
    }

    public int getAdd_time() {
        return add_time;
    }

    public void setAdd_time(int add_time) {
        this.add_time = add_time;
    }

    /**
     * Returns the String as stored, with no formatting, or null if it was never set.
     */
    public String getStore_phone() {
        return store_phone;
    }

    public void setStore_phone(String store_phone) {
        this.store_phone = store_phone;
    }

}
