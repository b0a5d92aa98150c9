/*
 * Read-only description of one supervision entry: its image resource, action, action type and
 * default switch state.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.adultsupervision.factory;

public interface Supervision {
      int getDrawable();      //图片

      String getAction();    //动作

      String getActionType(); //类型

      String getDefaultValue();  //默认开关状态
}
