/*
 * Shows one line made of the app name, a space and the version string from BuildConfigHelper, on
 * the shared text page with a titled top bar and a back icon.
 */
package com.ralsatia.preschoolrobtp2p.ui.more.setting.aboutus;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.prirara.publiclib.pub_customview.ImmersionTopView;
import com.prirara.publiclib.pub_utils.BuildConfigHelper;
import com.ralsatia.preschoolrobtp2p.R;

/** About the app: its name and version. */
public class AboutUsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_page);
        ImmersionTopView top = (ImmersionTopView) findViewById(R.id.top_view);
        top.setTitle(getString(R.string.about_us_title));
        // The page text is composed in code rather than read from a format string, so the order is
        // always name first and version second.
        top.setBackIconEnable(this);
        ((TextView) findViewById(R.id.page_text)).setText(getString(R.string.app_name) + " " + BuildConfigHelper.getAppVersion(this));
    }
}
