/*
 * Holds one event file name; toString wraps it in single quotes, e.g. FileList{file_name='a.mp4'},
 * and a null name prints as 'null'.
 */
package com.belritia.mqttserve.sdk.bean.doorbell;

public class FileList {

    public String file_name;

    public FileList() {
    }

    public FileList(String file_name) {
        this.file_name = file_name;
    }

    @Override
    public String toString() {
        return "FileList{" +
                "file_name='" + file_name + '\'' +
                '}';
    }
}
