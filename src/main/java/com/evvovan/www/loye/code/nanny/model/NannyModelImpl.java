/*
 * Sends form POST requests through OkHttpUtils and turns each reply into a listener call. Each
 * method builds an anonymous StringCallback, adds its parameters, sets the url, then builds and
 * executes with that callback. Outcomes are mapped the same way in all three methods. A transport
 * error gives the no_network_str text with the exception. An empty body gives failure_str. A body
 * that JsonModel reports as unsuccessful gives its own message. Only a successful result reaches
 * onSuccess: the list and order loads pass the whole JsonModel, while the detail load passes just
 * its result.
 */
package com.evvovan.www.loye.code.nanny.model;

import android.content.Context;
import android.text.TextUtils;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.code.market.bean.GoodDetailBean;
import com.evvovan.www.loye.code.nanny.bean.NannyListBean;
import com.evvovan.www.loye.code.nanny.bean.OrderBean;
import com.evvovan.www.loye.function.okhttpUtil.OkHttpUtils;
import com.evvovan.www.loye.function.okhttpUtil.builder.PostFormBuilder;
import com.evvovan.www.loye.function.okhttpUtil.callback.StringCallback;
import com.evvovan.www.loye.utils.JsonModel;

import okhttp3.Call;

public class NannyModelImpl implements NannyModel {


	@Override
	public void loadNannyListData(String url, int classifyId, int pageIndex,
								  String city, double longitude, double latitude, final Context context, final OnLoadNannyListListener listener) {
		StringCallback mCallBack = new StringCallback() {

			@Override
			public void onError(Call call, Exception e, int id) {
				// This is the only failure path with a non-null exception; every other failure
				// passes null, so listeners must allow a null e.
				listener.onFailure(context.getString(R.string.no_network_str), e);
			}

			@Override
			public void onResponse(String response, int id) {
				// TextUtils.isEmpty treats null and "" alike, so both reach the failure_str
				// branch.
				if (!TextUtils.isEmpty(response)) {
					JsonModel<NannyListBean> jsonModel = JsonModel
							.fromJson(response, NannyListBean.class);
					if(jsonModel.isSuccess()){
						listener.onSuccess(jsonModel);
					} else {
						listener.onFailure(jsonModel.getMsg(), null);
					}
				} else {
					listener.onFailure(context.getString(R.string.failure_str),
							null);
				}
			}
		};
		// Numbers go out as text through +"". A latitude of 22.5 is sent as "22.5", but a
		// magnitude below 0.001 becomes scientific form, so 0.0001 is sent as "1.0E-4". city is
		// added unchanged.
		OkHttpUtils
				.post(context).addParams("cat_id", classifyId+"")
				.addParams("p", pageIndex+"")
				.addParams("module", "3")
				.addParams("position", city)
				.addParams("longitude", longitude+"")
				.addParams("latitude", latitude+"")
				.url(url)
				.build().execute(mCallBack);
	}

	@Override
	public void loadNannyDetailData(String url,int id, final Context context,
			final OnLoadNannyDetailListener listener) {
		StringCallback mCallBack = new StringCallback() {

			@Override
			public void onError(Call call, Exception e, int id) {
				listener.onFailure(context.getString(R.string.no_network_str), e);
			}

			@Override
			public void onResponse(String response, int id) {
				if (!TextUtils.isEmpty(response)) {
					JsonModel<GoodDetailBean> jsonModel = JsonModel
							.fromJson(response, GoodDetailBean.class);
					if(jsonModel.isSuccess()){
						// Unlike the other two loads, only getResult() is passed on, so the
						// listener never sees the JsonModel itself.
						listener.onSuccess(jsonModel.getResult());
					} else {
						listener.onFailure(jsonModel.getMsg(), null);
					}
				} else {
					listener.onFailure(context.getString(R.string.failure_str),
							null);
				}
			}
		};
		OkHttpUtils
				.post(context)
				.addParams("id", id+"").url(url)
				.build().execute(mCallBack);

	}

	@Override
	public void loadOrderListData(String url, String order_status, int pageIndex,
								  final Context context, final OnLoadNannyOrderListListener listener) {
		StringCallback mCallBack = new StringCallback() {

			@Override
			public void onError(Call call, Exception e, int id) {
				listener.onFailure(context.getString(R.string.no_network_str), e);
			}

			@Override
			public void onResponse(String response, int id) {
				if (!TextUtils.isEmpty(response)) {
					JsonModel<OrderBean> jsonModel = JsonModel
							.fromJson(response, OrderBean.class);
					if(jsonModel.isSuccess()){
						listener.onSuccess(jsonModel);
					} else {
						listener.onFailure(jsonModel.getMsg(), null);
					}
				} else {
					listener.onFailure(context.getString(R.string.failure_str),
							null);
				}
			}
		};
		// The builder is kept in a variable so the optional type filter can be added before url
		// and build.
		PostFormBuilder builder = OkHttpUtils
				.post(context)
				.addParams("module", "3")
				.addParams("p", pageIndex+"");

		// the type filter is only sent when one is given
		if(!TextUtils.isEmpty(order_status)){
			// A null order_status also counts as not given, because TextUtils.isEmpty covers null.
			builder.addParams("type", order_status);
		}

		builder.url(url)
				.build().execute(mCallBack);
	}

}
