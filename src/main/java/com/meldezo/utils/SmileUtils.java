/*
 * Converts chat text between emoji codes and pictures. codeRanges is the one scanner: it finds
 * each bracketed code with CODE and keeps those whose number lies from 1 to COUNT, and containsKey
 * and getSmiledText both build on its ranges. getSmiledText resolves each code's drawable by name
 * at run time through Resources.getIdentifier, so COUNT, the constants and the drawables shipped
 * with the app must stay in step. Nothing is cached: each call rescans the text and looks up every
 * drawable again.
 */
package com.meldezo.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The chat's emoji. Emoji ee_N (1 to 141) travels in the text as the code "[ee_N]" and shows as
 * the drawable named ee_N. The chat's emoji panel finds a code by reading the public field of the
 * emoji's name.
 */
public class SmileUtils {

    /**
     * The highest emoji number codeRanges accepts; "[ee_142]" matches CODE but is rejected by this
     * bound and stays plain text. Adding an emoji means raising this and adding its field and a
     * drawable named ee_N.
     */
    public static final int COUNT = 141;

    /**
     * Each field's name is the drawable's name and its value is that name in square brackets, the
     * form CODE matches; the field names must keep this exact spelling because they are looked up
     * by name.
     */
    public static final String ee_1 = "[ee_1]";
    public static final String ee_2 = "[ee_2]";
    public static final String ee_3 = "[ee_3]";
    public static final String ee_4 = "[ee_4]";
    public static final String ee_5 = "[ee_5]";
    public static final String ee_6 = "[ee_6]";
    public static final String ee_7 = "[ee_7]";
    public static final String ee_8 = "[ee_8]";
    public static final String ee_9 = "[ee_9]";
    public static final String ee_10 = "[ee_10]";
    public static final String ee_11 = "[ee_11]";
    public static final String ee_12 = "[ee_12]";
    public static final String ee_13 = "[ee_13]";
    public static final String ee_14 = "[ee_14]";
    public static final String ee_15 = "[ee_15]";
    public static final String ee_16 = "[ee_16]";
    public static final String ee_17 = "[ee_17]";
    public static final String ee_18 = "[ee_18]";
    public static final String ee_19 = "[ee_19]";
    public static final String ee_20 = "[ee_20]";
    public static final String ee_21 = "[ee_21]";
    public static final String ee_22 = "[ee_22]";
    public static final String ee_23 = "[ee_23]";
    public static final String ee_24 = "[ee_24]";
    public static final String ee_25 = "[ee_25]";
    public static final String ee_26 = "[ee_26]";
    public static final String ee_27 = "[ee_27]";
    public static final String ee_28 = "[ee_28]";
    public static final String ee_29 = "[ee_29]";
    public static final String ee_30 = "[ee_30]";
    public static final String ee_31 = "[ee_31]";
    public static final String ee_32 = "[ee_32]";
    public static final String ee_33 = "[ee_33]";
    public static final String ee_34 = "[ee_34]";
    public static final String ee_35 = "[ee_35]";
    public static final String ee_36 = "[ee_36]";
    public static final String ee_37 = "[ee_37]";
    public static final String ee_38 = "[ee_38]";
    public static final String ee_39 = "[ee_39]";
    public static final String ee_40 = "[ee_40]";
    public static final String ee_41 = "[ee_41]";
    public static final String ee_42 = "[ee_42]";
    public static final String ee_43 = "[ee_43]";
    public static final String ee_44 = "[ee_44]";
    public static final String ee_45 = "[ee_45]";
    public static final String ee_46 = "[ee_46]";
    public static final String ee_47 = "[ee_47]";
    public static final String ee_48 = "[ee_48]";
    public static final String ee_49 = "[ee_49]";
    public static final String ee_50 = "[ee_50]";
    public static final String ee_51 = "[ee_51]";
    public static final String ee_52 = "[ee_52]";
    public static final String ee_53 = "[ee_53]";
    public static final String ee_54 = "[ee_54]";
    public static final String ee_55 = "[ee_55]";
    public static final String ee_56 = "[ee_56]";
    public static final String ee_57 = "[ee_57]";
    public static final String ee_58 = "[ee_58]";
    public static final String ee_59 = "[ee_59]";
    public static final String ee_60 = "[ee_60]";
    public static final String ee_61 = "[ee_61]";
    public static final String ee_62 = "[ee_62]";
    public static final String ee_63 = "[ee_63]";
    public static final String ee_64 = "[ee_64]";
    public static final String ee_65 = "[ee_65]";
    public static final String ee_66 = "[ee_66]";
    public static final String ee_67 = "[ee_67]";
    public static final String ee_68 = "[ee_68]";
    public static final String ee_69 = "[ee_69]";
    public static final String ee_70 = "[ee_70]";
    public static final String ee_71 = "[ee_71]";
    public static final String ee_72 = "[ee_72]";
    public static final String ee_73 = "[ee_73]";
    public static final String ee_74 = "[ee_74]";
    public static final String ee_75 = "[ee_75]";
    public static final String ee_76 = "[ee_76]";
    public static final String ee_77 = "[ee_77]";
    public static final String ee_78 = "[ee_78]";
    public static final String ee_79 = "[ee_79]";
    public static final String ee_80 = "[ee_80]";
    public static final String ee_81 = "[ee_81]";
    public static final String ee_82 = "[ee_82]";
    public static final String ee_83 = "[ee_83]";
    public static final String ee_84 = "[ee_84]";
    public static final String ee_85 = "[ee_85]";
    public static final String ee_86 = "[ee_86]";
    public static final String ee_87 = "[ee_87]";
    public static final String ee_88 = "[ee_88]";
    public static final String ee_89 = "[ee_89]";
    public static final String ee_90 = "[ee_90]";
    public static final String ee_91 = "[ee_91]";
    public static final String ee_92 = "[ee_92]";
    public static final String ee_93 = "[ee_93]";
    public static final String ee_94 = "[ee_94]";
    public static final String ee_95 = "[ee_95]";
    public static final String ee_96 = "[ee_96]";
    public static final String ee_97 = "[ee_97]";
    public static final String ee_98 = "[ee_98]";
    public static final String ee_99 = "[ee_99]";
    public static final String ee_100 = "[ee_100]";
    public static final String ee_101 = "[ee_101]";
    public static final String ee_102 = "[ee_102]";
    public static final String ee_103 = "[ee_103]";
    public static final String ee_104 = "[ee_104]";
    public static final String ee_105 = "[ee_105]";
    public static final String ee_106 = "[ee_106]";
    public static final String ee_107 = "[ee_107]";
    public static final String ee_108 = "[ee_108]";
    public static final String ee_109 = "[ee_109]";
    public static final String ee_110 = "[ee_110]";
    public static final String ee_111 = "[ee_111]";
    public static final String ee_112 = "[ee_112]";
    public static final String ee_113 = "[ee_113]";
    public static final String ee_114 = "[ee_114]";
    public static final String ee_115 = "[ee_115]";
    public static final String ee_116 = "[ee_116]";
    public static final String ee_117 = "[ee_117]";
    public static final String ee_118 = "[ee_118]";
    public static final String ee_119 = "[ee_119]";
    public static final String ee_120 = "[ee_120]";
    public static final String ee_121 = "[ee_121]";
    public static final String ee_122 = "[ee_122]";
    public static final String ee_123 = "[ee_123]";
    public static final String ee_124 = "[ee_124]";
    public static final String ee_125 = "[ee_125]";
    public static final String ee_126 = "[ee_126]";
    public static final String ee_127 = "[ee_127]";
    public static final String ee_128 = "[ee_128]";
    public static final String ee_129 = "[ee_129]";
    public static final String ee_130 = "[ee_130]";
    public static final String ee_131 = "[ee_131]";
    public static final String ee_132 = "[ee_132]";
    public static final String ee_133 = "[ee_133]";
    public static final String ee_134 = "[ee_134]";
    public static final String ee_135 = "[ee_135]";
    public static final String ee_136 = "[ee_136]";
    public static final String ee_137 = "[ee_137]";
    public static final String ee_138 = "[ee_138]";
    public static final String ee_139 = "[ee_139]";
    public static final String ee_140 = "[ee_140]";
    public static final String ee_141 = "[ee_141]";

