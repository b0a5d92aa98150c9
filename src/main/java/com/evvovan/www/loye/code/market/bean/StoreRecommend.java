/*
 * Holds one goods record as forty-nine private fields. Each field has a public setter that stores
 * its argument unchanged and a public getter that returns it, so the object is a plain mutable
 * carrier with no validation or derived values. Counts, ids and yes/no style fields are ints that
 * read 0 until set, while prices, codes and text are Strings that read null until set.
 * Implementing Serializable lets a whole instance be written and restored with Java serialization,
 * and setters and getters can be called in any order.
 */
package com.evvovan.www.loye.code.market.bean;

import java.io.Serializable;

/**
 * Java serialization matches fields by name, so renaming a field here, including its snake_case
 * spelling, stops earlier serialized copies from restoring that value; the getter and setter names
 * mirror the same spelling, as in getGoods_id.
 */
public class StoreRecommend implements Serializable {
    /**
     * Counters such as comment_count, click_count, sales_sum and collect_sum are plain ints with
     * no lower bound enforced, so a negative value set by a caller is stored as is.
     */
    private int comment_count;
    private String keywords;
    private int click_count;
    private int virtual_indate;
    private String goods_content;
    /**
     * The three cat_id fields are independent ints declared out of numeric order (2, 3, then 1);
     * declaration order has no effect on the accessors.
     */
    private int cat_id2;
    private int cat_id3;
    private String goods_remark;
    private int cat_id1;
    private int sales_sum;
    /**
     * suppliers_id is a String while store_id, brand_id and goods_id are ints, so comparing it
     * with the numeric ids needs a conversion by the caller.
     */
    private String suppliers_id;
    /**
     * Fields named is_* hold int values rather than booleans; nothing here limits them to 0 or 1,
     * so callers deciding true or false must pick their own test, such as != 0.
     */
    private int is_hot;
    /**
     * last_update and on_time are ints, so any value above 2147483647 cannot be held without
     * changing the type.
     */
    private int last_update;
    private int is_free_shipping;
    private String sku;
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
     * Prices such as market_price, cost_price and shop_price are Strings, so the text is kept
     * exactly as set, for example "12.50" stays "12.50"; arithmetic requires parsing, which fails
     * on null or non-numeric text.
     */
    private String market_price;
    /**
     * spu, sku and goods_sn are String codes kept separate from the numeric goods_id, and none of
     * them is checked for presence.
     */
    private String spu;
    private String close_reason;
    private int store_count;
    private int is_virtual;
    private int give_integral;
    /**
     * prom_type and prom_id are stored separately; nothing here keeps them consistent with each
     * other.
     */
    private int prom_type;
    /**
     * shipping_area_ids is a single String; any splitting into separate ids is left to the code
     * that reads it.
     */
    private String shipping_area_ids;
    private int virtual_refund;
    private int store_cat_id1;
    private int prom_id;
    private int collect_sum;
    private int on_time;
    private int store_cat_id2;
    private int virtual_limit;
    private String cost_price;
    private int store_id;
    private String shop_price;
    private String goods_sn;
    private String distribut;
    private int is_on_sale;
    /**
     * give_integral and exchange_integral are independent ints with no relation enforced between
     * them.
     */
    private int exchange_integral;
    private int goods_state;
    private int is_own_shop;
    private int goods_type;

    /**
     * Every setter below assigns its argument directly, accepting null for String fields and any
     * int, with no effect on other fields.
     */
    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setClick_count(int click_count) {
        this.click_count = click_count;
    }

    public void setVirtual_indate(int virtual_indate) {
        this.virtual_indate = virtual_indate;
    }

    public void setGoods_content(String goods_content) {
        this.goods_content = goods_content;
    }

    public void setCat_id2(int cat_id2) {
        this.cat_id2 = cat_id2;
    }

    public void setCat_id3(int cat_id3) {
        this.cat_id3 = cat_id3;
    }

    public void setGoods_remark(String goods_remark) {
        this.goods_remark = goods_remark;
    }

    public void setCat_id1(int cat_id1) {
        this.cat_id1 = cat_id1;
    }

    public void setSales_sum(int sales_sum) {
        this.sales_sum = sales_sum;
    }

    public void setSuppliers_id(String suppliers_id) {
        this.suppliers_id = suppliers_id;
    }

    public void setIs_hot(int is_hot) {
        this.is_hot = is_hot;
    }

    public void setLast_update(int last_update) {
        this.last_update = last_update;
    }

