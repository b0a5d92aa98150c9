// Stand-in for ConvenientBanner 2.0.x (com.bigkoo.convenientbanner.listener.OnItemClickListener): banner page click.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
