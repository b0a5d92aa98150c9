// Stand-in for the robot push SDK's merge-status helper (com.altemex.lib.push): the meaning of
// the custom-voice status numbers. Mapping used here and by the TTS cloud stand-in:
// 0 = collecting recordings, 1 = merging (queued or training), 2 = ready, 3 = failed, 4 = system error.
package com.altemex.lib.push.utis;

public class MergeStatusManger {
    public static final int STATUS_COLLECTING = 0;
    public static final int STATUS_MERGING = 1;
    public static final int STATUS_SUCCESS = 2;
    public static final int STATUS_FAILED = 3;
    public static final int STATUS_SYSTEM_ERROR = 4;

    public static boolean isMergeing(int status) {
        return status == STATUS_MERGING;
    }

    public static boolean isMergeSuccess(int status) {
        return status == STATUS_SUCCESS;
    }

    public static boolean isMergeFaild(int status) {
        return status == STATUS_FAILED;
    }

    public static boolean isMergeSystemError(int status) {
        return status == STATUS_SYSTEM_ERROR;
    }
}
