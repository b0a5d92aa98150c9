/*
 * Serializable contract whose implementers report their education kind as an int.
 */
package com.ralsatia.preschoolrobtp2p.ui.infanteducation.factory;

import java.io.Serializable;

public interface EducationType extends Serializable {

    int educationType();
}
