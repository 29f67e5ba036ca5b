/*
 * Composable body that lays out one chat reply as a column. The column holds an optional
 * horizontal row of gradient cards, one per MessageCard, followed by the reply text with an
 * optional typing cursor. Layout nodes are emitted by hand through the composer. For each column
 * or row the code builds a measure policy, materializes its modifier, and opens a node with a0 and
 * either l(ctor) or j0, depending on O_3. It then sets the policy, the locals and the modifier,
 * and closes the node with q(true). The outer column, the row and every card share the same ctor
 * and setter keys.
 */
package app.chat;

import C.Outlines;

import L.TextKtBridge;

import O.m0_2;

import app.main.MessageCard;

import h0.RectangleShapeKt;

import java.util.List;

import v.RowKt;
import v.P_2;

/**
 * All three values are fixed at construction. messages may be null or empty, in which case no card
 * row is drawn. draftText is read with length(), so it must not be null.
 */
public final class ChatContent implements N2.e_2 {
    public final List<MessageCard> messages;
    public final boolean showCursor;
    public final String draftText;
    public ChatContent(List<MessageCard> messages, boolean showCursor, String draftText) {
        this.messages = messages;
        this.showCursor = showCursor;
        this.draftText = draftText;
    }
    @Override
    public final Object invoke(Object p0, Object p1) {
                O.p_2 composer = (O.p_2) p0;
                // When the low two bits of the second argument equal 2 and D() is true, the R()
                // branch runs and nothing is laid out. Every other case lays out the full content.
                if ((((Number)p1).intValue() & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    a0.l_2 base = a0.l_2.a;
                    // The outer column's modifier starts from SizeKtBridge.l(300) and gets padding
                    // of 14 and 10 before it is materialized below.
                    a0.o_2 m1 = androidx.compose.foundation.layout.SizeKtBridge.l(300);
                    a0.o_2 m2 = androidx.compose.foundation.layout.PaddingKtBridge.padding(m1, 14, 10f);
                    {
                        v.u_2 mp = v.ColumnKt.columnMeasurePolicy(
                                v.ArrangementBridge.Top,
                                a0.AlignmentBridge.Start,
                                composer,
                                0
                        );
                        // The key in P_3 and the locals from m() are captured before the node is
                        // opened, because both are written into it right after.
                        int k = composer.P_3;
                        m0_2 l = composer.m();
                        a0.o_2 m = a0.ComposedModifierKt.materializeModifier(composer, m2);
                        y0.j_2.I.getClass();
                        y0.n_2 ctor = y0.i_2.b;
                        composer.a0();
                        if (composer.O_3) {
                            composer.l(ctor);
                        } else {
                            composer.j0();
                        }
                        y0.h_2 mps = y0.i_2.e;
                        O.RuntimeBridge.set(mps, composer, mp);
                        y0.h_2 lsa = y0.i_2.d;
                        O.RuntimeBridge.set(lsa, composer, l);
                        y0.h_2 set = y0.i_2.f;
                        if (composer.O_3 || !O2.k_2.a(composer.M(), k)) {
                            app.util.CompositeKeyHelper.updateKey(k, composer, k, set);
                        }
                        y0.h_2 mds = y0.i_2.c;
                        O.RuntimeBridge.set(mds, composer, m);

                        // This call is paired with the q(false) after the card row, so the if
                        // block below stays between the two whether or not it draws anything.
                        composer.W(-1014544697);
                        // The row exists only when there is at least one card. With null or an
                        // empty list, the column holds the text alone.
                        if (messages != null && !messages.isEmpty()) {
                            {
                                // Cards sit in a row, 6 apart and aligned to the top. The row
                                // reuses the outer column's ctor and setter keys.
                                P_2 rowMeasurePolicy = RowKt.rowMeasurePolicy(
                                    v.ArrangementBridge.spacedBy(6),
                                    a0.AlignmentBridge.Top,
                                    composer,
                                    6
                                );
                                int k1 = composer.P_3;
                                m0_2 l1 = composer.m();
                                a0.o_2 rowModifier = a0.ComposedModifierKt.materializeModifier(composer, base);

                                composer.a0(); if (composer.O_3) composer.l(ctor); else composer.j0();
                                O.RuntimeBridge.set(mps, composer, rowMeasurePolicy);
                                O.RuntimeBridge.set(lsa, composer, l1);
                                if (composer.O_3 || !O2.k_2.a(composer.M(), k1)) {
                                    app.util.CompositeKeyHelper.updateKey(k1, composer, k1, set);
                                }
                                O.RuntimeBridge.set(mds, composer, rowModifier);

                                composer.W(-2140580722);
                                // Each card opens and closes its own column node inside this loop,
                                // so the row gets one child per MessageCard, in list order.
                                for (MessageCard msg : messages) {
                                        long l2 = h0.ColorKt.Color(4283054712L);
                                        long l3 = h0.ColorKt.Color(4288379893L);

                                        // Both gradient colours are fixed, so cards differ only in
                                        // their text. The background uses a rounded shape of
                                        // radius 10, and the content is padded 10 by 8 inside it.
                                        a0.o_2 m4 = androidx.compose.foundation.layout.PaddingKtBridge.padding(androidx.compose.foundation.BackgroundKtBridge.background(base, new h0.LinearGradient(C2.n_2.Y(new h0.Color[]{new h0.Color(l2), new h0.Color(l3),}), null, 0L, 9187343241974906880L, 0), B.RoundedCornerShapeKtBridge.RoundedCornerShape(10f), 4), 10f, 8);
                                        {
                                            v.u_2 policy = v.ColumnKt.columnMeasurePolicy(
                                                v.ArrangementBridge.Top,
                                                a0.AlignmentBridge.n,
                                                composer,
                                                48
                                            );
                                            int k2 = composer.P_3;
                                            m0_2 l4 = composer.m();
                                            a0.o_2 m5 = a0.ComposedModifierKt.materializeModifier(composer, m4);

                                            composer.a0(); if (composer.O_3) composer.l(ctor); else composer.j0();
                                            O.RuntimeBridge.set(y0.i_2.e, composer, policy);
                                            O.RuntimeBridge.set(y0.i_2.d, composer, l4);
                                            if (composer.O_3 || !O2.k_2.a(composer.M(), k2)) {
                                                app.util.CompositeKeyHelper.updateKey(k2, composer, k2, y0.i_2.f);
                                            }
                                            O.RuntimeBridge.set(y0.i_2.c, composer, m5);

                                            // A card shows a fixed emoji, a spacer of height 2,
                                            // the bold white title, and then the subtitle when
                                            // there is one.
                                            TextKtBridge.b("🔮", null, 0L, q3.TextUnitKt.getSp(18), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062);
                                            v.SpacerKt.Spacer(composer, androidx.compose.foundation.layout.SizeKtBridge.height(base, 2));

                                            TextKtBridge.b(msg.title, null, h0.Color.White, q3.TextUnitKt.getSp(12), null, M0.FontWeightBridge.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026);

                                            // The subtitle has its own group, which ends with
                                            // q(false). A card with a null subtitle emits nothing
                                            // inside that group.
                                            composer.W(-891925794);
                                            String sub = msg.subtitle;
                                            if (sub != null) {
                                                TextKtBridge.b(sub, null, h0.ColorKt.Color(4294957544L), q3.TextUnitKt.getSp(10), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
                                            }
                                            composer.q(false);
                                            composer.q(true);
                                        }
                                }
                                composer.q(false);
                                composer.q(true);
                                // The spacer of height 8 separates the card row from the reply
                                // text, and it is added only together with the row.
                                v.SpacerKt.Spacer(composer, androidx.compose.foundation.layout.SizeKtBridge.height(base, 8));
                            }
                        }
                        composer.q(false);

                        // With the cursor on and no text yet, only an ellipsis is shown. Otherwise
                        // draftText goes to Outlines.f with the block-cursor suffix when
                        // showCursor is set, and with an empty suffix when it is not. For example,
                        // showCursor true with draft "Hi" passes "Hi" and " ▍", and showCursor
                        // false with draft "" passes two empty strings.
                        String shown = showCursor && draftText.length() == 0
                            ? "…"
                            : Outlines.f(draftText, showCursor ? " ▍" : "");
                        // The text colour comes from a value read through composer.k. The text
                        // uses size 15 with a line height of 21.
                        TextKtBridge.b(shown, null, ((L.v_2) composer.k(L.x_2.a)).q, q3.TextUnitKt.getSp(15), null, null, null, 0L, null, null, q3.TextUnitKt.getSp(21), 0, false, 0, 0, null, null, composer, 3072, 6, 130034);
                        composer.q(true);
                    }
                }
                return B2.o_2.a;
    }
}
