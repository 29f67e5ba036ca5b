package app.home;

import icons.IconSet;

import java.util.Comparator;

import app.main.ChatConversation;

/** Orders conversations newest first. */
public final class TimestampDescComparator implements Comparator {
    /**
     * Swapping the arguments turns ascending order into descending, so larger timestamps come
     * first.
     */
    @Override
    public final int compare(Object t, Object t2) {
        return IconSet.compareLong(((ChatConversation) t2).timestamp, ((ChatConversation) t).timestamp);
    }
}
