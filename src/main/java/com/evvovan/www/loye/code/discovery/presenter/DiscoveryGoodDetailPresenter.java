/*
 * Declares an empty presenter class with no fields or methods.
 */
package com.evvovan.www.loye.code.discovery.presenter;

public class DiscoveryGoodDetailPresenter {

}
