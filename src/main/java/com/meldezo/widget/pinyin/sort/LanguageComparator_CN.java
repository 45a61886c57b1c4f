/*
 * Orders strings one position at a time. Where characters differ, it compares their first pinyin
 * readings. If either character has no reading, it compares raw char values instead. Characters
 * with equal readings continue to the next position. If no difference is found, the shorter string
 * sorts first.
 */
package com.meldezo.widget.pinyin.sort;

import java.util.Comparator;

import net.sourceforge.pinyin4j.PinyinHelper;

public class LanguageComparator_CN implements Comparator<String> {

	public int compare(String o1, String o2) {
		for (int i=0; i<o1.length()&&i<o2.length(); i++){
			int codePoint1 = o1.charAt(i);
			int codePoint2 = o2.charAt(i);
			if (Character.isSupplementaryCodePoint(codePoint1)
					|| Character.isSupplementaryCodePoint(codePoint2)) {
				i++;
			}
			if (codePoint1 != codePoint2) {
				if (Character.isSupplementaryCodePoint(codePoint1)
						|| Character.isSupplementaryCodePoint(codePoint2)) {
					return codePoint1 - codePoint2;
				}
				String pinyin1 = pinyin((char) codePoint1);
				String pinyin2 = pinyin((char) codePoint2);
				// Non-Chinese characters lack readings, e.g. 'A' versus 'B' returns 65 - 66 = -1.
				if (pinyin1 == null || pinyin2 == null) {
					return codePoint1 - codePoint2;
				}
				// Different characters sharing a reading count as equal at this position.
				if (!pinyin1.equals(pinyin2)) {
					return pinyin1.compareTo(pinyin2);
				}
			}
		}
		// Equal up to the shorter length, so "A" sorts before "AB".
		return o1.length() - o2.length();
	}

	private String pinyin(char c) {
		String[] array = PinyinHelper.toHanyuPinyinStringArray(c);
		return array == null ? null : array[0];
	}
}
