package com.evvovan.www.loye.code.healthy.bean;

import com.evvovan.www.loye.code.market.bean.GoodDetailBean;

/**
 * Description：商品详情实体类
 */
public class MedicalDetailBean extends GoodDetailBean {

}
