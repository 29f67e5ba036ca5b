/*
 * One chat message. role and updatedAt are fixed, while content and cards stay mutable; equals and
 * hashCode cover all four fields.
 */
package app.main;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ChatMessage {

    public String content;
    public List cards;
    public final String role;
    public final long updatedAt;

    public ChatMessage(final String role, final String content) {
        // The clock is read before the content check. A null content throws through
        // Intrinsics.checkNotNullParameter, but role is not checked.
        final long currentTimeMillis = System.currentTimeMillis();
        Intrinsics.checkNotNullParameter(content, "content");
        this.role = role;
        this.content = content;
        this.updatedAt = currentTimeMillis;
        // cards starts null. equals treats null as its own value, and hashCode adds 0 for it.
        this.cards = null;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChatMessage)) {
            return false;
        }
        final ChatMessage chatMessage = (ChatMessage) o;
        if (!Intrinsics.areEqual(this.role, chatMessage.role)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content, chatMessage.content)) {
            return false;
        }
        if (this.updatedAt != chatMessage.updatedAt) {
            return false;
        }
        return Intrinsics.areEqual(this.cards, chatMessage.cards);
    }

    @Override
    public final int hashCode() {
        // Folds role, content and updatedAt with factor 31, then adds the cards term; with cards
        // null the result is just the folded part. A null role throws NullPointerException here.
        final int hash = ((this.role.hashCode() * 31 + this.content.hashCode()) * 31
            + Long.hashCode(this.updatedAt)) * 31;
        final List cards = this.cards;
        return hash + ((cards == null) ? 0 : cards.hashCode());
    }

    @Override
    public final String toString() {
        final String content = this.content;
        final List cards = this.cards;
        final StringBuilder sb = new StringBuilder("ChatMessage(role=");
        sb.append(this.role).append(", content=").append(content).append(", updatedAt=");
        sb.append(this.updatedAt);
        sb.append(", cards=");
        sb.append(cards);
        sb.append(")");
        return sb.toString();
    }
}
