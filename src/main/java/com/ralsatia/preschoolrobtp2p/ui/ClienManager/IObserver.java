/*
 * Callback contract that receives a notification identified by integer filter and key, with an
 * untyped payload.
 */
package com.ralsatia.preschoolrobtp2p.ui.ClienManager;

public interface IObserver {
  void notify(int filter, int key, Object args);
}
