/*
 * Holds the order list response that NannyModelImpl.loadOrderListData reads through
 * JsonModel.fromJson. It carries StoreInfoBean entries keyed by Integer, three String lists, and
 * the OrderListBean page in lists. Getters hand back the stored collections themselves, and unset
 * fields read null.
 */
package com.evvovan.www.loye.code.nanny.bean;

import com.evvovan.www.loye.code.market.bean.StoreInfoBean;

import java.util.List;
import java.util.Map;

public class OrderBean {

	/**
	 * The map is keyed by Integer. An int lookup autoboxes and can match, but a Long or String key
	 * never finds an entry.
	 */
	private Map<Integer, StoreInfoBean> store_list;
	public Map<Integer, StoreInfoBean> getStore_list() {
		return store_list;
	}
	public void setStore_list(Map<Integer, StoreInfoBean> store_list) {
		this.store_list = store_list;
	}

	private List<String> order_status;
	private List<String> shipping_status;
	private List<String> pay_status;

	public List<String> getOrder_status() {
		return order_status;
	}
	public void setOrder_status(List<String> order_status) {
		this.order_status = order_status;
	}
	public List<String> getShipping_status() {
		return shipping_status;
	}
	public void setShipping_status(List<String> shipping_status) {
		this.shipping_status = shipping_status;
	}
	public List<String> getPay_status() {
		return pay_status;
	}
	public void setPay_status(List<String> pay_status) {
		this.pay_status = pay_status;
	}

	private List<OrderListBean> lists;

	public List<OrderListBean> getLists() {
		return lists;
	}
	public void setLists(List<OrderListBean> lists) {
		this.lists = lists;
	}


}
