/*
 * Lists the distinct, non-empty Wi-Fi network names from one scan taken in onCreate. Tapping a row
 * opens a WifiConnectDialog for that name. The list is a snapshot: nothing rescans or updates the
 * adapter later.
 */
package com.ralsatia.preschoolrobtp2p.ui.more.wifi;

import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prirara.publiclib.pub_customview.ImmersionTopView;
import com.ralsatia.preschoolrobtp2p.R;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/** Wi-Fi networks the phone sees; picking one asks its password (WifiConnectDialog) for the robot. */
public class DeviceWifiActivity extends AppCompatActivity {
    ImmersionTopView top_view;
    RecyclerView mRecycleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_wifi);
        ButterKnife.bind(this);
        top_view.setTitle(getString(R.string.device_wifi_title));
        top_view.setBackIconEnable(this);
        // Holds one entry per SSID in first-seen order. The adapter below reads this list
        // directly.
        List<String> names = new ArrayList<>();
        // The scan helper may return null, which is treated the same as an empty scan.
        List<ScanResult> results = WifiUtils.getScanWifiInfo(this);
        if (results != null) {
            for (ScanResult r : results) {
                // Skips hidden networks with null or empty SSIDs and repeated names from several
                // access points. For example, a scan of "Home", "Home", "" and "Cafe" gives
                // ["Home", "Cafe"]. contains is a linear search, which is acceptable at scan-list
                // sizes.
                if (r.SSID != null && !r.SSID.isEmpty() && !names.contains(r.SSID)) names.add(r.SSID);
            }
        }
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        // Anonymous adapter over the fixed names list. getItemCount equals names.size(), so an
        // empty scan shows an empty list.
        mRecycleView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Rows are plain TextViews built in code, and the padding of 32 is in raw pixels,
                // not dp.
                TextView tv = new TextView(parent.getContext());
                tv.setPadding(32, 32, 32, 32);
                return new RecyclerView.ViewHolder(tv) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // The name is read per bind, so the click lambda below captures that row's SSID,
                // even when the holder is recycled later.
                String name = names.get(position);
                ((TextView) holder.itemView).setText(name);
                // A fresh dialog is made on every tap, so a tap while one is open stacks a second
                // dialog.
                holder.itemView.setOnClickListener(v -> new WifiConnectDialog(DeviceWifiActivity.this, R.style.basedialog, name).show());
            }

            @Override
            public int getItemCount() {
                return names.size();
            }
        });
    }
}
