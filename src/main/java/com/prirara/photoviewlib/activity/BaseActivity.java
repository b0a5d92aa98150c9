/*
 * Plain base class for the library's activities, adding nothing to AppCompatActivity.
 */
package com.prirara.photoviewlib.activity;

import android.support.v7.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
}
