/*
 * Turns the data readable on a selection key's channel into one decoded object.
 */
package com.belritia.mqttserve.lan.core;

import java.io.IOException;
import java.nio.channels.NotYetConnectedException;
import java.nio.channels.SelectionKey;

public interface NioDecode<T>{
    T decode(SelectionKey key) throws IOException, NotYetConnectedException;
}
