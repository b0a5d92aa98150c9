/*
 * Carries a single flat set of order and goods fields through plain getters and setters. Nothing
 * is validated, computed or linked between fields, so each value is exactly what was last set, or
 * null or 0 if never set. Amounts are kept as Strings and most times as ints. The class implements
 * Serializable, so a whole instance can be written out with Java serialization as one object.
 */
package com.evvovan.www.loye.code.nanny.bean;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so Java computes one from the class structure.
 * Adding, removing or retyping a field changes that id, and data serialized from the old shape can
 * no longer be read back. Every field is a String or an int, so all of them can be serialized.
 */
public class ElseOrderGoodBean implements Serializable {

    /**
     * Field names use snake_case, and the accessors keep those exact spellings, for example
     * getGoods_id. Any code that maps data to fields by name depends on these spellings staying
     * the same.
     */
    private String cat_name;
    private int goods_id;
    private String goods_sn;
    private String goods_name;
    private String spec_key;
    private int rec_id;
    private int order_id;
    private int goods_num;
    /**
     * Price values are Strings, so callers must parse them before doing arithmetic, and a null or
     * badly formatted value fails at that point, not here.
     */
    private String market_price;
    private String goods_price;
    private String cost_price;
    private String member_goods_price;
    /**
     * give_integral, prom_type and prom_id are ints and default to 0 when unset, so 0 cannot be
     * told apart from a missing value.
     */
    private int give_integral;
    private int prom_type;
    private int prom_id;
    private int is_send;
    private String distribut;
    private int delivery_id;
    private String spec_key_name;
    private String bar_code;
    /**
     * discount is a String, like the price fields, while commission below is an int.
     */
    private String discount;
    private int is_comment;
    private int store_id;
    private String store_name;
    private int commission;
    private String sku;
    private String content;
    private String consignee;
    /**
     * country, province, city, district and twon are int codes, while address, zipcode and mobile
     * are Strings; nothing here checks that they agree with one another.
     */
    private int country;
    private int province;
    private int city;
    private int district;
    private int twon;
    private String address;
    private String zipcode;
    private String mobile;
    private String email;
    private String shipping_code;
    private String shipping_name;
    /**
     * total_amount, shipping_price, user_money, coupon_price, integral_money and order_amount are
     * Strings; integral, by contrast, is an int.
     */
    private String total_amount;
    private String shipping_price;
    private String user_money;
    private String coupon_price;
    private int integral;
    private String integral_money;
    private String order_amount;
    private String parent_sn;
    /**
     * order_status, pay_status and shipping_status are ints, while order_status_code and
     * order_status_desc below are Strings. Nothing here keeps the int status and the String fields
     * in step.
     */
    private int order_status;
    private int pay_status;
    private String order_sn;
    private String master_order_sn;
    private int shipping_status;
    /**
     * book_time is a String, while confirm_time, shipping_time, pay_time and add_time are ints; a
     * caller must handle the two kinds differently.
     */
    private String book_time;
    private String pay_code;
    private String pay_name;
    private String invoice_title;
    private String order_prom_amount;
    private int order_prom_type;
    private int order_prom_id;
    private int confirm_time;
    private int shipping_time;
    private String transaction_id;
    private String admin_note;
    private String user_note;
    private String order_status_desc;
    private String order_status_code;
    /**
     * The *_btn fields are plain ints with no logic attached in this class; any meaning given to
     * their values comes from the code that reads them.
     */
    private int cancel_btn;
    private int shipping_btn;
    private int comment_btn;
    private int receive_btn;
    private int return_btn;
    private String original_img;
    private int user_id;
    private int pay_time;
    private int add_time;
    private int order_statis_id;
    /**
     * deleted, module, rank and is_checkout are ints that default to 0 when unset.
     */
    private int deleted;
    private int module;
    private String invoice_no;
    private int rank;
    private int is_checkout;

