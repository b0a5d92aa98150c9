/*
 * Holds one store's record as a flat set of mutable fields, each read and written through a getter
 * and setter that copy the value in or out with no check, conversion or default. Text fields start
 * as null and int fields as 0 until a setter runs, so an unset int cannot be told apart from an
 * explicit 0. The object is Serializable, and one field can hold another instance of the same
 * class, so a chain of records is written and read as a single graph. The accessors share no state
 * beyond their own field, so they can be called in any order.
 */
package com.evvovan.www.loye.code.market.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes the stream version from the class shape.
 * Adding, removing or retyping any field changes that version, and bytes written before the change
 * then fail to read back with InvalidClassException. No constructor is declared, so only the
 * implicit no-argument one exists, and every field stays at its default until a setter fills it.
 */
public class StoreInfoBean implements Serializable{

    private String bank_city;
    /**
     * store_id and id are separate fields with separate accessors. Setting one leaves the other
     * unchanged, and nothing here keeps them equal.
     */
    private int store_id;
    /**
     * The three goods counts are independent ints with no relation enforced. For example, a sell
     * count of 5 with an all-goods count of 3 is stored as given, and negative counts are accepted
     * too.
     */
    private int store_sell_goods;
    private int store_all_goods;
    private int store_new_goods;
    /**
     * user_id is an int while user_name is text. Nothing here ties the two together, so a caller
     * can set a name without an id, or the reverse.
     */
    private int user_id;
    private String user_name;
    private int grade_id;
    private String store_name;
    /**
     * store_class_ids is a single String even though the name is plural. Any splitting into
     * separate ids has to be done by the caller, and this class enforces no format.
     */
    private String store_class_ids;
    private String store_avatar;
    private int store_state;
    private int apply_state;
    private int apply_type;
    private String attached_tax_number;
    /**
     * avg_price and the other amount-like fields below (deposit, paying_amount, pending_money,
     * store_money, store_free_price) are Strings. Values such as "12.50", "" or null pass through
     * unchanged. Arithmetic needs the caller to parse them and to handle a parse that fails.
     */
    private String avg_price;
    private String bank_account_name;
    private String bank_account_number;
    private String bank_branch_name;
    private String bank_province;
    /**
     * Both business dates are plain text. No parsing or ordering check happens, so a start later
     * than the end is stored as given.
     */
    private String business_date_end;
    private String business_date_start;
    private String business_licence_cert;
    private String business_licence_number;
    private String business_scope;
    /**
     * certified is an int rather than a boolean, so its setter accepts any int. setCertified(2) or
     * setCertified(-1) is stored as given, and only callers decide which values count as set.
     */
    private int certified;
    private int city_id;
    private int cod;
    private String company_address;
    private String company_city;
    private int company_district;
    private String company_email;
    private String company_fax;
    private String company_name;
    private String company_province;
    private String company_telephone;
    /**
     * company_type and company_district are ints while company_city and company_province are
     * Strings. A caller filling the company address mixes numeric and text parts and must convert
     * each side itself.
     */
    private int company_type;
    private String company_website;
    private String company_zipcode;
    private String contacts_email;
    private String contacts_mobile;
    private String contacts_name;
    /**
     * deleted is an int held like any other value. Setting it changes only this field, and nothing
     * else in the object reacts to it.
     */
    private int deleted;
    private String deliver_region;
    private String deposit;
    private int deposit_icon;
    private int district;
    private int ec_experience;
    private int ensure;
    private int entity_shop;
    private int goods_examine;
    private int id;
    /**
     * latitude and longitude are Strings, so no range check or numeric parse happens here. "abc"
     * is accepted just like "31.2", and callers that need numbers must parse and validate them.
     */
    private String latitude;
    private String legal_identity;
    private String legal_identity_cert;
    private String legal_person;
    private String longitude;
    private int main_channel;
    private String mb_slide;
    private String mb_slide_url;
    private int module;
    private String orgnization_cert;
    private String orgnization_code;
    private String paying_amount;
    private String paying_amount_cert;
    private String pending_money;
    private int province_id;
    private int qitian;
    private String reg_capital;
    private int returned;
    private String review_msg;
    private String sales_volume;
    private int sc_bail;
    /**
     * sc_id and sg_id are Strings while store_id, grade_id and city_id are ints. Comparing an id
     * from one group with one from the other needs an explicit conversion in the caller.
     */
    private String sc_id;
    private String sc_name;
    private String seller_name;
    private String seo_description;
    private String seo_keywords;
    private String service_phone;
    private String sg_id;
    private String sg_name;
    /**
     * sku_num is independent of store_all_goods. Updating one never adjusts the other.
     */
    private int sku_num;
    private String store_address;
    private String store_aftersales;
    private String store_aliwangwang;
    private String store_banner;
    private String store_close_info;
    private String store_deliverycredit;
    private String store_desccredit;
    private String store_domain;
    private String store_end_time;
    private String store_free_time;
    private String store_logo;
    private String store_money;
    private String store_person_cert;
    private String store_person_email;
    private String store_person_identity;
    private String store_person_mobile;
    private String store_person_name;
    private String store_person_qq;
    private String store_phone;
    private String store_printdesc;
    private String store_qq;
    private String store_qrcode;
    private int store_recommend;
    private String store_servicecredit;
    private String store_slide;
    private String store_slide_url;
    private int store_sort;
    private String store_theme;
    /**
     * store_time is an int, so it holds at most 2147483647, and any wider number cannot be stored.
     * The time-like fields store_end_time, store_free_time and store_rebate_paytime are Strings
     * instead, so the two kinds need different handling in callers.
     */
    private int store_time;
    private int store_type;
    private int store_warning_storage;
    private String store_zip;
    private String store_zy;
    /**
     * tax_rate is an int, so a fractional rate cannot be held. A value such as 6.5 would have to
     * be rounded or scaled by the caller before setTax_rate.
     */
    private int tax_rate;
    private int taxpayer;
    private String taxpayer_cert;
    private int threeinone;
    private int two_hour;
    private int ware_house;

