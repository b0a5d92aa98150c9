/*
 * Holds one product record as a Serializable bean. Every field is private, and a matching getter
 * and setter return or assign it unchanged, with no validation, defaults or derived values. Prices
 * and coordinates are kept as Strings and yes/no flags as ints, so callers parse and compare them
 * themselves. Besides its own data, an instance can carry nested beans: banners, one classify
 * bean, clearance and recommend lists, and a list of further ProductBean objects. Object fields
 * stay null and numbers stay 0 until their setter runs.
 */
package com.evvovan.www.loye.code.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field therefore stops data serialized before the change from being read back.
 * Serializing also throws NotSerializableException if a non-null nested bean or list element is
 * not Serializable.
 */
public class ProductBean implements Serializable{
    private int goods_id;	//    商品编号
    private int cat_id1;	//    栏目一级分类id
    private int cat_id2;	//    栏目二级分类id
    private int cat_id3;	//    栏目三级分类id
    private int suppliers_id;	//    供货商id
    private String goods_name;	//    商品名称
    private String goods_sn;	//    商品货号
    private int click_count;	//    商品点击量
    /**
     * Prices stay as text, so no rounding happens here. Arithmetic or comparison needs the caller
     * to parse them, and a null or non-numeric value is stored and returned as given.
     */
    private String market_price;	//    商品市场价
    private String shop_price;	//    商品优惠价
    private String cost_price;	//    商品成本价
    private String keywords;	//    商品关键词
    private String goods_remark;	//    商品简单描述
    private String goods_content;	//    商品详细描述h5
    private String original_img;	//    商品上传原始图URL
    /**
     * These flags are plain ints, and nothing here limits them to 0 and 1, so a value such as 2 is
     * stored as is.
     */
    private int is_free_shipping;		//    商品是否包邮0否1是
    private int on_time;	//    商品上架时间
    private int sort;		//    商品排序
    private int is_recommend;		//    商品是否推荐 0否1是
    private int is_new;		//    是否新品  0否1是
    private int is_hot;		//    商品是否热卖0否1是
    private int last_update;	//    最后更新时间
    private int goods_type;	//    商品所属类型id
    private int brand_id;	//    商品品牌id
    private String sku;		//    商品sku
    private String spu;		//    商品spu
    private int goods_state;	//    审核状态
    private String close_reason;	//    违规下架原因
    private int sales_sum;	//    商品销量
    private int exchange_integral;	//    积分兑换
    private int is_on_sale;	//    是否上架0下架 1上架
    private int prom_id;	//    活动id
    private int prom_type;	//    优惠类型   0默认 1抢购 3团购 4优惠
    private int is_virtual;	//    是否虚拟商品（0不是  1是）
    private int virtual_indate;	//    虚拟商品有效期（0无限制  单位天）
    private int virtual_limit;	//    虚拟商品购买上限
    private int virtual_refund;	//    是否允许过期退款（0不允许  1允许）
    /**
     * Coordinates are text, so a caller needing a number must parse them, e.g. "30.5" to 30.5;
     * null is kept as null.
     */
    private String latitude;    //商城纬度
    private String longitude;    // 商城经度
    private int is_own_shop;	//    商家类型（0入驻商家  1自营商家）
    private int store_id;	//    店铺id
    private int store_cat_id1;	//    店内一级分类
    private int store_cat_id2;	//    店内二级分类
    private int collect_sum;	//    收藏
    private int comment_count;	//    评论数
    private int weight;	//    商品重量，用于配送
    private String store_name;	//    店铺
    private int give_integral;       //赠送积分
    private String distribut;	//    分销
    /**
     * Plain string read and written only through getText and setText.
     */
    private String text;
    private String shipping_area_ids;         //物流ids
    private String store_address;
    /**
     * Plain ints with no meaning defined in this class; both read 0 until set.
     */
    private int module;
    private int dataType;
    /**
     * Nested beans stay null until set, so readers must null-check before iterating or
     * dereferencing.
     */
    private List<BannerBean> bannerList;
    private ClassifyBean classifyBean;
    private List<ClearanceBean> clearanceBeanList;


    /**
     * Declared above its field; Java fields are visible class-wide, so this order compiles. The
     * list reference itself is stored, not a copy, so later changes to the caller's list show
     * through getClearanceList.
     */
    public void setClearanceList(List<ProductBean> clearanceList) {
        this.clearanceList = clearanceList;
    }

    /**
     * Returns the stored list itself; adding or removing items through it changes this bean.
     */
    public List<ProductBean> getClearanceList() {
        return clearanceList;
    }

    /**
     * The three lists have different element types (ClearanceBeanListItem here, ClearanceBean and
     * ProductBean for the others) and are separate fields, so setting one never touches another.
     */
    private List<ClearanceBeanListItem> recommendBeanList;
    /**
     * Holds ProductBean elements, so beans can nest products; any recursive walk over this list
     * must guard against a bean that contains itself.
     */
    private List<ProductBean> clearanceList;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Stores the reference, not a copy; passing null clears the field.
     */
    public void setClearanceBeanList(List<ClearanceBean> clearanceBeanList) {
        this.clearanceBeanList = clearanceBeanList;
    }

