/*
 * Implements five unrelated one-argument callbacks behind NavActions. The constructor's int
 * chooses which one runs, and two untyped fields carry its captured state. Case 0 opens a URL
 * annotation at a text offset, case 1 starts speech recognition when given true, and case 2 fills
 * a lazy column with a greeting, the chat messages and a loading row. Case 3 toggles a scale and
 * resets an offset, and the default fills a lazy row with cards. Every branch casts first and
 * second to its own expected types, so the variant and the captured objects must match when the
 * handler is built.
 */
package app.account;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.speech.SpeechRecognizer;

import com.garlerix.acc.data.AgentConfig;

import java.util.List;

import app.chat.AgentViewModel;
import app.chat.GreetingItem;
import app.chat.LoadingIndicator;
import app.chat.MessageItemRenderer;
import app.chat.MessageKeys;

import app.collections.Checks;

import app.home.InspoItemCard;

import app.main.ChatMessage;
import app.main.ChatSession;

import app.ui.ItemKeyLambda;
import app.ui.SpeechDialogs;

import base.UnitValue;

import collections.CollectionUtils;

import functions.NavActions;

import geometry.PackedSize;

import lambdas.LambdaBlock;

import lazy.LazyScope;
import lazy.ListInterval;

import listitems.ListItemLambda;

import runtime.FloatHolder;
import runtime.MutableValue;

import text.AnnotatedText;
import text.TextAnnotation;

public final class UiActionHandler implements NavActions {

    public final int variant;

    public final Object first;

    public final Object second;

    /**
     * The argument order is first, variant, second.
     */
    public UiActionHandler(Object obj, int i, Object obj2) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                {
                    // Opens the URL annotation at the clicked text offset, if any
                    int offset = (Integer) obj;
                    // Queries annotations tagged URL over the range offset to offset and keeps
                    // only the first one; with none found, nothing happens.
                    TextAnnotation item = (TextAnnotation) CollectionUtils.firstOrNull(
                            ((AnnotatedText) this.first).findAnnotations(offset, offset, "URL"));
                    if (item != null) {
                        // The annotation's item is parsed as a Uri and opened with a VIEW intent
                        // through the Context captured in second.
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse((String) item.item));
                        ((Context) this.second).startActivity(intent);
                    }
                    return UnitValue.INSTANCE;
                }
            case 1:
                // Only true starts listening and false is ignored; the recognizer is null-checked
                // before startListening is called.
                if ((Boolean) obj) {
                    SpeechRecognizer speechRecognizer = (SpeechRecognizer) this.first;
                    Checks.checkNotNull(speechRecognizer);
                    SpeechDialogs.startListening(speechRecognizer, (NavActions) this.second);
                }
                return UnitValue.INSTANCE;
            case 2:
                {
                    LazyScope scope = (LazyScope) obj;
                    Checks.checkParameter("$this$LazyColumn", scope);
                    AgentViewModel viewModel = (AgentViewModel) this.first;
                    ChatSession session = viewModel.session;
                    // The greeting item is added only when the session has no messages and the
                    // config's greeting is non-empty.
                    if (session.messages.isEmpty()) {
                        AgentConfig config = (AgentConfig) this.second;
                        if (config.getGreeting().length() > 0) {
                            GreetingItem greeting = new GreetingItem(0, config);
                            LazyScope.item(scope, new LambdaBlock(-1266279419, greeting, true));
                        }
                    }
                    // All messages go in as one interval. The content, key and renderer lambdas
                    // share the same list, and the interval is registered with the current message
                    // count.
                    List mList = session.messages;
                    MessageKeys keys = new MessageKeys();
                    int size = mList.size();
                    ListItemLambda content = new ListItemLambda(keys, 2, mList);
                    ItemKeyLambda key = new ItemKeyLambda(6, mList);
                    MessageItemRenderer renderer = new MessageItemRenderer(mList, viewModel);
                    LambdaBlock block = new LambdaBlock(-1091073711, renderer, true);
                    ListInterval interval = new ListInterval(content, key, block);
                    scope.intervals.add(size, interval);
                    if (viewModel.isLoading()) {
                        // With no messages, last is null and the role comparison fails, so the
                        // loading row still appears while loading.
                        ChatMessage last = (ChatMessage) CollectionUtils.lastOrNull(session.messages);
                        // Show the loading row until an assistant reply starts
                        if (!Checks.areEqual(last != null ? last.role : null, "assistant")) {
                            LazyScope.item(scope, LoadingIndicator.content);
                        }
                    }
                    return UnitValue.INSTANCE;
                }
            case 3:
                {
                    // Toggles zoom between 1x and 2.5x and resets the pan offset
                    FloatHolder scale = (FloatHolder) this.first;
                    // Any scale above 1 resets to 1, and 1 or below jumps to 2.5. For example, 2.5
                    // becomes 1, 1 becomes 2.5, and 0.5 becomes 2.5.
                    scale.setFloat(!(scale.getFloat() > 1.0F) ? 2.5F : 1.0F);
                    // A PackedSize built from 0L is written into the second value as the reset
                    // offset.
                    PackedSize reset = new PackedSize(0L);
                    ((MutableValue) this.second).setValue(reset);
                    return UnitValue.INSTANCE;
                }
            default:
                {
                    LazyScope scope = (LazyScope) obj;
                    Checks.checkParameter("$this$LazyRow", scope);
                    MutableValue items = (MutableValue) this.first;
                    // The count is read once from the current list, while the card lambda keeps
                    // the MutableValue itself for reading items.
                    int size = ((List) items.getValue()).size();
                    InspoItemCard card = new InspoItemCard((NavActions) this.second, items);
                    LazyScope.items(scope, size, new LambdaBlock(1981960029, card, true));
                    return UnitValue.INSTANCE;
                }
        }
    }
}