    /**
     * This setter writes only store_sell_goods. The two setters after it likewise touch only their
     * own count, so no derived total is refreshed.
     */
    public void setStore_sell_goods(int store_sell_goods) {
        this.store_sell_goods = store_sell_goods;
    }

    public void setStore_all_goods(int store_all_goods) {
        this.store_all_goods = store_all_goods;
    }

    public void setStore_new_goods(int store_new_goods) {
        this.store_new_goods = store_new_goods;
    }

    /**
     * These three getters return the stored ints directly, or 0 if the matching setter never ran.
     */
    public int getStore_sell_goods() {
        return store_sell_goods;
    }

    public int getStore_all_goods() {
        return store_all_goods;
    }

    public int getStore_new_goods() {
        return store_new_goods;
    }

    /**
     * This second block of fields sits after some accessors. Java makes fields visible to all
     * methods regardless of where they are declared, and none here has an initializer, so the
     * placement has no effect on behaviour.
     */
    private String store_workingtime;
    private int store_credit;
    private int is_own_shop;
    private String store_rebate_paytime;
    private int store_sales;
    private int bind_all_gc;
    /**
     * store_collect is an int count kept apart from is_store_collect. Setting either one leaves
     * the other unchanged.
     */
    private int store_collect;
    private String store_free_price;
    private int store_decoration_switch;
    private int store_decoration_only;
    /**
     * add_time is an int with the same 2147483647 ceiling as store_time. It is not derived from
     * store_time or any other field.
     */
    private int add_time;
    /**
     * This getter reads is_store_collect, which is declared a few lines below. That is legal
     * because field scope covers the whole class body. Bean introspection turns the name
     * getIs_store_collect into the property is_store_collect, matching the field name, since the
     * int getter uses the get prefix rather than is.
     */
    public int getIs_store_collect() {
        return is_store_collect;
    }

