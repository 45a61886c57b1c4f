/*
 * Maps the first character of a string to an uppercase index letter. A Chinese character gives the
 * first letter of its first pinyin reading from pinyin4j, a Latin letter gives itself in
 * uppercase, and anything else gives 0.
 */
package com.meldezo.utils;

import net.sourceforge.pinyin4j.PinyinHelper;

public class StringTool {
    /**
     * 获取字符串首字的拼音首字母（大写），英文字母转为大写，其他字符返回"0"
     * @param chinese 汉字串
     * @return 汉语拼音首字母
     */
    public static String getFirstChar(String chinese) {


        // An empty string throws StringIndexOutOfBoundsException here.
        int c = chinese.charAt(0);
        String[] pinyinArray = PinyinHelper.toHanyuPinyinStringArray((char) c);

        String pinyinStr = null;

        if (pinyinArray == null) {

            if (c >= 'a' && c <= 'z')//小写
                c = (char) (c - 32);

            if (c >= 'A' && c <= 'Z') // 大写
                pinyinStr = String.valueOf((char) c);
            else//其他
                pinyinStr = "0";

        } else {
            char firstChar = pinyinArray[0].charAt(0);
            // Pinyin readings start in lowercase, so subtracting 32 uppercases them: 'z' (122)
            // becomes 'Z' (90).
            pinyinStr = String.valueOf((char) (firstChar - 32));
        }
        return pinyinStr == null ? "?" : pinyinStr;
    }
}
