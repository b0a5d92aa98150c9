package com.evvovan.www.loye.code.healthy.bean;

import com.evvovan.www.loye.code.market.bean.GoodBean;

/**
 * Description：商品详情实体类
 */
public class HealthyDetailBean extends GoodBean {

}
