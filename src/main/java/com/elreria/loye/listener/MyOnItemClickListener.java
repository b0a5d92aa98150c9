/*
 * Has one abstract method, so a lambda or method reference can implement it.
 */
package com.elreria.loye.listener;

import android.view.View;

/**
 * A tap on the item at position.
 */
public interface MyOnItemClickListener {
    void OnItemClick(View v, int position);
}
