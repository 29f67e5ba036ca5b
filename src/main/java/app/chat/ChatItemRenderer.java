/*
 * Two composable lambdas share this class, and kind picks one of them; the type of config depends
 * on that choice. Kind 0 draws the agent's greeting as a message bubble and expects config to be
 * an AgentConfig. Any other kind builds a pressable modifier that scales its content while
 * pressed, and expects config to be the N2.a_2 click callback. The modifier path keeps one
 * interaction source across passes and animates the scale under the label bounce. It caches the
 * graphics-layer block until the animated state object changes.
 */
package app.chat;

import O.T0_2;
import O.V_2;

import app.account.PressScaleBlock;

import app.ui.ChatComponents;

import com.garlerix.acc.data.AgentConfig;

import p.T_2;
import p.k0_2;

public final class ChatItemRenderer implements N2.f_2 {
    public final int kind;
    /**
     * config is cast to AgentConfig for kind 0 and to N2.a_2 otherwise, so a mismatch fails at the
     * cast with a ClassCastException.
     */
    public final Object config;
    public ChatItemRenderer(int kind, Object config) {
        this.config = config;
        this.kind = kind;
    }
    @Override
    public final Object c(Object p0, Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                O2.k_2.e("$this$item", (w.d_2)p0);
                O.p_2 composer = (O.p_2)p1;
                // When the flags masked with 17 equal 16 and D() is true, the R() branch runs.
                // Otherwise the greeting is drawn with no citations and no actions.
                if ((((Number)p2).intValue() & 17) != 16 || !composer.D()) {
                    ChatComponents.MessageBubble(((AgentConfig) config).getGreeting(), null, false, null, null, composer, 0, 30);
                } else {
                    composer.R();
                }
                return B2.o_2.a;
            }
            default: {
                O2.k_2.e("$this$composed", (a0.o_2)p0);
                O.p_2 composer = (O.p_2)p1;
                ((Number)p2).intValue();
                composer.W(959383855);
                composer.W(264264832);
                Object rememberedValue = composer.M();
                V_2 emptyKey = O.ComposerCompanion.EMPTY;
                // The source is created only on the first pass and then reused. q.t.i and the
                // bridge call at the end both receive this same instance.
                if (rememberedValue == emptyKey) {
                    rememberedValue = new u.l_2();
                    composer.g0(rememberedValue);
                }
                u.l_2 source = (u.l_2) rememberedValue;
                composer.q(false);
                // Shrink slightly while pressed
                float it = ((Boolean) q.t.i(source, composer).getValue()).booleanValue() ? 0.95f : 1.0f;
                T_2 spec = p.d_2.m(
                    0.55f,
                    420.0f,
                    null,
                    4
                );
                if (spec == p.g_2.a) {
                    composer.W(1125598679);
                    boolean changed = composer.c(0.01f);
                    Object rememberedValue2 = composer.M();
                    if (changed || rememberedValue2 == emptyKey) {
                        rememberedValue2 = p.d_2.m(
                            0.0f,
                            0.0f,
                            0.01f,
                            3
                        );
                        composer.g0(rememberedValue2);
                    }
                    spec = (T_2) rememberedValue2;
                    composer.q(false);
                } else {
                    composer.W(1125708605);
                    composer.q(false);
                }
                T0_2 animateFloatAsStateValue = p.g_2.a(
                    it,
                    k0_2.a,
                    spec,
                    0.01f,
                    "bounce",
                    null,
                    composer,
                    24576,
                    0
                );
                composer.W(264275291);
                // PressScaleBlock is cached and rebuilt only when composer.f reports that the
                // animated state object has changed.
                boolean invalid = composer.f(animateFloatAsStateValue);
                Object rememberedValue3 = composer.M();
                if (invalid || rememberedValue3 == emptyKey) {
                    rememberedValue3 = new PressScaleBlock(2, animateFloatAsStateValue);
                    composer.g0(rememberedValue3);
                }
                N2.c_2 scaleBlock = (N2.c_2) rememberedValue3;
                composer.q(false);
                // The graphics layer is applied to the incoming modifier first.
                // BackgroundKtBridge.d is then applied with the same source and with config cast
                // to N2.a_2.
                a0.o_2 result = androidx.compose.foundation.BackgroundKtBridge.d(androidx.compose.ui.graphics.GraphicsLayerModifierKtBridge.a((a0.o_2)p0, scaleBlock), source, null, false, null, (N2.a_2)config, 28);
                composer.q(false);
                return result;
            }
        }
    }
}
