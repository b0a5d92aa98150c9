/*
 * Screen that only inflates activity_linked_work and sets the toolbar title for changing the
 * network; it has no logic of its own.
 */
package com.elreria.loye.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.evvovan.www.loye.R;
import com.elreria.loye.base.BaseActivity;

public class LinkedWorkActivity extends BaseActivity {



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_linked_work);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Set in onStart, so the title is applied again each time the screen becomes visible.
        toolbar_txt.setText("更改网络");
    }


}