    /**
     * Each accessor reads or writes one field directly, with no validation, conversion or side
     * effect. The accessors are not in field order, so searching by name is quicker than scanning.
     */
    public int getCancel_btn() {
        return cancel_btn;
    }

    public void setCancel_btn(int cancel_btn) {
        this.cancel_btn = cancel_btn;
    }

    public int getShipping_btn() {
        return shipping_btn;
    }

    public void setShipping_btn(int shipping_btn) {
        this.shipping_btn = shipping_btn;
    }

    public int getComment_btn() {
        return comment_btn;
    }

    public void setComment_btn(int comment_btn) {
        this.comment_btn = comment_btn;
    }

    public int getReceive_btn() {
        return receive_btn;
    }

    public void setReceive_btn(int receive_btn) {
        this.receive_btn = receive_btn;
    }

    public String getOrder_status_desc() {
        return order_status_desc;
    }

    public void setOrder_status_desc(String order_status_desc) {
        this.order_status_desc = order_status_desc;
    }

    public String getOrder_status_code() {
        return order_status_code;
    }

    public void setOrder_status_code(String order_status_code) {
        this.order_status_code = order_status_code;
    }

    public int getReturn_btn() {
        return return_btn;
    }

    public void setReturn_btn(int return_btn) {
        this.return_btn = return_btn;
    }

    public int getCountry() {
        return country;
    }

    public void setCountry(int country) {
        this.country = country;
    }

    public String getShipping_code() {
        return shipping_code;
    }

    public void setShipping_code(String shipping_code) {
        this.shipping_code = shipping_code;
    }

    public String getPay_code() {
        return pay_code;
    }

