package com.velnerex.basic.bean;

import java.io.Serializable;

/**
 * Result of a CMS request of the device SDK: code, message and keyed models, in the same form as
 * the cloud SDK's result.
 */
public class ResultSupport extends com.minonix.basic.bean.ResultSupport implements Serializable {
}
