/*
 * Camera file deletion request that sends a file_list of doorbell FileList entries with the
 * identity fields.
 */
package com.belritia.mqttserve.sdk.bean.ipcamera;

import com.belritia.mqttserve.sdk.bean.doorbell.FileList;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeleteCameraFile extends BaseIpcamera {
    @SerializedName("file_list")
    public List<FileList> fileLists;

}
