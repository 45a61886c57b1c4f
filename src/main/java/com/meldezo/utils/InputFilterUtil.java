/*
 * Builds InputFilter instances for text fields and offers Chinese-character checks. Each filter
 * sees the inserted text (source) before it is applied and either returns it unchanged to accept
 * the edit or returns an empty string to drop the whole insertion. Deletions arrive as an empty
 * source, so a filter whose check passes on an empty string lets them through.
 */
package com.meldezo.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

import unnamed.EmojiUtils;

public class InputFilterUtil {
    public static InputFilter length(int length) {
        return new InputFilter.LengthFilter(length);
    }

    public static InputFilter number() {
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String s = source.toString();
                // The pattern also matches an empty string, so deletions pass; pasting "12a" drops
                // all three characters, not only the letter.
                if (!s.matches("\\d{0,}")) {
                    return "";
                }
                return source;
            }
        };
    }

    public static InputFilter startLimit(final String prefix) {
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Checks the text as it would read after the edit, dest with dstart..dend replaced
                // by source. Example with prefix "86": deleting the "8" from "86123" would leave
                // "6123", so the deletion is refused.
                StringBuilder builder = new StringBuilder(dest);
                builder.replace(dstart, dend, source.toString());
                String result = builder.toString();
                if (!result.startsWith(prefix)) {
                    return "";
                }
                return source;
            }
        };
    }

    public static InputFilter noEmoji() {
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // The whole insertion is dropped if EmojiUtils finds any emoji in it.
                if (EmojiUtils.containsEmoji(source.toString())) {
                    return "";
                }
                return source;
            }
        };
    }

    public static InputFilter chinese() {
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // checkChinese returns true for an empty string, so deletions are allowed.
                if (!checkChinese(source.toString())) {
                    return "";
                }
                return source;
            }
        };
    }

    public static InputFilter chineseFilter() {
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // 只允许中文
                char[] rawChar = source.toString().toCharArray();
                // Every character must lie in one of the two ideograph blocks accepted by
                // isChinese; an empty source stays true and is accepted.
                boolean isAllChinese = true;
                for(char raw : rawChar){
                    if(!isChinese(raw)){
                        isAllChinese = false;
                    }
                }
                if(!isAllChinese){
                    return "";
                }
                return source;
            }
        };
    }

    public static boolean isChineseByREG(String str) {
        if(str == null){
            return false;
        }
        // find() needs just one matching character, so "abc中" gives true; the input is trimmed
        // first and null gives false.
        Pattern pattern = Pattern.compile("[\\u4E00-\\u9FBF]+");
        return pattern.matcher(str.trim()).find();
    }

    public static boolean isChinese(char c) {
        Character.UnicodeBlock ub = Character.UnicodeBlock.of(c);
        if (ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || ub == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                ) {
            return true;
        }
        return false;
    }
    public static boolean checkChinese(String input) {
        boolean result = true;
        char[] data = input.toCharArray();
        int count = 0;
        // The result turns false at the first character outside both numeric ranges, though the
        // loop still runs to the end; an empty string gives true.
        for (int i = 0; i < data.length; i++) {
            //chinese
            if ((data[i] >= 11904 && data[i] <= 65103) || (data[i] >= 41279 && data[i] <= 43584)) {
                count = count + 2;
            } else {
                result = false;
            }
        }
        return result;
    }

    private static boolean emoji(String content) {
        int len = content.length();
        boolean isEmoji = false;
        // Stops at the first character that isEmojiCharacter flags.
        for (int i = 0; i < len; i++) {
            if (isEmojiCharacter(content.charAt(i))) {
                isEmoji = true;
                break;
            }
        }
        return isEmoji;
    }

    private static boolean isEmojiCharacter(char codePoint) {

        // Flags any char outside the listed ranges; since a char is one UTF-16 unit, both halves
        // of a surrogate pair (0xD800 to 0xDFFF) fall outside, so any supplementary character
        // makes emoji() return true.
        return !((codePoint == 0) ||
                (codePoint == 0x9) ||
                (codePoint == 0xA) ||
                (codePoint == 0xD) ||
                ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
                ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) ||
                ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF)));
    }

}
