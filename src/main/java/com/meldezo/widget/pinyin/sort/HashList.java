package com.meldezo.widget.pinyin.sort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * Values grouped under keys that KeySort derives from each value, with the keys kept in order. A
 * head key, when set, names a group that stays first whatever the key order.
 */
public class HashList<K, V> {

    private final KeySort<K, V> keySort;
    private final List<K> keys = new ArrayList<K>();
    private final HashMap<K, List<V>> groups = new HashMap<K, List<V>>();
    private K headKey;

    public HashList(KeySort<K, V> keySort) {
        this.keySort = keySort;
    }

    public void add(V value) {
        put(keySort.getKey(value), value);
    }

    public void setHeadKey(K headKey) {
        this.headKey = headKey;
    }

    /**
     * Adds the value to the head group; without a head key it is grouped like add.
     */
    public void addToHead(V value) {
        put(headKey != null ? headKey : keySort.getKey(value), value);
    }

    private void put(K key, V value) {
        List<V> group = groups.get(key);
        if (group == null) {
            group = new ArrayList<V>();
            groups.put(key, group);
            keys.add(key);
        }
        group.add(value);
    }

    public void sortKeyComparator(final Comparator<K> comparator) {
        Collections.sort(keys, new Comparator<K>() {
            @Override
            public int compare(K k1, K k2) {
                if (headKey != null && headKey.equals(k1)) {
                    return headKey.equals(k2) ? 0 : -1;
                }
                if (headKey != null && headKey.equals(k2)) {
                    return 1;
                }
                return comparator.compare(k1, k2);
            }
        });
    }

    public int size() {
        return keys.size();
    }

    public K getKeyIndex(int index) {
        return keys.get(index);
    }

    public List<V> getValueListIndex(int index) {
        return groups.get(keys.get(index));
    }

    public V getValueIndex(int index, int childIndex) {
        return getValueListIndex(index).get(childIndex);
    }
}
