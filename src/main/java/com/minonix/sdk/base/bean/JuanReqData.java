/*
 * Base type for request bodies, made Serializable with a fixed version id.
 */
package com.minonix.sdk.base.bean;

import java.io.Serializable;

/**
 * Base of the "data" part of a cloud request; a bare instance sends an empty object.
 */
public class JuanReqData implements Serializable {
    private static final long serialVersionUID = 1L;
}
