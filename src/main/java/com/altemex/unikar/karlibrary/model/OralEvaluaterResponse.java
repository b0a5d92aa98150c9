/*
 * Holds one oral evaluation response as a mutable bean whose four values are each stored and read
 * through a getter and setter pair with no checks.
 */
package com.altemex.unikar.karlibrary.model;

public class OralEvaluaterResponse {
    /**
     * Stays 0 until setCreateTime is called; no unit is enforced.
     */
    private long CreateTime;
    private String Area;
    private String SessionId;
    /**
     * Null until set, as are the string fields.
     */
    private OralEngineResult EngineResult;

    public long getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(long createTime) {
        CreateTime = createTime;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String area) {
        Area = area;
    }

    public String getSessionId() {
        return SessionId;
    }

    public void setSessionId(String sessionId) {
        SessionId = sessionId;
    }

    public OralEngineResult getEngineResult() {
        return EngineResult;
    }

    public void setEngineResult(OralEngineResult engineResult) {
        EngineResult = engineResult;
    }
}
