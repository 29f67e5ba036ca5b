/*
 * Turns a tap into one of three outcomes chosen by kind: run onMedia for agents whose type is
 * image or video, call onSend with an agent and an optional message, or, for test agents, pass the
 * agent id to a callback held in source. Kind 0 resolves an agent from an item's agentId, and kind
 * 1 resolves one from a fixed suggestion label. Kind 2, set by the four-argument constructor, uses
 * a given AgentConfig directly.
 */
package app.home;

import kotlin.jvm.internal.Intrinsics;

import com.garlerix.acc.data.AgentConfig;

import kotlin.Pair;
import kotlin.Unit;

import functions.ClickAction;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.main.AccountViewModel;

public final class ActionHandler implements ClickAction {
    /**
     * Holds an AccountViewModel for kinds 0 and 1 and a Function1 for kind 2; run casts it
     * according to kind, so a mismatched pair fails with a ClassCastException.
     */
    public final Object source;
    public final int kind;
    public final Object payload;

    public final Function0 onMedia;

    public final Function2 onSend;

    public ActionHandler(AgentConfig payload, Function0 onMedia, Function1 source, Function2 onSend) {
        // Kind 2 matches no explicit case in run and is handled by its default branch.
        this.kind = 2;
        this.payload = payload;
        this.onMedia = onMedia;
        this.source = source;
        this.onSend = onSend;
    }

    public ActionHandler(Object payload, AccountViewModel source, Function0 onMedia, Function2 onSend, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.source = source;
        this.onMedia = onMedia;
        this.onSend = onSend;
    }

    @Override
    public Object run() {
        switch (kind) {
            case 0 -> {
                String id = ((OpsItem) payload).agentId;
                // A missing agentId, or an id that findAgent cannot resolve, ends the tap with no
                // callback at all.
                if (id != null) {
                    AgentConfig config = ((AccountViewModel) this.source).findAgent(id);
                    if (config != null) {
                        String typeConfig = config.getType();
                        boolean isImage = Intrinsics.areEqual(typeConfig, "image");
                        if (!isImage && !Intrinsics.areEqual(config.getType(), "video")) {
                            onSend.invoke(config, null);
                        } else {
                            onMedia.invoke();
                        }
                    }
                }
            }
            case 1 -> {
                String description = (String) payload;
                Pair prompt = null;

                switch (description) {
                    case "写条朋友圈" -> prompt = new Pair("copy", null);
                    case "写个小红书" -> prompt = new Pair("rednote", null);
                    case "短视频脚本" -> prompt = new Pair("script", null);
                    case "画只猫" -> prompt = new Pair("image", null);
                    // Only this label and the next one carry a preset message, which reaches
                    // onSend as its second argument; the other labels send null.
                    case "润色一段话" -> prompt = new Pair("copy", "帮我把这段话润色得更有感染力，我这就发给你");
                    case "取个爆款标题" -> prompt = new Pair("copy", "帮我取 5 个爆款风格的标题，主题你先问我");
                    // Any label outside the six listed ones behaves like a plain copy request with
                    // no preset message.
                    default -> {
                        prompt = new Pair("copy", null);
                    }
                }
                String type = (String) prompt.getFirst();
                String messageConfig = (String) prompt.getSecond();
                AgentConfig config2 = ((AccountViewModel) this.source).findAgent(type);
                // When no agent is found for the chosen type, neither callback runs.
                if (config2 != null) {
                    if (!Intrinsics.areEqual(config2.getType(), "image") && !Intrinsics.areEqual(config2.getType(), "video")) {
                        onSend.invoke(config2, messageConfig);
                    } else {
                        onMedia.invoke();
                    }
                }
            }
            default -> {
                AgentConfig agent = (AgentConfig) payload;
                String typeConfig = agent.getType();
                switch (typeConfig) {
                    case "image", "video" -> onMedia.invoke();
                    // Test agents reach neither onSend nor onMedia; their id goes to the Function1
                    // kept in source.
                    case "test" -> {
                        String agentId = agent.getId();
                        Function1 directions = (Function1) source;
                        directions.invoke(agentId);
                    }
                    default -> onSend.invoke(agent, null);
                }
            }
        }

        return Unit.INSTANCE;
    }
}
