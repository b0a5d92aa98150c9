/*
 * Contract for string-keyed table managers: lookup, listing, delete, insert, update.
 */
package com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.db;

import java.util.List;

public interface IDBManager<T> {
    T getById(String id);

    List<T> getAll();

    int deleteById(String id);

    int insert(T t);

    int update(T t);
}
