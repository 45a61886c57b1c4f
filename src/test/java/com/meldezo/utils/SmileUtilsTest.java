package com.meldezo.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.List;

/** Which parts of a chat text are emoji codes. */
public class SmileUtilsTest {

    @Test
    public void onlyCodesOfTheHundredFortyOneEmojiAreFound() {
        // "a" is 0; "[ee_1]" 1..7; "b" 7; "[ee_142]" 8..16 (no such emoji); "[ee_07]" 16..23 (not a
        // name); "[ee_141]" 23..31
        List<int[]> ranges = SmileUtils.codeRanges("a[ee_1]b[ee_142][ee_07][ee_141]");
        assertEquals(2, ranges.size());
        assertArrayEquals(new int[]{1, 7}, ranges.get(0));
        assertArrayEquals(new int[]{23, 31}, ranges.get(1));
    }

    @Test
    public void deleteKeyRemovesAWholeCodeOnlyWhenTheTextIsOne() {
        assertTrue(SmileUtils.containsKey("[ee_12]"));
        assertFalse(SmileUtils.containsKey("[ee_12]x"));
        assertFalse(SmileUtils.containsKey("[ee_0]"));
        assertFalse(SmileUtils.containsKey("[abc"));
    }

    @Test
    public void emojiPanelFindsTheCodeByTheEmojisName() throws Exception {
        // as ChatActivity does: the field named ee_N holds the code that is typed
        String code = (String) Class.forName("com.meldezo.utils.SmileUtils").getField("ee_57").get(null);
        assertEquals("[ee_57]", code);
        assertTrue(SmileUtils.containsKey(code));
    }
}
