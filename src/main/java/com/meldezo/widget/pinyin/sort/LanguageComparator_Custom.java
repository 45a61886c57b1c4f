/*
 * Orders contacts by display name: the label when it is non-null and non-empty, else the name. It
 * applies the same per-character pinyin rule as LanguageComparator_CN. PinyinAdapter uses it to
 * order members within each initial's group.
 */
package com.meldezo.widget.pinyin.sort;

import com.meldezo.model.message.AttentionCustom;

import java.util.Comparator;

import net.sourceforge.pinyin4j.PinyinHelper;

public class LanguageComparator_Custom implements Comparator<AttentionCustom> {

	public int compare(AttentionCustom o1, AttentionCustom o2) {
		String name1 = o1.getName();
		// Choosing the label the same way getFirstChar does means members sort by the text that
		// decided their group.
		if (o1.getLabel() != null && !"".equals(o1.getLabel())) {
			name1 = o1.getLabel();
		}
		String name2 = o2.getName();
		if (o2.getLabel() != null && !"".equals(o2.getLabel())) {
			name2 = o2.getLabel();
		}
		for (int i = 0; i < name1.length() && i < name2.length(); i++) {
			int codePoint1 = name1.charAt(i);
			int codePoint2 = name2.charAt(i);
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
				// With no reading on either side, raw values decide, so upper case sorts before
				// lower case: 'A' versus 'b' gives 65 - 98 = -33.
				if (pinyin1 == null || pinyin2 == null) {
					return codePoint1 - codePoint2;
				}
				// Homophones compare as equal here, and the loop moves on to the next character.
				if (!pinyin1.equals(pinyin2)) {
					return pinyin1.compareTo(pinyin2);
				}
			}
		}
		// Names equal over their shared length sort shorter first.
		return name1.length() - name2.length();
	}

	private String pinyin(char c) {
		String[] array = PinyinHelper.toHanyuPinyinStringArray(c);
		return array == null ? null : array[0];
	}
}
