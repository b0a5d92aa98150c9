/*
 * Receives the scored lines of an evaluation, or the exception when evaluation fails.
 */
package com.altemex.unikar.karlibrary.network;

import com.altemex.unikar.karlibrary.model.OralEvaluateResult;

import java.util.List;

/**
 * Answer of the oral evaluation.
 */
public interface OralEvaluateCallback {
    void onResponse(List<OralEvaluateResult> results);

    void onError(Exception e);
}