    public void setIs_store_collect(int is_store_collect) {
        this.is_store_collect = is_store_collect;
    }

    /**
     * is_store_collect is an int, so any value is accepted. Only callers give meaning to 0, 1 or
     * other numbers.
     */
    private int is_store_collect;
    /**
     * Returns the nested reference itself, not a copy. Changes made through the returned object
     * show up wherever that nested instance is shared. The result is null until setStoreInfo is
     * called.
     */
    public StoreInfoBean getStoreInfo() {
        return storeInfo;
    }

    /**
     * Stores the given reference as is, including null or this. Java serialization writes an
     * already-seen object as a back-reference, so a loop such as setStoreInfo(this) still
     * serializes. Caller code that follows getStoreInfo() until it reaches null, however, ends
     * only when the chain contains no loop.
     */
    public void setStoreInfo(StoreInfoBean storeInfo) {
        this.storeInfo = storeInfo;
    }

    /**
     * Because this field is not transient, serializing the outer object also writes the whole
     * nested chain. Each nested instance must therefore be a StoreInfoBean, and any instance
     * reachable from it is serialized too.
     */
    private  StoreInfoBean storeInfo;

    public String getStore_slide_url() {
        return store_slide_url;
    }

    public void setStore_slide_url(String store_slide_url) {
        this.store_slide_url = store_slide_url;
    }

    public String getStore_aftersales() {
        return store_aftersales;
    }

    public void setStore_aftersales(String store_aftersales) {
        this.store_aftersales = store_aftersales;
    }

    public String getStore_zy() {
        return store_zy;
    }

    public void setStore_zy(String store_zy) {
        this.store_zy = store_zy;
    }

    public int getStore_decoration_switch() {
        return store_decoration_switch;
    }

    public void setStore_decoration_switch(int store_decoration_switch) {
        this.store_decoration_switch = store_decoration_switch;
    }

    /**
     * Both business-date accessors pass text through untouched, so any date format the caller
     * chooses round-trips unchanged.
     */
    public String getBusiness_date_start() {
        return business_date_start;
    }

    public void setBusiness_date_start(String business_date_start) {
        this.business_date_start = business_date_start;
    }

    public String getSg_name() {
        return sg_name;
    }

    public void setSg_name(String sg_name) {
        this.sg_name = sg_name;
    }

    public String getCompany_address() {
        return company_address;
    }

    public void setCompany_address(String company_address) {
        this.company_address = company_address;
    }

    /**
     * main_channel is an int with no allowed range checked here. Every int, including negatives,
     * is stored.
     */
    public int getMain_channel() {
        return main_channel;
    }

    public void setMain_channel(int main_channel) {
        this.main_channel = main_channel;
    }

    public String getSeller_name() {
        return seller_name;
    }

    public void setSeller_name(String seller_name) {
        this.seller_name = seller_name;
    }

    /**
     * two_hour, like the other int flags in this class, takes any int, and the getter returns 0
     * when it was never set.
     */
    public int getTwo_hour() {
        return two_hour;
    }

    public void setTwo_hour(int two_hour) {
        this.two_hour = two_hour;
    }

    public String getSeo_description() {
        return seo_description;
    }

    public void setSeo_description(String seo_description) {
        this.seo_description = seo_description;
    }

    public String getStore_domain() {
        return store_domain;
    }

    public void setStore_domain(String store_domain) {
        this.store_domain = store_domain;
    }

    public int getDeposit_icon() {
        return deposit_icon;
    }

    public void setDeposit_icon(int deposit_icon) {
        this.deposit_icon = deposit_icon;
    }

    public String getReview_msg() {
        return review_msg;
    }

    public void setReview_msg(String review_msg) {
        this.review_msg = review_msg;
    }

