/*
 * Holds the app id for most of the request bodies that extend it.
 */
package com.ralsatia.preschoolrobtp2p.model.request;

/**
 * Desc:BaseRequest
 */
public class BaseRequest {
    public String app_id;
}
