/*
 * Empty class with no fields or methods, so it holds no data.
 */
package com.evvovan.www.loye.code.market.bean;

public class GoodComment {
}