    /**
     * getId reads the id field, which is distinct from store_id. Bean introspection exposes it as
     * the property id.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Zip and postal codes are Strings, so leading zeros survive. For example, "01234" reads back
     * as "01234", whereas parsing it into an int would give 1234.
     */
    public String getStore_zip() {
        return store_zip;
    }

    public void setStore_zip(String store_zip) {
        this.store_zip = store_zip;
    }

    public String getSales_volume() {
        return sales_volume;
    }

    public void setSales_volume(String sales_volume) {
        this.sales_volume = sales_volume;
    }

    public String getMb_slide() {
        return mb_slide;
    }

    public void setMb_slide(String mb_slide) {
        this.mb_slide = mb_slide;
    }

    public int getCompany_district() {
        return company_district;
    }

    public void setCompany_district(int company_district) {
        this.company_district = company_district;
    }

    public int getModule() {
        return module;
    }

    public void setModule(int module) {
        this.module = module;
    }

    public String getLegal_identity() {
        return legal_identity;
    }

    public void setLegal_identity(String legal_identity) {
        this.legal_identity = legal_identity;
    }

    /**
     * store_type is a plain int. This class checks no set of allowed values, so callers comparing
     * it must handle unexpected numbers themselves.
     */
    public int getStore_type() {
        return store_type;
    }

    public void setStore_type(int store_type) {
        this.store_type = store_type;
    }

    public String getBank_province() {
        return bank_province;
    }

    public void setBank_province(String bank_province) {
        this.bank_province = bank_province;
    }

    /**
     * store_rebate_paytime is text, unlike the int add_time and store_time. Comparing it with
     * those fields needs a parse in the caller.
     */
    public String getStore_rebate_paytime() {
        return store_rebate_paytime;
    }

    public void setStore_rebate_paytime(String store_rebate_paytime) {
        this.store_rebate_paytime = store_rebate_paytime;
    }

    public String getCompany_zipcode() {
        return company_zipcode;
    }

    public void setCompany_zipcode(String company_zipcode) {
        this.company_zipcode = company_zipcode;
    }

    public String getBusiness_scope() {
        return business_scope;
    }

    public void setBusiness_scope(String business_scope) {
        this.business_scope = business_scope;
    }

    public String getStore_servicecredit() {
        return store_servicecredit;
    }

    public void setStore_servicecredit(String store_servicecredit) {
        this.store_servicecredit = store_servicecredit;
    }

    /**
     * getUser_id returns 0 when unset, which cannot be told apart from a real id of 0.
     */
    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getStore_close_info() {
        return store_close_info;
    }

