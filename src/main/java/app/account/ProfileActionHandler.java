/*
 * One-argument callback whose kind picks among four actions over three untyped slots: host, target
 * and flag. Kind 0 opens a URL annotation at a tapped text offset, or otherwise toggles a flag.
 * Kind 1 loads a picked file for an agent view model. Kind 2 builds a prompt for the "copy" agent
 * from a summary. Kind 3 (or any other kind) sends the current input to a chosen agent. The
 * constructor used decides which object sits in which slot, so the casts in invoke depend on it.
 */
package app.account;

import app.functions.NavActions;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.garlerix.acc.data.AgentConfig;


import app.main.AccountViewModel;

import app.chat.AgentViewModel;
import app.chat.FileAttachmentLoader;

import androidx.compose.ui.text.AnnotatedString;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

public final class ProfileActionHandler implements NavActions {
    public final int kind;
    public final Object flag;
    public final Object host;
    public final Object target;

    /**
     * Used for kinds 0 and 1. Target must be a Context, and what host and flag hold depends on the
     * kind.
     */
    public ProfileActionHandler(Object host, Context target, Object flag, int kind) {
        this.kind = kind;
        this.host = host;
        this.target = target;
        this.flag = flag;
    }

    /**
     * Kind 2: host is the account view model, flag is cleared, and target receives the agent and
     * prompt pair.
     */
    public ProfileActionHandler(AccountViewModel host, MutableState flag, MutableState target) {
        this.kind = 2;
        this.host = host;
        this.flag = flag;
        this.target = target;
    }

    /**
     * Kind 3: host holds the input text, flag is set to false, and target receives the agent and
     * input pair.
     */
    public ProfileActionHandler(MutableState flag, MutableState host, MutableState target) {
        this.kind = 3;
        this.flag = flag;
        this.host = host;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0: {
                int offset = (Integer) value;
                // Only "URL" annotations covering exactly the tapped offset are considered, and
                // the first one found is used.
                final AnnotatedString.Range configItem = (AnnotatedString.Range) CollectionsKt.firstOrNull(((AnnotatedString) this.host).getStringAnnotations("URL", offset, offset));
                if (configItem != null) {
                    Uri uri = Uri.parse((String) configItem.getItem());
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    ((Context) this.target).startActivity(intent);
                } else {
                    // A tap outside any link flips the boolean held in flag instead of opening
                    // anything.
                    MutableState toggle = (MutableState) this.flag;
                    toggle.setValue(Boolean.valueOf(!(Boolean) toggle.getValue()));
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Uri uri = (Uri) value;
                // A null uri does nothing. Otherwise the file is loaded in a coroutine on the
                // scope held in host.
                if (uri != null) {
                    BuildersKt.launch((CoroutineScope) this.host, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FileAttachmentLoader((Context) this.target, uri, (AgentViewModel) this.flag, null));
                }
                return Unit.INSTANCE;
            }
            case 2: {
                String summary = (String) value;
                Intrinsics.checkNotNullParameter(summary, "summary");
                AgentConfig config = ((AccountViewModel) this.host).findAgent("copy");
                // When no "copy" agent is found, a local fallback config with that id, type "text"
                // and an empty list is used. This means flag is always cleared and target always
                // set.
                if (config == null) {
                    config = new AgentConfig("copy", "朋友圈文案", "📝", "", "", "text", kotlin.collections.CollectionsKt.emptyList());
                }
                ((MutableState) this.flag).setValue(null);
                ((MutableState) this.target).setValue(new Pair(config, "我刚做完人格测试，结果如下，请给我一些成长和行动建议：\n\n".concat(summary)));
                return Unit.INSTANCE;
            }
            default: {
                AgentConfig agentConfig = (AgentConfig) value;
                Intrinsics.checkNotNullParameter(agentConfig, "agent");
                ((MutableState) this.flag).setValue(Boolean.FALSE);
                MutableState input = (MutableState) this.host;
                ((MutableState) this.target).setValue(new Pair(agentConfig, (String) input.getValue()));
                // The input is cleared only after its value has been copied into the pair in
                // target. Swapping these lines would send an empty string.
                input.setValue("");
                return Unit.INSTANCE;
            }
        }
    }
}
