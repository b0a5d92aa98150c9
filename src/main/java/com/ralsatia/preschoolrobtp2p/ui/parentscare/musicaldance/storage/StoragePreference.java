/*
 * Keeps the dance-programming first-run flag in the preference store named by STORAGE_PROGRAMING,
 * reading and writing it through BaseSharedPreference.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.musicaldance.storage;

import android.content.Context;

import com.ralsatia.preschoolrobtp2p.ui.parentscare.musicaldance.base.BaseSharedPreference;

public class StoragePreference extends BaseSharedPreference {
    private static final String STORAGE_PROGRAMING = "StoragePrograming";

    private final String PROGRAMING = "programing";

    private final String FIRSTRUN = "firstRun";

    public StoragePreference(Context context) {
        super(context, STORAGE_PROGRAMING);
    }

    public void setFirstRun(boolean isFirst) {
        setValue(FIRSTRUN, isFirst);
    }
    public boolean getFirstRun() {
        // Returns true until setFirstRun has stored a value.
        return getValue(FIRSTRUN,true);
    }
}
