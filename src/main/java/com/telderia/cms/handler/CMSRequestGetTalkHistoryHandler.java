/*
 * Declares callbacks for a talk history request: an error, and a code with a list of
 * TalkHistoryModel entries.
 */
package com.telderia.cms.handler;

import com.telderia.cms.been.TalkHistoryModel;

import java.util.ArrayList;

public abstract class CMSRequestGetTalkHistoryHandler {
public abstract void onError(int errorCode, String message );

public abstract void onSuccess(int errorCode, ArrayList<TalkHistoryModel> talkHistoryModels );

}
