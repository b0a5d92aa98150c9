/*
 * Declares three loads: a paged list with location, a detail record for one id, and a paged order
 * list. Each load reports back through its own listener.
 */
package com.evvovan.www.loye.code.nanny.model;

import android.content.Context;

public interface NannyModel {

	public	void loadNannyListData(String url, int classifyId, int pageIndex, String city, double longitude, double latitude, Context context, final OnLoadNannyListListener listener);

	public void loadNannyDetailData(String url, int classifyId, Context context, final OnLoadNannyDetailListener listener);

	public void loadOrderListData(String url, String order_status, int pageIndex, Context context, final OnLoadNannyOrderListListener listener);
}
