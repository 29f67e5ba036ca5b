/*
 * Fixed, ordered list of seven short Chinese lines about writing and creating.
 */
package app.jalvilin;

import kotlin.collections.CollectionsKt;

import java.util.List;

public abstract class Quotes {
    public static final List<String> quotes = CollectionsKt.listOf(new String[]{"把普通的日子，过得有声有色", "好文案不是写出来的，是改出来的", "先完成，再完美", "记录本身，就是创作的开始", "今天的灵感，值得马上写下来", "把复杂的事，说简单才是真本事", "每一次表达，都是在和世界打招呼"});
}
