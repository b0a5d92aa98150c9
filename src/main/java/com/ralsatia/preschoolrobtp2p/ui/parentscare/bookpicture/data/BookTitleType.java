/*
 * Row contract for book lists; bookType() gives the integer kind that adapters switch on.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.data;

import java.io.Serializable;

public interface BookTitleType extends Serializable {
    int bookType();
}
