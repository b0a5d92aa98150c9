/*
 * Holds just the nested Parameter bean, whose public string fields the caller sets before the
 * request.
 */
package com.ralsatia.preschoolrobtp2p.model;

/** Home poster request parameters (sent DES-encrypted as "params"). */
public class PosterResponse {

    public static class Parameter {
        public String action;
        public String pm;
        public String po;
        public String version;
    }
}