    public void setStore_close_info(String store_close_info) {
        this.store_close_info = store_close_info;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getStore_deliverycredit() {
        return store_deliverycredit;
    }

    public void setStore_deliverycredit(String store_deliverycredit) {
        this.store_deliverycredit = store_deliverycredit;
    }

    /**
     * pending_money is returned exactly as it was set, so "" and null stay distinct. A caller that
     * sums amounts must treat both explicitly.
     */
    public String getPending_money() {
        return pending_money;
    }

    public void setPending_money(String pending_money) {
        this.pending_money = pending_money;
    }

    public String getStore_person_qq() {
        return store_person_qq;
    }

    public void setStore_person_qq(String store_person_qq) {
        this.store_person_qq = store_person_qq;
    }

    public String getSeo_keywords() {
        return seo_keywords;
    }

    public void setSeo_keywords(String seo_keywords) {
        this.seo_keywords = seo_keywords;
    }

    /**
     * apply_type and apply_state are independent ints. Changing one through its setter never
     * resets or checks the other.
     */
    public int getApply_type() {
        return apply_type;
    }

    public void setApply_type(int apply_type) {
        this.apply_type = apply_type;
    }

    public String getStore_free_time() {
        return store_free_time;
    }

    public void setStore_free_time(String store_free_time) {
        this.store_free_time = store_free_time;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    /**
     * store_sales is an int count kept separately from the text field sales_volume. Setting one
     * leaves the other as it was.
     */
    public int getStore_sales() {
        return store_sales;
    }

    public void setStore_sales(int store_sales) {
        this.store_sales = store_sales;
    }

    public String getCompany_website() {
        return company_website;
    }

    public void setCompany_website(String company_website) {
        this.company_website = company_website;
    }

    public String getAvg_price() {
        return avg_price;
    }

    public void setAvg_price(String avg_price) {
        this.avg_price = avg_price;
    }

    public String getMb_slide_url() {
        return mb_slide_url;
    }

    public void setMb_slide_url(String mb_slide_url) {
        this.mb_slide_url = mb_slide_url;
    }

    public String getStore_avatar() {
        return store_avatar;
    }

    public void setStore_avatar(String store_avatar) {
        this.store_avatar = store_avatar;
    }

    /**
     * The licence number is a String, so leading zeros and letters are kept exactly. "00A12" reads
     * back unchanged.
     */
    public String getBusiness_licence_number() {
        return business_licence_number;
    }

    public void setBusiness_licence_number(String business_licence_number) {
        this.business_licence_number = business_licence_number;
    }

    public String getOrgnization_cert() {
        return orgnization_cert;
    }

    public void setOrgnization_cert(String orgnization_cert) {
        this.orgnization_cert = orgnization_cert;
    }

    public String getBank_branch_name() {
        return bank_branch_name;
    }

    public void setBank_branch_name(String bank_branch_name) {
        this.bank_branch_name = bank_branch_name;
    }

    public String getStore_end_time() {
        return store_end_time;
    }

    public void setStore_end_time(String store_end_time) {
        this.store_end_time = store_end_time;
    }

    public String getStore_desccredit() {
        return store_desccredit;
    }

    public void setStore_desccredit(String store_desccredit) {
        this.store_desccredit = store_desccredit;
    }

    /**
     * The getter returns whatever int was last set, with no normalising to 0 or 1.
     */
    public int getCertified() {
        return certified;
    }

    public void setCertified(int certified) {
        this.certified = certified;
    }

    public String getStore_person_name() {
        return store_person_name;
    }

    public void setStore_person_name(String store_person_name) {
        this.store_person_name = store_person_name;
    }

    public int getBind_all_gc() {
        return bind_all_gc;
    }

    public void setBind_all_gc(int bind_all_gc) {
        this.bind_all_gc = bind_all_gc;
    }

    /**
     * getStore_id is exposed by bean introspection as the property store_id, because the
     * decapitalised form of Store_id matches the field name.
     */
    public int getStore_id() {
        return store_id;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public String getLegal_person() {
        return legal_person;
    }

    public void setLegal_person(String legal_person) {
        this.legal_person = legal_person;
    }

    public String getSg_id() {
        return sg_id;
    }

    public void setSg_id(String sg_id) {
        this.sg_id = sg_id;
    }

    public String getStore_qq() {
        return store_qq;
    }

    public void setStore_qq(String store_qq) {
        this.store_qq = store_qq;
    }

    public String getReg_capital() {
        return reg_capital;
    }

    public void setReg_capital(String reg_capital) {
        this.reg_capital = reg_capital;
    }

    public String getStore_person_mobile() {
        return store_person_mobile;
    }

    public void setStore_person_mobile(String store_person_mobile) {
        this.store_person_mobile = store_person_mobile;
    }

    public String getBank_account_name() {
        return bank_account_name;
    }

    public void setBank_account_name(String bank_account_name) {
        this.bank_account_name = bank_account_name;
    }

    public int getGoods_examine() {
        return goods_examine;
    }

    public void setGoods_examine(int goods_examine) {
        this.goods_examine = goods_examine;
    }

    public String getService_phone() {
        return service_phone;
    }

    public void setService_phone(String service_phone) {
        this.service_phone = service_phone;
    }

    /**
     * getDeleted returns 0 both for a record set to 0 and for one where setDeleted was never
     * called.
     */
    public int getDeleted() {
        return deleted;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public int getProvince_id() {
        return province_id;
    }

    public void setProvince_id(int province_id) {
        this.province_id = province_id;
    }

    /**
     * Bean introspection names this int property is_own_shop, because the get prefix is stripped
     * and the first letter lowercased.
     */
    public int getIs_own_shop() {
        return is_own_shop;
    }

    public void setIs_own_shop(int is_own_shop) {
        this.is_own_shop = is_own_shop;
    }

    public int getCod() {
        return cod;
    }

    public void setCod(int cod) {
        this.cod = cod;
    }

    public int getStore_credit() {
        return store_credit;
    }

    public void setStore_credit(int store_credit) {
        this.store_credit = store_credit;
    }

    /**
     * The returned String is whatever setStore_class_ids received. Splitting it, and handling null
     * or "", is up to the caller.
     */
    public String getStore_class_ids() {
        return store_class_ids;
    }

    public void setStore_class_ids(String store_class_ids) {
        this.store_class_ids = store_class_ids;
    }

    public int getReturned() {
        return returned;
    }

    public void setReturned(int returned) {
        this.returned = returned;
    }

    public String getStore_banner() {
        return store_banner;
    }

    public void setStore_banner(String store_banner) {
        this.store_banner = store_banner;
    }

    public int getCompany_type() {
        return company_type;
    }

    public void setCompany_type(int company_type) {
        this.company_type = company_type;
    }

    public String getStore_printdesc() {
        return store_printdesc;
    }

    public void setStore_printdesc(String store_printdesc) {
        this.store_printdesc = store_printdesc;
    }

    public String getAttached_tax_number() {
        return attached_tax_number;
    }

    public void setAttached_tax_number(String attached_tax_number) {
        this.attached_tax_number = attached_tax_number;
    }

    public int getEc_experience() {
        return ec_experience;
    }

    public void setEc_experience(int ec_experience) {
        this.ec_experience = ec_experience;
    }

    public String getBusiness_licence_cert() {
        return business_licence_cert;
    }

    public void setBusiness_licence_cert(String business_licence_cert) {
        this.business_licence_cert = business_licence_cert;
    }

    public String getOrgnization_code() {
        return orgnization_code;
    }

    public void setOrgnization_code(String orgnization_code) {
        this.orgnization_code = orgnization_code;
    }

    public int getStore_decoration_only() {
        return store_decoration_only;
    }

    public void setStore_decoration_only(int store_decoration_only) {
        this.store_decoration_only = store_decoration_only;
    }

    /**
     * Returns a whole number only, since a fractional part cannot survive in this int field.
     */
    public int getTax_rate() {
        return tax_rate;
    }

    public void setTax_rate(int tax_rate) {
        this.tax_rate = tax_rate;
    }

    public String getStore_workingtime() {
        return store_workingtime;
    }

    public void setStore_workingtime(String store_workingtime) {
        this.store_workingtime = store_workingtime;
    }

    public String getStore_theme() {
        return store_theme;
    }

    public void setStore_theme(String store_theme) {
        this.store_theme = store_theme;
    }

    /**
     * store_collect and is_store_collect are read through separate getters. A caller that needs
     * both must call both.
     */
    public int getStore_collect() {
        return store_collect;
    }

    public void setStore_collect(int store_collect) {
        this.store_collect = store_collect;
    }

    public String getCompany_province() {
        return company_province;
    }

    public void setCompany_province(String company_province) {
        this.company_province = company_province;
    }

    public String getLegal_identity_cert() {
        return legal_identity_cert;
    }

    public void setLegal_identity_cert(String legal_identity_cert) {
        this.legal_identity_cert = legal_identity_cert;
    }

    /**
     * getStore_time returns the raw int, with no unit conversion applied here.
     */
    public int getStore_time() {
        return store_time;
    }

    public void setStore_time(int store_time) {
        this.store_time = store_time;
    }

    public int getStore_warning_storage() {
        return store_warning_storage;
    }

    public void setStore_warning_storage(int store_warning_storage) {
        this.store_warning_storage = store_warning_storage;
    }

    public String getContacts_email() {
        return contacts_email;
    }

    public void setContacts_email(String contacts_email) {
        this.contacts_email = contacts_email;
    }

    public String getStore_free_price() {
        return store_free_price;
    }

    public void setStore_free_price(String store_free_price) {
        this.store_free_price = store_free_price;
    }

    public String getTaxpayer_cert() {
        return taxpayer_cert;
    }

    public void setTaxpayer_cert(String taxpayer_cert) {
        this.taxpayer_cert = taxpayer_cert;
    }

    /**
     * Returns the text stored by setLongitude unchanged. A caller expecting a number must handle
     * null, "" or an unparsable value.
     */
    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public int getEnsure() {
        return ensure;
    }

    public void setEnsure(int ensure) {
        this.ensure = ensure;
    }

    public String getDeliver_region() {
        return deliver_region;
    }

    public void setDeliver_region(String deliver_region) {
        this.deliver_region = deliver_region;
    }

    public String getCompany_telephone() {
        return company_telephone;
    }

    public void setCompany_telephone(String company_telephone) {
        this.company_telephone = company_telephone;
    }

    public String getStore_logo() {
        return store_logo;
    }

    public void setStore_logo(String store_logo) {
        this.store_logo = store_logo;
    }

    public int getQitian() {
        return qitian;
    }

    public void setQitian(int qitian) {
        this.qitian = qitian;
    }

    public int getApply_state() {
        return apply_state;
    }

    public void setApply_state(int apply_state) {
        this.apply_state = apply_state;
    }

    public int getStore_recommend() {
        return store_recommend;
    }

    public void setStore_recommend(int store_recommend) {
        this.store_recommend = store_recommend;
    }

    public int getEntity_shop() {
        return entity_shop;
    }

    public void setEntity_shop(int entity_shop) {
        this.entity_shop = entity_shop;
    }

    public int getDistrict() {
        return district;
    }

    public void setDistrict(int district) {
        this.district = district;
    }

    public String getStore_person_email() {
        return store_person_email;
    }

    public void setStore_person_email(String store_person_email) {
        this.store_person_email = store_person_email;
    }

    public String getStore_person_identity() {
        return store_person_identity;
    }

    public void setStore_person_identity(String store_person_identity) {
        this.store_person_identity = store_person_identity;
    }

    public String getStore_slide() {
        return store_slide;
    }

    public void setStore_slide(String store_slide) {
        this.store_slide = store_slide;
    }

    public int getCity_id() {
        return city_id;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public int getStore_state() {
        return store_state;
    }

    public void setStore_state(int store_state) {
        this.store_state = store_state;
    }

    /**
     * The account number is a String, so long digit runs keep full precision and leading zeros. An
     * int would overflow past 2147483647, and a number type would drop a leading 0.
     */
    public String getBank_account_number() {
        return bank_account_number;
    }

    public void setBank_account_number(String bank_account_number) {
        this.bank_account_number = bank_account_number;
    }

    /**
     * sku_num is reported independently of the goods counts near the top of the class. No getter
     * cross-checks them.
     */
    public int getSku_num() {
        return sku_num;
    }

    public void setSku_num(int sku_num) {
        this.sku_num = sku_num;
    }

    /**
     * threeinone is an int like the other flag-style fields, and any int set is returned as is.
     */
    public int getThreeinone() {
        return threeinone;
    }

    public void setThreeinone(int threeinone) {
        this.threeinone = threeinone;
    }

    public String getContacts_name() {
        return contacts_name;
    }

    public void setContacts_name(String contacts_name) {
        this.contacts_name = contacts_name;
    }

    public String getStore_address() {
        return store_address;
    }

    public void setStore_address(String store_address) {
        this.store_address = store_address;
    }

    public String getCompany_email() {
        return company_email;
    }

    public void setCompany_email(String company_email) {
        this.company_email = company_email;
    }

    public String getContacts_mobile() {
        return contacts_mobile;
    }

    public void setContacts_mobile(String contacts_mobile) {
        this.contacts_mobile = contacts_mobile;
    }

    public int getStore_sort() {
        return store_sort;
    }

    public void setStore_sort(int store_sort) {
        this.store_sort = store_sort;
    }

    public String getSc_name() {
        return sc_name;
    }

    public void setSc_name(String sc_name) {
        this.sc_name = sc_name;
    }

    public String getStore_phone() {
        return store_phone;
    }

    public void setStore_phone(String store_phone) {
        this.store_phone = store_phone;
    }

    public int getGrade_id() {
        return grade_id;
    }

    public void setGrade_id(int grade_id) {
        this.grade_id = grade_id;
    }

    public String getCompany_city() {
        return company_city;
    }

    public void setCompany_city(String company_city) {
        this.company_city = company_city;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getStore_qrcode() {
        return store_qrcode;
    }

    public void setStore_qrcode(String store_qrcode) {
        this.store_qrcode = store_qrcode;
    }

    public String getStore_aliwangwang() {
        return store_aliwangwang;
    }

    public void setStore_aliwangwang(String store_aliwangwang) {
        this.store_aliwangwang = store_aliwangwang;
    }

    public int getTaxpayer() {
        return taxpayer;
    }

    public void setTaxpayer(int taxpayer) {
        this.taxpayer = taxpayer;
    }

    /**
     * sc_id is returned as text, so "7" and "07" are different values here even if they would
     * parse to the same number.
     */
    public String getSc_id() {
        return sc_id;
    }

    public void setSc_id(String sc_id) {
        this.sc_id = sc_id;
    }

    public int getWare_house() {
        return ware_house;
    }

    public void setWare_house(int ware_house) {
        this.ware_house = ware_house;
    }

    public String getCompany_fax() {
        return company_fax;
    }

    public void setCompany_fax(String company_fax) {
        this.company_fax = company_fax;
    }

    /**
     * sc_bail is an int while deposit is a String. Callers combining the two need to convert one
     * of them.
     */
    public int getSc_bail() {
        return sc_bail;
    }

    public void setSc_bail(int sc_bail) {
        this.sc_bail = sc_bail;
    }

    public String getBusiness_date_end() {
        return business_date_end;
    }

    public void setBusiness_date_end(String business_date_end) {
        this.business_date_end = business_date_end;
    }

    public String getStore_person_cert() {
        return store_person_cert;
    }

    public void setStore_person_cert(String store_person_cert) {
        this.store_person_cert = store_person_cert;
    }

    public String getPaying_amount() {
        return paying_amount;
    }

    public void setPaying_amount(String paying_amount) {
        this.paying_amount = paying_amount;
    }

    public String getStore_money() {
        return store_money;
    }

    public void setStore_money(String store_money) {
        this.store_money = store_money;
    }

    public String getPaying_amount_cert() {
        return paying_amount_cert;
    }

    public void setPaying_amount_cert(String paying_amount_cert) {
        this.paying_amount_cert = paying_amount_cert;
    }

    /**
     * add_time returns 0 when unset, with the same int ceiling of 2147483647 on stored values.
     */
    public int getAdd_time() {
        return add_time;
    }

    public void setAdd_time(int add_time) {
        this.add_time = add_time;
    }

    public String getBank_city() {
        return bank_city;
    }

    /**
     * setBank_city writes only bank_city. The other bank fields (province, branch, account name
     * and number) are set through their own setters, with nothing keeping them consistent.
     */
    public void setBank_city(String bank_city) {
        this.bank_city = bank_city;
    }
}
