/*
 * Contract for broadcasting a filter, key and payload notification, with the same parameter shape
 * as IObserver.notify.
 */
package com.ralsatia.preschoolrobtp2p.ui.ClienManager;

public interface PRListener {
  void notifyObservers(int filter, int key, Object args);
}
