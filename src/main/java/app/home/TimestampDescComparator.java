/*
 * Sorts ChatConversation values by updatedAt, with the arguments to Long.compare swapped.
 */
package app.home;

import java.util.Comparator;

import app.main.ChatConversation;

/** Orders conversations newest first. */
public final class TimestampDescComparator implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        // For example, updatedAt 9 against 5 gives a positive result, so the 9 sorts first; equal
        // values give 0.
        return Long.compare(((ChatConversation) t2).updatedAt, ((ChatConversation) t).updatedAt);
    }
}
