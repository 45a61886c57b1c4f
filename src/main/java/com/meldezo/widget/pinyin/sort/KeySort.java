/*
 * Derives a value's grouping key; AssortPinyinList maps contacts to initials.
 */
package com.meldezo.widget.pinyin.sort;

public interface KeySort<K,V> {

	public K getKey(V value);
}
