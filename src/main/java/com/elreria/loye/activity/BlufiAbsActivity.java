/*
 * Base activity that only adds a result code constant for subclasses.
 */
package com.elreria.loye.activity;

import com.elreria.loye.base.BaseActivity;

public class BlufiAbsActivity  extends BaseActivity{
    protected static final int RESULT_EXCEPTION = 16;
}
