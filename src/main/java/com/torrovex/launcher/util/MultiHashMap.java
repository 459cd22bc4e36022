/*
 * Groups values by key into lists created on first use.
 */
package com.torrovex.launcher.util;

import java.util.ArrayList;
import java.util.HashMap;

/** A map from a key to the list of values added under it. */
public class MultiHashMap<K, V> extends HashMap<K, ArrayList<V>> {
    public MultiHashMap(int size) {
        super(size);
    }

    public void addToList(K key, V value) {
        ArrayList<V> list = get(key);
        if (list == null) {
            list = new ArrayList<>();
            put(key, list);
        }
        // Duplicates are kept, and each list keeps the order in which values were added.
        list.add(value);
    }
}
