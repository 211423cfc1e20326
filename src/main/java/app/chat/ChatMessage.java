/*
 * Immutable chat message value that ChatService builds from JSON and caches back to preferences,
 * with field-by-field equality. copyWithReadBy makes a copy that differs only in the list of
 * readers.
 */
package app.chat;

import kotlin.jvm.internal.Intrinsics;

import util.Hashes;

import java.util.List;

public final class ChatMessage {
    public final String messageId;

    /**
     * Sender id, stored under the JSON key from.
     */
    public final String fromId;
    public final String fromName;

    public final String text;

    /**
     * Read from the JSON key ts; parseMessage leaves it 0 when the key is absent.
     */
    public final long timestamp;

    /**
     * Reader ids as strings from the readBy JSON array, or an empty list when that array is
     * missing.
     */
    public final List readBy;

    public ChatMessage(String id, String fromId, String fromName, String text, long timestamp, List readBy) {
        this.messageId = id;
        this.fromId = fromId;
        this.fromName = fromName;
        this.text = text;
        this.timestamp = timestamp;
        this.readBy = readBy;
    }

    /**
     * Keeps every field of the given message and replaces readBy with the new list, passing each
     * string through checkNotNullParameter first.
     */
    public static ChatMessage copyWithReadBy(ChatMessage chatMessage, List readBy) {
        long ts = chatMessage.timestamp;
        String id = chatMessage.messageId;
        Intrinsics.checkNotNullParameter(id, "id");
        String from = chatMessage.fromId;
        Intrinsics.checkNotNullParameter(from, "from");
        String fromName = chatMessage.fromName;
        Intrinsics.checkNotNullParameter(fromName, "fromName");
        String text = chatMessage.text;
        Intrinsics.checkNotNullParameter(text, "text");
        return new ChatMessage(id, from, fromName, text, ts, readBy);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatMessage)) {
            return false;
        }
        ChatMessage chatMessage = (ChatMessage) obj;
        // Reference fields use the nullable-aware comparison, and the timestamp compares as a
        // primitive.
        if (!Intrinsics.areEqual(this.messageId, chatMessage.messageId)) {
            return false;
        }
        return Intrinsics.areEqual(this.fromId, chatMessage.fromId) && Intrinsics.areEqual(this.fromName, chatMessage.fromName) && Intrinsics.areEqual(this.text, chatMessage.text) && this.timestamp == chatMessage.timestamp && Intrinsics.areEqual(this.readBy, chatMessage.readBy);
    }

    public final int hashCode() {
        return this.readBy.hashCode() + Hashes.step(this.timestamp, (this.text.hashCode() + ((this.fromName.hashCode() + ((this.fromId.hashCode() + (this.messageId.hashCode() * 31)) * 31)) * 31)) * 31, 31);
    }

    public final String toString() {
        // The labels from and ts match the JSON keys rather than the field names.
        return "ChatMessage(id=" + this.messageId + ", from=" + this.fromId + ", fromName=" + this.fromName + ", text=" + this.text + ", ts=" + this.timestamp + ", readBy=" + this.readBy + ")";
    }
}
