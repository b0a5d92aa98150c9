/*
 * Carries one goods record as a serializable bean: identifiers and codes, names and text, product
 * and store category ids, brand and store links, four prices kept as strings, counters, integer
 * flags, a spec key list, a String-keyed map of spec match data and one spec selection result.
 * Each private field has a matching getter and setter that read or write it directly, with no
 * validation, conversion or copying. Instances share no state and need no call order. An unset int
 * reads as 0 and an unset reference as null.
 */
package com.evvovan.www.loye.code.market.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Implements Serializable with no custom read or write logic, so default Java serialization writes
 * every field below. It succeeds only when the objects held by the list, map and select-result
 * fields are serializable as well.
 */
public class GoodInfo implements Serializable {
    /*
     * 产品id
     */
    private int goods_id;
    /*
     *  介绍
     */
    private String goods_content;
    /*
     * SPU编码
     * */
    private String spu;
    /*
     * SKU编码
     */
    private String sku;
    /*
     * 编码 sn
     */
    private String goods_sn;
    /**
     * Held as an int with no unit or range check. Like every int field here it reads 0 until set,
     * so 0 cannot be told apart from an unset value.
     */
    private int virtual_indate;
    /*
     * 品牌id
     * */
    private int brand_id;
    /*
     * 名字
     * */
    private String goods_name;
    /*
     * 分类
     * */
    private int cat_id1;
    /**
     * Stored beside cat_id1 as an independent int. Nothing here checks that the three category ids
     * agree with each other or with cat_name.
     */
    private int cat_id2;
    private int cat_id3;
    /**
     * Free text kept separately from the three ids, so setting one never updates the others.
     */
    private String cat_name;
    /**
     * Holds the caller's list exactly as passed to the setter. The getter hands back that same
     * list, so edits made through either side show up in this object.
     */
    private List<GoodSpecKeyList> goodSpecKeyList;
    /**
     * Maps a String key to spec match data. It is stored and returned by reference like the list
     * above and is null until set, so callers must check it before looking up a key.
     */
    private Map<String, GoodSpecMatchInfo> goodSpecPrice;
    /**
     * Holds one GoodSpecSelectResult, replaced wholesale by its setter. Its goodsId is a String
     * while goods_id here is an int, and nothing links the two.
     */
    private GoodSpecSelectResult goodSpecSelectResult;

    /**
     * Kept as a single String with no parsing or trimming.
     */
    private String keywords;
    /**
     * Separate from goods_content and buy_note; no length limit is enforced.
     */
    private String goods_remark;
    /*
     * 店铺分类
     * */
    private int store_cat_id1;
    /**
     * Independent of store_cat_id1. As with the product categories, nothing checks that the two
     * store category ids agree with each other or with store_id.
     */
    private int store_cat_id2;
    /*
     * 品牌名字
     * */
    private String brand_name;
    /*
     * 购买体验
     * */
    private String buy_note;
    /*
     * 产品所属商家
     * */
    private String suppliers_id;
    /*
     * sales_sum 总销量
     */
    private int sales_sum;
    /**
     * Set independently of is_virtual; nothing here requires is_virtual to be non-zero before this
     * gets a value.
     */
    private int virtual_limit;
    /*
     * store_id 店铺id
     * */
    private int store_id;
    /**
     * Held as a String rather than a number and stored exactly as given, including null.
     */
    private String distribut;
    /**
     * An int flag, not a boolean, so the setter accepts any int and does not restrict it to 0 or
     * 1. The same holds for every is_ field below.
     */
    private int is_virtual;//虚拟商品
    /**
     * A plain int accepted without bounds; this class does not sort anything by it.
     */
    private int sort;
    /*
     * 是否 新产品
     * */
    private int is_new;
    /*
     * last_update  商品最后更新时间
     * */
    private int last_update;
    /*
     * 上架状态
     * */
    private int is_on_sale;
    /**
     * Kept as a String with no format validation.
     */
    private String original_img;

