/*
 * Callback pair for the device list: onError gets a code and message, and onSuccess gets the
 * result and an ArrayList of MWDevModel.
 */
package com.telderia.cms.handler;

import com.telderia.cms.been.MWDevModel;

import java.util.ArrayList;

/**
 * Answers of one CMS request; subclasses implement both.
 */
public abstract class CMSRequestGetDevListHandler {
    public abstract void onError(int errorCode, String message);

    public abstract void onSuccess(int result, ArrayList<MWDevModel> mwDevModels);
}
