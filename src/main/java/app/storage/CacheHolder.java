/*
 * Sets annotations to a fixed iterable and validates the storage manager passed in.
 */
package app.storage;

import hk.f_2;
import hk.p_2;
import hk.t_2;

import java.util.concurrent.ConcurrentHashMap;

import sa.e_2;

import th.r_2;

public final class CacheHolder {

    public final Iterable annotations;

    public CacheHolder(t_2 storageManager) {
        this.annotations = r_2.c;
        e_2.k(storageManager, "storageManager");
        // The argument must be a p_2, otherwise this cast throws ClassCastException.
        p_2 manager = (p_2) storageManager;
        String lookup = p_2.d;
        // Initial capacity 3, load factor 1.0, concurrency level 2.
        ConcurrentHashMap map = new ConcurrentHashMap(3, 1.0F, 2);
        // the created instance is not kept
        new f_2(manager, map);
    }
}