    public void setIs_free_shipping(int is_free_shipping) {
        this.is_free_shipping = is_free_shipping;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setOriginal_img(String original_img) {
        this.original_img = original_img;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    public void setModule(int module) {
        this.module = module;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setBrand_id(int brand_id) {
        this.brand_id = brand_id;
    }

    public void setIs_recommend(int is_recommend) {
        this.is_recommend = is_recommend;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public void setSpu(String spu) {
        this.spu = spu;
    }

    public void setClose_reason(String close_reason) {
        this.close_reason = close_reason;
    }

    public void setStore_count(int store_count) {
        this.store_count = store_count;
    }

    public void setIs_virtual(int is_virtual) {
        this.is_virtual = is_virtual;
    }

    public void setGive_integral(int give_integral) {
        this.give_integral = give_integral;
    }

    public void setProm_type(int prom_type) {
        this.prom_type = prom_type;
    }

    public void setShipping_area_ids(String shipping_area_ids) {
        this.shipping_area_ids = shipping_area_ids;
    }

    public void setVirtual_refund(int virtual_refund) {
        this.virtual_refund = virtual_refund;
    }

    public void setStore_cat_id1(int store_cat_id1) {
        this.store_cat_id1 = store_cat_id1;
    }

    public void setProm_id(int prom_id) {
        this.prom_id = prom_id;
    }

    public void setCollect_sum(int collect_sum) {
        this.collect_sum = collect_sum;
    }

    public void setOn_time(int on_time) {
        this.on_time = on_time;
    }

    public void setStore_cat_id2(int store_cat_id2) {
        this.store_cat_id2 = store_cat_id2;
    }

    public void setVirtual_limit(int virtual_limit) {
        this.virtual_limit = virtual_limit;
    }

    public void setCost_price(String cost_price) {
        this.cost_price = cost_price;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public void setShop_price(String shop_price) {
        this.shop_price = shop_price;
    }

    public void setGoods_sn(String goods_sn) {
        this.goods_sn = goods_sn;
    }

    public void setDistribut(String distribut) {
        this.distribut = distribut;
    }

    public void setIs_on_sale(int is_on_sale) {
        this.is_on_sale = is_on_sale;
    }

    public void setExchange_integral(int exchange_integral) {
        this.exchange_integral = exchange_integral;
    }

    public void setGoods_state(int goods_state) {
        this.goods_state = goods_state;
    }

    public void setIs_own_shop(int is_own_shop) {
        this.is_own_shop = is_own_shop;
    }

    public void setGoods_type(int goods_type) {
        this.goods_type = goods_type;
    }

    /**
     * Each getter returns the current field value; String results are the same immutable object
     * that was set, and an unset field yields 0 or null.
     */
    public int getComment_count() {
        return comment_count;
    }

    public String getKeywords() {
        return keywords;
    }

    public int getClick_count() {
        return click_count;
    }

    public int getVirtual_indate() {
        return virtual_indate;
    }

    public String getGoods_content() {
        return goods_content;
    }

    public int getCat_id2() {
        return cat_id2;
    }

    public int getCat_id3() {
        return cat_id3;
    }

    public String getGoods_remark() {
        return goods_remark;
    }

    public int getCat_id1() {
        return cat_id1;
    }

    public int getSales_sum() {
        return sales_sum;
    }

    public String getSuppliers_id() {
        return suppliers_id;
    }

    public int getIs_hot() {
        return is_hot;
    }

    public int getLast_update() {
        return last_update;
    }

    public int getIs_free_shipping() {
        return is_free_shipping;
    }

    public String getSku() {
        return sku;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getOriginal_img() {
        return original_img;
    }

    public int getIs_new() {
        return is_new;
    }

    public int getModule() {
        return module;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public int getWeight() {
        return weight;
    }

    public int getSort() {
        return sort;
    }

    public int getBrand_id() {
        return brand_id;
    }

    public int getIs_recommend() {
        return is_recommend;
    }

    public String getMarket_price() {
        return market_price;
    }

    public String getSpu() {
        return spu;
    }

    public String getClose_reason() {
        return close_reason;
    }

    public int getStore_count() {
        return store_count;
    }

    public int getIs_virtual() {
        return is_virtual;
    }

    public int getGive_integral() {
        return give_integral;
    }

    public int getProm_type() {
        return prom_type;
    }

    public String getShipping_area_ids() {
        return shipping_area_ids;
    }

    public int getVirtual_refund() {
        return virtual_refund;
    }

    public int getStore_cat_id1() {
        return store_cat_id1;
    }

    public int getProm_id() {
        return prom_id;
    }

    public int getCollect_sum() {
        return collect_sum;
    }

    public int getOn_time() {
        return on_time;
    }

    public int getStore_cat_id2() {
        return store_cat_id2;
    }

    public int getVirtual_limit() {
        return virtual_limit;
    }

    public String getCost_price() {
        return cost_price;
    }

    public int getStore_id() {
        return store_id;
    }

    public String getShop_price() {
        return shop_price;
    }

    public String getGoods_sn() {
        return goods_sn;
    }

    public String getDistribut() {
        return distribut;
    }

    public int getIs_on_sale() {
        return is_on_sale;
    }

    public int getExchange_integral() {
        return exchange_integral;
    }

    public int getGoods_state() {
        return goods_state;
    }

    public int getIs_own_shop() {
        return is_own_shop;
    }

    public int getGoods_type() {
        return goods_type;
    }
}
