/*
 * Displays the current robot's name, id, type name and version in one formatted string on the
 * shared text page. It reads the device once from the MainApplication singleton in onCreate.
 */
package com.ralsatia.preschoolrobtp2p.ui.more.robotinfo;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.prirara.publiclib.model.table.DeviceBean;
import com.prirara.publiclib.pub_customview.ImmersionTopView;
import com.ralsatia.preschoolrobtp2p.R;
import com.ralsatia.preschoolrobtp2p.application.MainApplication;

/** The current robot: name, id, type and software version. */
public class DeviceInfoActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_page);
        ImmersionTopView top = (ImmersionTopView) findViewById(R.id.top_view);
        top.setTitle(getString(R.string.device_info_title));
        top.setBackIconEnable(this);
        // When no device is selected, the text stays empty instead of formatting nulls. When a
        // device exists, its four fields fill the format arguments in order: name, id, type name,
        // version.
        DeviceBean d = MainApplication.getInstance().getmDeviceBean();
        ((TextView) findViewById(R.id.page_text)).setText(d == null ? "" : getString(R.string.device_info_text,
                d.getDeviceName(), d.getDeviceId(), d.getDeviceTypeName(), d.getDeviceVersion()));
    }
}
