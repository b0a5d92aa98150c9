/*
 * Both fields are mutable statics that read 0 until assigned.
 */
package com.elreria.loye.model;

/**
 * The screen size in pixels, set when the first screen opens.
 */
public class Constant {
    public static int screenW;
    public static int screenH;
}
