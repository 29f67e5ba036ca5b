/*
 * Mutable record of one conversation with an agent: a fixed agentId, an editable title, a message
 * list and an updatedAt timestamp, compared by value over all four.
 */
package app.main;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ChatConversation {

    public final String agentId;
    public long updatedAt;
    public final List<ChatMessage> messages;
    public String title;

    /**
     * Starts with an empty title, its own empty list and updatedAt read from the clock at
     * construction. agentId is stored without a null check.
     */
    public ChatConversation(final String agentId) {
        final ArrayList list = new ArrayList();
        final long currentTimeMillis = System.currentTimeMillis();
        this.agentId = agentId;
        this.title = "";
        this.messages = list;
        this.updatedAt = currentTimeMillis;
    }

    /**
     * messages is a live list compared by content, so adding a message, renaming or changing
     * updatedAt alters both equality and hashCode. Don't mutate an instance while it is a key in a
     * hash-based map or set.
     */
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChatConversation)) {
            return false;
        }
        final ChatConversation chatConversation = (ChatConversation)o;
        if (!Intrinsics.areEqual(this.agentId, chatConversation.agentId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, chatConversation.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messages, chatConversation.messages)) {
            return false;
        }
        return this.updatedAt == chatConversation.updatedAt;
    }

    @Override
    public final int hashCode() {
        // Mixes agentId, title, messages and updatedAt with factor 31. agentId and title are
        // dereferenced directly, so a null agentId throws NullPointerException here, although
        // equals accepts it.
        return Long.hashCode(this.updatedAt) + (this.messages.hashCode() + (this.agentId.hashCode() * 31 + this.title.hashCode()) * 31) * 31;
    }

    @Override
    public final String toString() {
        final String title = this.title;
        final long updatedAt = this.updatedAt;
        final StringBuilder sb = new StringBuilder("Conversation(agentId=");
        sb.append(this.agentId).append(", title=").append(title).append(", messages=");
        sb.append(this.messages);
        sb.append(", updatedAt=");
        sb.append(updatedAt);
        sb.append(")");
        return sb.toString();
    }
}
