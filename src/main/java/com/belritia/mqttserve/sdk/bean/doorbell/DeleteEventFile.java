/*
 * Doorbell request naming the event files to delete, as a list of file_name entries.
 */
package com.belritia.mqttserve.sdk.bean.doorbell;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeleteEventFile extends BaseMqttRequest {

    @SerializedName("file_list")
    public List<FileList> fileLists;

}
