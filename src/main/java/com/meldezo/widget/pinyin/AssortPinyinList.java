/*
 * Groups contacts under a one-letter index key. The HashList created here asks getFirstChar for
 * each value's key. getFirstChar reads the label, or the name when the label is null or empty, and
 * takes the first pinyin reading of its first character. The result is an upper-case initial, or
 * "#" when that character has no pinyin reading and is not an ASCII letter.
 */
package com.meldezo.widget.pinyin;

import com.meldezo.model.message.AttentionCustom;
import com.meldezo.widget.pinyin.sort.HashList;
import com.meldezo.widget.pinyin.sort.KeySort;

import net.sourceforge.pinyin4j.PinyinHelper;

public class AssortPinyinList {
	private HashList<String, AttentionCustom> hashList = new HashList<String, AttentionCustom>(
			new KeySort<String, AttentionCustom>() {
				public String getKey(AttentionCustom value) {
					return getFirstChar(value);
				}
			});

	public String getFirstChar(AttentionCustom person) {
		String orgString = person.getName();
		String resultString = "";

		if (person.getLabel() != null && !"".equals(person.getLabel())) {
			orgString = person.getLabel();
		}
		// Needs a non-empty name or label, since substring(0, 1) throws on an empty string.
		String firString = orgString.substring(0, 1);
		
		char ch[] = firString.toCharArray();
		String[] pinYin = PinyinHelper.toHanyuPinyinStringArray(ch[0]);
		if (pinYin == null) {
			// Lower-case ASCII is shifted up by 32 so case does not split groups, e.g. 'b' (98)
			// becomes 'B' (66).
			int w = (int) (ch[0]);
			// 大小写不分，都转为大写
			if (w >= 97 && w <= 122) {
				ch[0] = (char) (w - 32);
			}

			if (ch[0] >= 65 && ch[0] <= 90) {
				resultString = String.valueOf(ch[0]);
			} else {
				resultString = "#";
			}
		} else {
			// The pinyin reading starts with a lower-case letter, so subtracting 32 gives its
			// upper-case initial, e.g. 'z' becomes 'Z'.
			resultString = String.valueOf((char) (pinYin[0].charAt(0) - 32));// ascii
		}
		if (resultString == null) {
			resultString = "?";
		}
		return resultString;
	}

	public HashList<String, AttentionCustom> getHashList() {
		return hashList;
	}

}