    /**
     * Matches "[ee_", one to three digits with no leading zero, then "]": "[ee_07]" and
     * "[ee_1000]" do not match, while "[ee_999]" matches and is then dropped by the COUNT check.
     * The three-digit limit keeps Integer.parseInt from overflowing.
     */
    private static final Pattern CODE = Pattern.compile("\\[ee_([1-9]\\d{0,2})\\]");

    /** Whether text is exactly one emoji code. */
    public static boolean containsKey(String text) {
        // Null holds no code; an empty string yields no ranges and so is false as well.
        if (text == null) {
            return false;
        }
        // True only for a single range spanning the whole text: "[ee_5]" is true, while
        // "[ee_5][ee_6]", " [ee_5]" and "[ee_200]" are all false.
        List<int[]> ranges = codeRanges(text);
        return ranges.size() == 1 && ranges.get(0)[0] == 0 && ranges.get(0)[1] == text.length();
    }

    /**
     * The text with each emoji code shown as its picture, size pixels high and wide (a line's
     * height). A code whose drawable the app does not have stays as text.
     */
    public static Spannable getSmiledText(Context context, CharSequence text, int size) {
        // A null text becomes empty, so the loop finds nothing and an empty spannable comes back.
        Spannable spannable = new SpannableString(text == null ? "" : text);
        // The ranges are taken from the same spannable the spans are set on, so their offsets line
        // up with it.
        for (int[] range : codeRanges(spannable)) {
            // Strips the brackets: for "hi [ee_5]" the range is 3 to 9 and characters 4 to 8 give
            // "ee_5".
            String name = spannable.subSequence(range[0] + 1, range[1] - 1).toString();
            // Looks up a drawable resource of that name in the app's package; 0 means there is
            // none, and the code is left as text.
            int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
            if (id == 0) {
                continue;
            }
            // A found id can still yield no drawable, and that code also stays as text.
            Drawable drawable = ContextCompat.getDrawable(context, id);
            if (drawable == null) {
                continue;
            }
            // ImageSpan sizes itself from the drawable's bounds, so every emoji becomes size by
            // size pixels whatever the picture's own dimensions.
            drawable.setBounds(0, 0, size, size);
            // The span covers exactly the code's characters and EXCLUSIVE_EXCLUSIVE keeps it from
            // spreading over text later inserted at either edge; ALIGN_BOTTOM lines the picture up
            // with the bottom of the line.
            spannable.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), range[0], range[1],
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The characters underneath are unchanged, so copying the text out still gives the codes.
        return spannable;
    }

    /** Start (inclusive) and end (exclusive) of each emoji code in text, in order. */
    static List<int[]> codeRanges(CharSequence text) {
        // Entries come in text order because find scans from left to right without overlaps.
        List<int[]> ranges = new ArrayList<>();
        Matcher matcher = CODE.matcher(text);
        while (matcher.find()) {
            // Cannot throw: group 1 is one to three digits, at most 999.
            int number = Integer.parseInt(matcher.group(1));
            // The lower test always holds, since the pattern allows no leading zero; the upper one
            // drops numbers such as 142 or 999.
            if (number >= 1 && number <= COUNT) {
                ranges.add(new int[]{matcher.start(), matcher.end()});
            }
        }
        // Empty when the text holds no valid code; each entry is a new array holding start and
        // end.
        return ranges;
    }
}
