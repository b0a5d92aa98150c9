/*
 * Loads the home screen's APK catalog and passes it to HomeIView grouped under category headers.
 * getContent turns the stored strip code and the given action into a JSON parameter with
 * getParams, encrypts it with DESUtils and enqueues the config request. A successful reply goes
 * through addTitleData before refreshContent.
 */
package com.ralsatia.preschoolrobtp2p.ui.homepage;

import android.annotation.TargetApi;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.ralsatia.preschoolrobtp2p.model.ApkInfoResponse;
import com.ralsatia.preschoolrobtp2p.model.PosterResponse;
import com.ralsatia.preschoolrobtp2p.network.APIService;
import com.ralsatia.preschoolrobtp2p.ui.utils.DESUtils;
import com.ralsatia.preschoolrobtp2p.ui.utils.SpUtil;
import com.prirara.publiclib.network.NetworkClient;
import com.prirara.publiclib.pub_utils.GsonUtils;

import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * HomePresenter
 */
@InjectViewState
public class HomePresenter extends MvpPresenter<HomeIView> {

    protected void getContent(String action) {
        String params = "";
        try {
            // If encryption throws, params stays empty and the request is still sent.
            params = DESUtils.encrypt(getParams(action));
        } catch (Exception e) {
            e.printStackTrace();
        }

        NetworkClient.getInstance().getService(APIService.class).getConfigApkInfo(params).enqueue(new Callback<ApkInfoResponse.ApkInfo>() {
            @Override
            public void onResponse(Call<ApkInfoResponse.ApkInfo> call, Response<ApkInfoResponse.ApkInfo> response) {
                if (response.isSuccessful()) {
                    List<ApkInfoResponse.ApkInfo.Data> itemInfos = response.body().list;
                    Log.d("HomePresenter", "onResponse: " + itemInfos.size());
                    getViewState().refreshContent(addTitleData(itemInfos));
                }
            }

            @Override
            public void onFailure(Call<ApkInfoResponse.ApkInfo> call, Throwable t) {

            }
        });
    }

    /**
     * Adds one title entry per distinct category id and returns the same list, changed in place.
     * The map is keyed by category id, so repeated ids give one header. Headers are inserted
     * first, and Collections.sort is stable, so each header stays ahead of the items that share
     * its id. Example: ids 2, 1, 2 become header1, item1, header2, item2, item2. Ids compare as
     * strings, so "10" sorts before "9".
     */
    @TargetApi(19)
    private List<ApkInfoResponse.ApkInfo.Data> addTitleData(List<ApkInfoResponse.ApkInfo.Data> apkInfo) {
        ArrayMap<String, ApkInfoResponse.ApkInfo.Data> map = new ArrayMap<>();
        for (int i = 0; i < apkInfo.size(); i++) {
            ApkInfoResponse.ApkInfo.Data titleData = new ApkInfoResponse.ApkInfo.Data();
            titleData.setCatagoryId(apkInfo.get(i).getCatagoryId());
            titleData.setCatagoryName(apkInfo.get(i).getCatagoryName());
            titleData.setTitle(true);
            map.put(apkInfo.get(i).getCatagoryId(), titleData);
        }

        apkInfo.addAll(0, map.values());
        Collections.sort(apkInfo, (lhs, rhs) -> lhs.getCatagoryId().compareTo(rhs.getCatagoryId()));
        return apkInfo;
    }

    private String getParams(String action) {
        String result = "";
        String pmAndPo = getPmAndPo();
        // A non-empty stored value needs at least six characters. The first four become pm and the
        // next two po, both upper-cased: "abcdef12" gives pm "ABCD" and po "EF". An empty value
        // leaves the result empty.
        if (!TextUtils.isEmpty(pmAndPo)) {
            PosterResponse.Parameter parameter = new PosterResponse.Parameter();
            parameter.action = action;
            parameter.pm = pmAndPo.substring(0, 4).toUpperCase();
            parameter.po = pmAndPo.substring(4, 6).toUpperCase();
            parameter.version = "2.0";
            result = GsonUtils.toJson(parameter);
        }
        return result;
    }

    private String getPmAndPo() {
        // Uses a built-in code when no "stripCode" has been saved.
        return SpUtil.readString("stripCode", "SAPPA1A700002");
    }

}