    public List<ClearanceBean> getClearanceBeanList() {
        return clearanceBeanList;
    }

    public List<ClearanceBeanListItem> getRecommendBeanList() {
        return recommendBeanList;
    }

    /**
     * Same reference storing as the other list setters; null is accepted.
     */
    public void setRecommendBeanList(List<ClearanceBeanListItem> recommendBeanList) {
        this.recommendBeanList = recommendBeanList;
    }

    public int getDataType(){
        return dataType;
    }
    /**
     * Any int is accepted; there is no range check.
     */
    public void setDataType(int dataType){
        this.dataType =dataType;
    }


    public int getComment_count() {
        return comment_count;
    }

    /**
     * Counts are stored as given; a negative value is not rejected.
     */
    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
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

    /**
     * The field's listed meanings skip 2, but this setter accepts 2 and any other int without
     * complaint.
     */
    public void setProm_type(int prom_type) {
        this.prom_type = prom_type;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getGoods_remark() {
        return goods_remark;
    }

    public void setGoods_remark(String goods_remark) {
        this.goods_remark = goods_remark;
    }

    public String getGoods_content() {
        return goods_content;
    }

    /**
     * Stored unchanged, with no escaping or trimming, so getGoods_content returns whatever markup
     * the caller passed.
     */
    public void setGoods_content(String goods_content) {
        this.goods_content = goods_content;
    }

    public String getShipping_area_ids() {
        return shipping_area_ids;
    }

    /**
     * The ids stay one string, not a list, so splitting them is left to the caller.
     */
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

    public int getOn_time() {
        return on_time;
    }

    public void setOn_time(int on_time) {
        this.on_time = on_time;
    }

    public int getSuppliers_id() {
        return suppliers_id;
    }

    public void setSuppliers_id(int suppliers_id) {
        this.suppliers_id = suppliers_id;
    }

    public int getStore_cat_id2() {
        return store_cat_id2;
    }

    public void setStore_cat_id2(int store_cat_id2) {
        this.store_cat_id2 = store_cat_id2;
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

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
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

    public int getVirtual_limit() {
        return virtual_limit;
    }

    public void setVirtual_limit(int virtual_limit) {
        this.virtual_limit = virtual_limit;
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

    public String getShop_price() {
        return shop_price;
    }

    /**
     * Like the other price setters, it takes the value as given, so both "" and null are stored
     * and later returned.
     */
    public void setShop_price(String shop_price) {
        this.shop_price = shop_price;
    }

    public int getIs_new() {
        return is_new;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    public int getGoods_id() {
        return goods_id;
    }

    /**
     * There is no duplicate or zero check. An unset id reads as 0, the int default, so it cannot
     * be told apart from an id explicitly set to 0.
     */
    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_sn() {
        return goods_sn;
    }

    public void setGoods_sn(String goods_sn) {
        this.goods_sn = goods_sn;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getDistribut() {
        return distribut;
    }

    public void setDistribut(String distribut) {
        this.distribut = distribut;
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

    public int getIs_on_sale() {
        return is_on_sale;
    }

    public void setIs_on_sale(int is_on_sale) {
        this.is_on_sale = is_on_sale;
    }

    public int getIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(int is_recommend) {
        this.is_recommend = is_recommend;
    }

    public int getExchange_integral() {
        return exchange_integral;
    }

    public void setExchange_integral(int exchange_integral) {
        this.exchange_integral = exchange_integral;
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

    public String getClose_reason() {
        return close_reason;
    }

    public void setClose_reason(String close_reason) {
        this.close_reason = close_reason;
    }

    /**
     * Reads a field declared further down; field order does not matter to Java, so moving it
     * changes nothing.
     */
    public int getStore_count() {
        return store_count;
    }

    public void setStore_count(int store_count) {
        this.store_count = store_count;
    }

    private int store_count;	//    商品库存

    public void setLatitude(String latitude){
        this.latitude = latitude;
    }
    public void setStore_address(String store_address){
        this.store_address = store_address;
    }
    public void setLongitude(String longitude){
        this.longitude = longitude;
    }
    public String getLatitude(){
        return latitude;
    }
    public String getStore_address(){
        return store_address;
    }
    public String getLongitude(){
        return longitude;
    }

    public int getModule(){
        return module;
    }
    public void setModule(int module){
        this.module = module;
    }

    /**
     * Returns null if setBannerList was never called.
     */
    public List<BannerBean> getBannerList(){
        return bannerList;
    }

    public void setBannerList(List<BannerBean> bannerList){
        this.bannerList = bannerList;
    }

    /**
     * A single nested bean rather than a list; it is null until set.
     */
    public ClassifyBean getClassifyBean(){return classifyBean;}

    public void setClassifyBean(ClassifyBean classifyBean){
        this.classifyBean = classifyBean;
    }


}