    public void setPay_code(String pay_code) {
        this.pay_code = pay_code;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public int getProvince() {
        return province;
    }

    public void setProvince(int province) {
        this.province = province;
    }

    public int getTwon() {
        return twon;
    }

    public void setTwon(int twon) {
        this.twon = twon;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public String getCoupon_price() {
        return coupon_price;
    }

    public void setCoupon_price(String coupon_price) {
        this.coupon_price = coupon_price;
    }

    public String getShipping_name() {
        return shipping_name;
    }

    public void setShipping_name(String shipping_name) {
        this.shipping_name = shipping_name;
    }

    public String getMaster_order_sn() {
        return master_order_sn;
    }

    public void setMaster_order_sn(String master_order_sn) {
        this.master_order_sn = master_order_sn;
    }

    public String getTransaction_id() {
        return transaction_id;
    }

    public void setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }

    public String getShipping_price() {
        return shipping_price;
    }

    public void setShipping_price(String shipping_price) {
        this.shipping_price = shipping_price;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getIntegral_money() {
        return integral_money;
    }

    public void setIntegral_money(String integral_money) {
        this.integral_money = integral_money;
    }

    public int getShipping_status() {
        return shipping_status;
    }

    public void setShipping_status(int shipping_status) {
        this.shipping_status = shipping_status;
    }

    /**
     * pay_time is an int in this class, unlike the String pay_time in CommentBean, so the two
     * cannot be copied across without conversion.
     */
    public int getPay_time() {
        return pay_time;
    }

    public void setPay_time(int pay_time) {
        this.pay_time = pay_time;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public String getUser_money() {
        return user_money;
    }

    public void setUser_money(String user_money) {
        this.user_money = user_money;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getOrder_prom_amount() {
        return order_prom_amount;
    }

    public void setOrder_prom_amount(String order_prom_amount) {
        this.order_prom_amount = order_prom_amount;
    }

    public int getDistrict() {
        return district;
    }

    public void setDistrict(int district) {
        this.district = district;
    }

    public int getOrder_prom_type() {
        return order_prom_type;
    }

    public void setOrder_prom_type(int order_prom_type) {
        this.order_prom_type = order_prom_type;
    }

    public int getOrder_prom_id() {
        return order_prom_id;
    }

    public void setOrder_prom_id(int order_prom_id) {
        this.order_prom_id = order_prom_id;
    }

    public int getCity() {
        return city;
    }

    public void setCity(int city) {
        this.city = city;
    }

    public String getInvoice_title() {
        return invoice_title;
    }

    public void setInvoice_title(String invoice_title) {
        this.invoice_title = invoice_title;
    }

    public int getPay_status() {
        return pay_status;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }

    /**
     * The setter takes any String, including null or an empty string; no date format is enforced.
     */
    public String getBook_time() {
        return book_time;
    }

    public void setBook_time(String book_time) {
        this.book_time = book_time;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getUser_note() {
        return user_note;
    }

    public void setUser_note(String user_note) {
        this.user_note = user_note;
    }

    public int getShipping_time() {
        return shipping_time;
    }

    public void setShipping_time(int shipping_time) {
        this.shipping_time = shipping_time;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAdmin_note() {
        return admin_note;
    }

    public void setAdmin_note(String admin_note) {
        this.admin_note = admin_note;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPay_name() {
        return pay_name;
    }

    public void setPay_name(String pay_name) {
        this.pay_name = pay_name;
    }

    public int getConfirm_time() {
        return confirm_time;
    }

    public void setConfirm_time(int confirm_time) {
        this.confirm_time = confirm_time;
    }

    public String getParent_sn() {
        return parent_sn;
    }

    public void setParent_sn(String parent_sn) {
        this.parent_sn = parent_sn;
    }

    /**
     * add_time is an int; a value outside the int range cannot be held here.
     */
    public int getAdd_time() {
        return add_time;
    }

    public void setAdd_time(int add_time) {
        this.add_time = add_time;
    }

    public int getOrder_statis_id() {
        return order_statis_id;
    }

    public void setOrder_statis_id(int order_statis_id) {
        this.order_statis_id = order_statis_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getSpec_key() {
        return spec_key;
    }

    public void setSpec_key(String spec_key) {
        this.spec_key = spec_key;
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

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public int getDelivery_id() {
        return delivery_id;
    }

    public void setDelivery_id(int delivery_id) {
        this.delivery_id = delivery_id;
    }

    public int getProm_id() {
        return prom_id;
    }

    public void setProm_id(int prom_id) {
        this.prom_id = prom_id;
    }

    public String getMember_goods_price() {
        return member_goods_price;
    }

    public void setMember_goods_price(String member_goods_price) {
        this.member_goods_price = member_goods_price;
    }

    public int getIs_comment() {
        return is_comment;
    }

    public void setIs_comment(int is_comment) {
        this.is_comment = is_comment;
    }

    public String getSpec_key_name() {
        return spec_key_name;
    }

    public void setSpec_key_name(String spec_key_name) {
        this.spec_key_name = spec_key_name;
    }

    public int getCommission() {
        return commission;
    }

    public void setCommission(int commission) {
        this.commission = commission;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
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

    public int getIs_send() {
        return is_send;
    }

    public void setIs_send(int is_send) {
        this.is_send = is_send;
    }

    public String getOriginal_img() {
        return original_img;
    }

    public void setOriginal_img(String original_img) {
        this.original_img = original_img;
    }

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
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

    public int getRec_id() {
        return rec_id;
    }

    public void setRec_id(int rec_id) {
        this.rec_id = rec_id;
    }

    public int getIs_checkout() {
        return is_checkout;
    }

    public void setIs_checkout(int is_checkout) {
        this.is_checkout = is_checkout;
    }

    public int getDeleted() {
        return deleted;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public String getBar_code() {
        return bar_code;
    }

    public void setBar_code(String bar_code) {
        this.bar_code = bar_code;
    }

    public int getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(int goods_num) {
        this.goods_num = goods_num;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public String getInvoice_no() {
        return invoice_no;
    }

    public void setInvoice_no(String invoice_no) {
        this.invoice_no = invoice_no;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    /**
     * content is declared among the goods fields but its accessors come last; like all other
     * fields it is null until set.
     */
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
