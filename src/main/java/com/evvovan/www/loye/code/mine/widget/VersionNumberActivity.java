/*
 * Shows a screen with a titled layout whose text view reads the current-version label followed by
 * what VersionManagertUtils.getVersion returns for this context.
 */
package com.evvovan.www.loye.code.mine.widget;

import android.os.Bundle;
import android.widget.TextView;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.base.BaseActivity;
import com.evvovan.www.loye.function.updateapp.VersionManagertUtils;

/**
 * Shows the installed version of the app.
 */
public class VersionNumberActivity extends BaseActivity {

    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_version_number);
        setTitleBar(R.string.title_version_number, true);
    }

    /**
     * Needs the layout from loadLayout set first, or findViewById finds nothing and setText
     * throws.
     */
    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.version_number_text)).setText("当前版本 " + VersionManagertUtils.getVersion(this));
    }
}
