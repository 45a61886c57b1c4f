/*
 * Groups AttentionCustom entries in a HashList keyed by an uppercase initial, using the label or,
 * when the label is null or empty, the name.
 */
package com.meldezo.widget.view;

import com.meldezo.model.message.AttentionCustom;
import com.meldezo.widget.pinyin.sort.HashList;
import com.meldezo.widget.pinyin.sort.KeySort;

import net.sourceforge.pinyin4j.PinyinHelper;

public class AssortPinyinList
{
	private HashList<String, AttentionCustom> hashList = new HashList<String, AttentionCustom>(
			new KeySort<String, AttentionCustom>()
			{
				@Override
				public String getKey(AttentionCustom item)
				{
					return getFirstChar(item);
				}
			});
	
	/**
	 * 获得这个汉字的 拼音的 首个字母
	 * @param user
	 * @return 大写首字母，非字母时为 #
	 */
	public String getFirstChar(AttentionCustom user) {
		//1.取出 名字的 汉字
		String name=user.getName();
		
		//2.获得这个汉字的拼音字母首字母
		String hanyupinyin=(user.getLabel()==null||"".equals(user.getLabel()))?name:user.getLabel();
		// If the name used here is empty, charAt(0) throws.
		char firstChar = hanyupinyin.charAt(0);
		String[] pinyinArray = PinyinHelper.toHanyuPinyinStringArray(firstChar);// 返回此字符的汉语拼音读音数组
		if(pinyinArray==null) { //是数字|字母|#特殊字符等
			if(firstChar>='a'&&firstChar<='z'){
				// Subtracting 32 turns ASCII lowercase into uppercase, for example 'b' (98)
				// becomes 'B' (66), and other non-pinyin characters become "#".
				firstChar-=32;
			}
			if (firstChar >= 'A' && firstChar <= 'Z')
            {
				return String.valueOf(firstChar);
			}
			else
            {
				return "#";
			}
		}
		
		// The first reading's lowercase initial is uppercased with the same shift, so a reading
		// starting with 'z' gives "Z".
		return String.valueOf(((char) (pinyinArray[0].charAt(0) - 32)));
		
	}

    /**
     * 2.返回 塞入了是AttentionCustom的 分类类
     * @return
     */
    public HashList<String, AttentionCustom> getHashList()
    {
        return hashList;
    }
}
