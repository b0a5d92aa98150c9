/*
 * Callback contract for handling an event identified by a single character type, with an untyped
 * payload.
 */
package com.ralsatia.preschoolrobtp2p.ui.ClienManager;

public interface PRInterface {
  void HandleUSMgrEvent(char type, Object object);
}