    /*
     * give_integral 赠送积分
     * exchange_integral 兑换多少积分
     * */
    private int give_integral;
    /**
     * Independent of give_integral. Neither is checked against the other or required to be
     * non-negative.
     */
    private int exchange_integral;
    /**
     * An int with no stated unit; negative values are accepted because the setter does no checks.
     */
    private int weight;
    /**
     * Separate from is_on_sale and close_reason; setting one never changes the others.
     */
    private int goods_state;
    /*
     * 是否自营店商品
     * */
    private int is_own_shop;
    /*
     * 推荐
     * */
    private int is_recommend;
    /*
     * 促销类型
     * */
    private int prom_type;
    /*
     * prom_id 活动ID
     * */
    private int prom_id;
    /*
     * 商品类型
     * */
    private int goods_type;

    /**
     * All four prices are Strings, so this class does no arithmetic, rounding or numeric
     * validation on them. A value set as "12.50" comes back as exactly "12.50", and the getter
     * returns null if the price was never set.
     */
    private String shop_price;
    private String cost_price;
    private String market_price;
    /**
     * Kept apart from is_free_shipping; nothing here forces this to be zero when that flag is set.
     */
    private String shipping_price;

    private int is_hot;

    /**
     * This counter, like comment_count, click_count and store_count, is a plain int that is set
     * wholesale. The class has no increment method, so callers read the value, change it and set
     * it back.
     */
    private int collect_sum;
    private int is_free_shipping;
    /**
     * A per-object flag with no link to collect_sum; changing one leaves the other untouched.
     */
    private int is_collect;
    /**
     * Held as a single unparsed String.
     */
    private String shipping_area_ids;
    private int comment_count;
    private int click_count;
    /**
     * An int, so a count above Integer.MAX_VALUE cannot be held. Nothing checks it against
     * storeCount or selectNum in GoodSpecSelectResult.
     */
    private int store_count;
    /*
     * 是否支持退款
     * */
    private int virtual_refund;
    /**
     * Not tied to goods_state or is_on_sale; it may be null while those are set.
     */
    private String close_reason;
    /**
     * A plain int set wholesale, like last_update.
     */
    private int on_time;
    /*
     * 模型商品
     */
    private int module;


    public String getShipping_price() {
        return shipping_price;
    }

    public void setShipping_price(String shipping_price) {
        this.shipping_price = shipping_price;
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

    public String getGoods_content() {
        return goods_content;
    }

    public void setGoods_content(String goods_content) {
        this.goods_content = goods_content;
    }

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


    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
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

    public String getSuppliers_id() {
        return suppliers_id;
    }

    public void setSuppliers_id(String suppliers_id) {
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

    /**
     * Returns an int, while GoodSpecSelectResult keeps goodsId as a String, so matching the two
     * needs a conversion.
     */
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

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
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

    public int getVirtual_refund() {
        return virtual_refund;
    }

    public void setVirtual_refund(int virtual_refund) {
        this.virtual_refund = virtual_refund;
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

    /**
     * Returns the stored list itself, not a copy, or null if it was never set.
     */
    public List<GoodSpecKeyList> getGoodSpecKeyList() {
        return goodSpecKeyList;
    }

    /**
     * Keeps the given list without copying it, so later changes the caller makes to that list are
     * seen through this object.
     */
    public void setGoodSpecKeyList(List<GoodSpecKeyList> goodSpecKeyList) {
        this.goodSpecKeyList = goodSpecKeyList;
    }

    /**
     * Returns the live map or null. For a key with no entry, get returns null rather than
     * throwing.
     */
    public Map<String, GoodSpecMatchInfo> getGoodSpecPrice() {
        return goodSpecPrice;
    }

    public void setGoodSpecPrice(Map<String, GoodSpecMatchInfo> goodSpecPrice) {
        this.goodSpecPrice = goodSpecPrice;
    }

    /**
     * Returns the held object itself, so calling its setters changes what this GoodInfo holds.
     */
    public GoodSpecSelectResult getGoodSpecSelectResult() {
        return goodSpecSelectResult;
    }

    public void setGoodSpecSelectResult(GoodSpecSelectResult goodSpecSelectResult) {
        this.goodSpecSelectResult = goodSpecSelectResult;
    }
}
