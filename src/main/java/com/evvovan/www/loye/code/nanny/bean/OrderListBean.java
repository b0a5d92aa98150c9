/*
 * Extends ElseOrderGoodBean with a goods_list of ElseOrderGoodBean, so one order carries its
 * parent's fields plus its goods.
 */
package com.evvovan.www.loye.code.nanny.bean;

import java.io.Serializable;
import java.util.List;

public class OrderListBean extends ElseOrderGoodBean implements Serializable{

	private List<ElseOrderGoodBean> goods_list;

	public List<ElseOrderGoodBean> getGoods_list() {
		return goods_list;
	}
	public void setGoods_list(List<ElseOrderGoodBean> goods_list) {
		this.goods_list = goods_list;
	}

}
