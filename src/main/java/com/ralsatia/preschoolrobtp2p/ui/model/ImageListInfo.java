/*
 * Plain holder pairing a photo's date text with its image URL.
 */
package com.ralsatia.preschoolrobtp2p.ui.model;

import java.io.Serializable;

public class ImageListInfo implements Serializable {

    public String date;//照片的日期
    public String imageUrl;//照片的url

}
