/*
 * Empty serializable bean that declares no fields or methods.
 */
package com.evvovan.www.loye.code.educationline.bean;

import java.io.Serializable;

public class EducationLineMainBean implements Serializable{
}
