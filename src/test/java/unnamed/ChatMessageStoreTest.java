/*
 * Writes three chat messages under key "1001" through ChatMessageDao and reads one session back.
 * It checks that a server id seen twice is kept once, the order and fields of what is listed, and
 * that the first argument keeps stores apart.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.meldezo.MeldezoApplication;
import com.meldezo.message.ChatMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.List;

/** The chat store as MessageDispatcher and ChatActivity use it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class ChatMessageStoreTest {

    @Test
    public void aStoredMessageIsListedAgainForItsSession() {
        ChatMessageDao dao = new ChatMessageDao(RuntimeEnvironment.getApplication());
        ChatMessage sent = new ChatMessage("", "周六可以看房吗", "c-88", 2, "李女士", ChatMessage.MsgType.Text,
                "2024-05-11 10:20:30", null, null, false, true, "");
        ChatMessage other = new ChatMessage("", "别的会话", "c-99", 2, "张先生", ChatMessage.MsgType.Text,
                "2024-05-11 10:25:00", null, null, false, true, "");
        ChatMessage reply = new ChatMessage("", "可以，上午十点", "c-88", 2, "李女士", ChatMessage.MsgType.Text,
                "2024-05-11 10:21:00", null, null, true, true, "");
        // Only reply is given a server id, 501; inserting it a second time returns 0.
        reply.setSId(501);

        assertTrue(dao.insertMessage("1001", sent) > 0);
        assertTrue(dao.insertMessage("1001", other) > 0);
        assertTrue(dao.insertMessage("1001", reply) > 0);
        // The same server message arriving twice is kept once.
        assertEquals(0, dao.insertMessage("1001", reply));

        // Session c-88 holds sent and reply, not other. reply comes first; it is later both in
        // insertion order and in time, 10:21:00 against 10:20:30.
        List<ChatMessage> listed = dao.queryMessages("1001", "c-88");
        assertEquals(2, listed.size());
        assertEquals("可以，上午十点", listed.get(0).getMsgContent());
        // The true tenth constructor argument reads back as isComMsg.
        assertTrue(listed.get(0).isComMsg());
        assertEquals(501, listed.get(0).getSId());
        assertEquals("周六可以看房吗", listed.get(1).getMsgContent());
        assertEquals("2024-05-11 10:20:30", listed.get(1).getDateTime());
        assertEquals(ChatMessage.MsgType.Text, listed.get(1).getMsgType());
        // The same session under another first argument lists nothing.
        assertEquals(0, dao.queryMessages("1002", "c-88").size());

        // After the inserts, a file named milevik_message exists under the app's data path.
        File file = new File(com.meldezo.utils.FileHelper.getDataPath(RuntimeEnvironment.getApplication()), "milevik_message");
        assertTrue(file.exists());
    }
}
