/*
 * A single function object whose behaviour depends on kind. Kinds 0 to 2 check a ChatMessage for
 * the assistant role plus X2.e_2.a0 on its content. Kind 3 adjusts a graphics layer, kind 4 maps
 * an AssetItem to its id, and any other value reports whether a File is a regular file.
 */
package app.chat;

import app.main.ChatMessage;

import com.garlerix.acc.data.AssetItem;

import h0.N_2;

import java.io.File;

public final class ChatPredicates implements N2.c_2 {
    public final int kind;
    public ChatPredicates(int kind) {
        this.kind = kind;
    }
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                ChatMessage it = (ChatMessage) obj;
                O2.k_2.e("it", it);
                // Kinds 0, 1 and 2 run identical code, so any of them gives the same answer for a
                // given message.
                return O2.k_2.a(it.role, "assistant") && X2.e_2.a0(it.content);
            }
            case 1: {
                ChatMessage it = (ChatMessage) obj;
                O2.k_2.e("it", it);
                return O2.k_2.a(it.role, "assistant") && X2.e_2.a0(it.content);
            }
            case 2: {
                ChatMessage it = (ChatMessage) obj;
                O2.k_2.e("it", it);
                return O2.k_2.a(it.role, "assistant") && X2.e_2.a0(it.content);
            }
            case 3: {
                N_2 $this$graphicsLayer = (N_2) obj;
                O2.k_2.e("$this$graphicsLayer", $this$graphicsLayer);
                // Both values scale with a() by a factor of 8, with opposite signs. For example,
                // a() of 0.5 gives m(4) and o(-4).
                $this$graphicsLayer.m($this$graphicsLayer.a() * 8);
                $this$graphicsLayer.o(-($this$graphicsLayer.a() * 8));
                return B2.o_2.a;
            }
            case 4: {
                AssetItem it = (AssetItem) obj;
                O2.k_2.e("it", it);
                return it.getId();
            }
            default: {
                File it = (File) obj;
                O2.k_2.e("it", it);
                return it.isFile();
            }
        }
    }
}
