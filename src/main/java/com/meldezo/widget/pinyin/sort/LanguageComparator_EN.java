/*
 * Orders strings alphabetically ignoring case, so "b" equals "B".
 */
package com.meldezo.widget.pinyin.sort;

import java.util.Comparator;

public class LanguageComparator_EN implements Comparator<String> {

	public int compare(String o1, String o2) {
		return o1.compareToIgnoreCase(o2);
	}
}
