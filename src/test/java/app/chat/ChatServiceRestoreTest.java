/*
 * Checks what a newly built ChatService restores from the familytalk_prefs shared preferences. The
 * first test stores a full sign-in and a JSON message cache whose second entry is the number 5;
 * the service rebuilds the identity and keeps only the one message object. The second test shows
 * that a whitespace-only token gives no identity and that a cache that is not JSON gives an empty
 * list.
 */
package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;


import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChatServiceRestoreTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private SharedPreferences prefs() {
        // Mode 0 is Context.MODE_PRIVATE.
        return context.getSharedPreferences("familytalk_prefs", 0);
    }

    @Test
    public void restoresSignedInIdentityAndCachedMessages() {
        // commit writes synchronously, so the constructor below sees the values.
        prefs().edit().putString("token", "t1").putString("my_id", "u1").putString("my_name", "妈妈")
                .putString("family_code", "AB12CD")
                .putString("messages_cache", "[{\"id\":\"m1\",\"from\":\"u2\",\"fromName\":\"爸爸\",\"text\":\"晚饭好了\",\"ts\":1000,\"readBy\":[\"u1\"]}, 5]")
                .commit();
        ChatService service = new ChatService(context);
        Identity identity = (Identity) service.identity.getValue();
        // Identity is compared with equals; the arguments run id, name, family code, token.
        assertEquals(new Identity("u1", "妈妈", "AB12CD", "t1"), identity);
        List messages = (List) service.messages.getValue();
        // A size of one shows that the non-object entry 5 is skipped rather than failing the whole
        // cache.
        assertEquals(1, messages.size());
        ChatMessage message = (ChatMessage) messages.get(0);
        assertEquals("m1", message.messageId);
        assertEquals("晚饭好了", message.text);
        assertEquals(List.of("u1"), message.readBy);
    }

    @Test
    public void blankTokenGivesNoIdentityAndBadCacheGivesNoMessages() {
        prefs().edit().putString("token", "  ").putString("my_id", "u1").putString("messages_cache", "not json").commit();
        ChatService service = new ChatService(context);
        assertNull(service.identity.getValue());
        assertTrue(((List) service.messages.getValue()).isEmpty());
    }
}
