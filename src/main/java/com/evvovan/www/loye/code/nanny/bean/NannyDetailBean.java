/*
 * Declares a class with no fields or methods, so its instances carry no data.
 */
package com.evvovan.www.loye.code.nanny.bean;

public class NannyDetailBean {
}
