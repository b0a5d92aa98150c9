/*
 * Declares an empty class with no fields or methods.
 */
package com.evvovan.www.loye.code.market.bean;

public class PopBean {
}
