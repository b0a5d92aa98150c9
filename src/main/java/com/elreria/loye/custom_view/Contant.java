/*
 * Integer codes 0 to 3 naming text-box layout variants, with an optional delete icon and image
 * view.
 */
package com.elreria.loye.custom_view;

public class Contant {
	public static final int ONLY_TEXT = 0;
	/** 一个文本框和一个删除图标 */
    public static final int TEXT_DELETE = 1;
    /** 一个文本框和一个图片View */
    public static final int VIEW_TEXT = 2;
    /** 一个文本框，一个图片View，一个删除图标 */
    public static final int VIEW_TEXT_DELETE = 3;
}
