package app.main;

import C.i0_2;

import java.util.List;

public final class ChatMessage {

    public String content;
    public List cards;
    public final String role;
    public final long updatedAt;

    /**
     * updatedAt is fixed at construction, and cards always starts null.
     */
    public ChatMessage(final String role, final String content) {
        final long currentTimeMillis = System.currentTimeMillis();
        O2.k_2.e("content", content);
        this.role = role;
        this.content = content;
        this.updatedAt = currentTimeMillis;
        this.cards = null;
    }

    /**
     * Equality includes updatedAt, so two messages with the same text created in different
     * milliseconds are unequal.
     */
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChatMessage)) {
            return false;
        }
        final ChatMessage chatMessage = (ChatMessage) o;
        if (!O2.k_2.a(this.role, chatMessage.role)) {
            return false;
        }
        if (!O2.k_2.a(this.content, chatMessage.content)) {
            return false;
        }
        if (this.updatedAt != chatMessage.updatedAt) {
            return false;
        }
        return O2.k_2.a(this.cards, chatMessage.cards);
    }

    /**
     * The hash covers the mutable content and cards. Changing either changes the hash, so do not
     * mutate while stored in a hash set. role must be non-null here.
     */
    @Override
    public final int hashCode() {
        final int hash = e.b_2.c(
            i0_2.b(this.role.hashCode() * 31, 31, this.content),
            this.updatedAt,
            31
        );
        final List cards = this.cards;
        return hash + ((cards == null) ? 0 : cards.hashCode());
    }

    @Override
    public final String toString() {
        final String content = this.content;
        final List cards = this.cards;
        final StringBuilder sb = new StringBuilder("ChatMessage(role=");
        i0_2.t(sb, this.role, ", content=", content, ", updatedAt=");
        sb.append(this.updatedAt);
        sb.append(", cards=");
        sb.append(cards);
        sb.append(")");
        return sb.toString();
    }
}
