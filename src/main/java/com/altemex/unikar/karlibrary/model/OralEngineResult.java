/*
 * Wraps the list of evaluated lines; the list stays null when the reply has no lines field.
 */
package com.altemex.unikar.karlibrary.model;

import java.util.List;

/**
 * EngineResult of the oral evaluation reply.
 */
public class OralEngineResult {
    private List<OralEvaluateResult> lines;

    public List<OralEvaluateResult> getLines() {
        return lines;
    }

    public void setLines(List<OralEvaluateResult> lines) {
        this.lines = lines;
    }

}
