/*
 * Asks the server for the latest version number of this app and records in MainApplication whether
 * it exceeds the installed version code. startVersionCheck queues the request, and the callback
 * compares the reply with getVersionCode to set the shared update flag; failures are only logged.
 */
package com.ralsatia.preschoolrobtp2p.ui.checkversion;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.ralsatia.preschoolrobtp2p.application.MainApplication;
import com.ralsatia.preschoolrobtp2p.model.response.VersionInfoResponse;
import com.ralsatia.preschoolrobtp2p.network.APIService;
import com.prirara.publiclib.network.NetworkClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class ClourdingVersionChecker {

    // 版本检查使用的名称
    public static String APK_NAME = "BEESMART";
    // 版本信息
    public static final String VERSION_PARAMS_KEY = "VERSION_PARAMS_KEY";

    public ClourdingVersionChecker() {

    }

    public void startVersionCheck(Context context) {
        // enqueue returns at once; the reply arrives later in the callback below.
        Call<VersionInfoResponse> call = NetworkClient.getInstance().getService(APIService.class).updataVersion(APK_NAME,"Android");
        call.enqueue(new Callback<VersionInfoResponse>() {
            @Override
            public void onResponse(Call<VersionInfoResponse> call, Response<VersionInfoResponse> response) {
                if(response.isSuccessful()){
                    VersionInfoResponse responses = response.body();
                    // Only a successful reply whose result flag is set changes the update flag;
                    // otherwise the previous value stays.
                    if(responses.isResult()){
                        // The string is parsed as an integer: a server value of 12 against an
                        // installed code of 11 sets the flag true, while 11 or less sets it false.
                        int versionCode = Integer.parseInt(response.body().versionNumber);
                       if ( versionCode > getVersionCode()){
                           MainApplication.getInstance().setUpdate(true);
                            }else{
                            MainApplication.getInstance().setUpdate(false);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<VersionInfoResponse> call, Throwable t) {
                Timber.w(t);
            }
        });
    }

    protected int getVersionCode() {
        // Stays 0 if the package lookup fails, so any positive server number then counts as newer.
        int versionCode = 0;
        try {
            PackageManager pm = MainApplication.getInstance().getContext().getPackageManager();
            PackageInfo pi = pm.getPackageInfo(MainApplication.getInstance().getContext().getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

}
