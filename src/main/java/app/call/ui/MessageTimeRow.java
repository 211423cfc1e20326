package app.call.ui;

import kotlin.jvm.internal.Intrinsics;

import app.chat.ChatMessage;
import b0.l2_2;
import b0.s1_2;

import g1.j0_2;

import theme.AppColors;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public final class MessageTimeRow extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function4 {
    public final List items;
    public final List previousItems;
    public final SimpleDateFormat dateFormat;
    public final String currentUser;

    public MessageTimeRow(List items, List previousItems, SimpleDateFormat dateFormat, String currentUser) {
        super(4);
        this.items = items;
        this.previousItems = previousItems;
        this.dateFormat = dateFormat;
        this.currentUser = currentUser;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        q.b_2 scrollState = (q.b_2) obj;
        int index = ((Number) obj2).intValue();
        b0.m_2 v6 = (b0.m_2) obj3;
        int changed = ((Number) obj4).intValue();
        int dirty;
        if ((changed & 14) == 0) {
            dirty = (((b0.q_2) v6).g(scrollState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= ((b0.q_2) v6).e(index) ? 32 : 16;
        }
        b0.q_2 composer;
        if ((dirty & 731) == 146 && (composer = (b0.q_2) v6).B()) {
            composer.P();
        } else {
            Object element = this.items.get(index);
            int itemFlags = dirty & 112 | dirty & 14;
            ChatMessage message = (ChatMessage) element;
            ChatMessage previousItem;
            if (index > 0) {
                previousItem = (ChatMessage) this.previousItems.get(index - 1);
            } else {
                previousItem = null;
            }
            // show the time unless the previous message is at most five minutes older
            final boolean show = previousItem == null || message.timestamp - previousItem.timestamp > 300000L;
            b0.q_2 composer3 = (b0.q_2) v6;
            composer3.U(-483455358);
            n0.l_2 composed = n0.l_2.b;
            j0_2 measurePolicy = p.r_2.a(p.i_2.c, n0.a_2.r, composer3);
            composer3.U(-1323940314);
            int compositeKeyHash = composer3.P;
            s1_2 localMap = composer3.p();
            i1.j_2 factory = i1.k_2.b;
            j0.c_2 skippableUpdate = androidx.compose.ui.layout.a_2.i(composed);
            if (!(composer3.a instanceof b0.d_2)) {
                z.a0_2.a0();
                throw null;
            }
            composer3.X();
            if (composer3.O) {
                composer3.o(factory);
            } else {
                composer3.j0();
            }
            z.a0_2.y0(composer3, measurePolicy, i1.k_2.e);
            z.a0_2.y0(composer3, localMap, i1.k_2.d);
            i1.i_2 setHash = i1.k_2.f;
            if (composer3.O || !Intrinsics.areEqual(composer3.K(), compositeKeyHash)) {
                androidx.lifecycle.v_2.q(compositeKeyHash, composer3, compositeKeyHash, setHash);
            }
            androidx.lifecycle.v_2.r(0, skippableUpdate, new l2_2(composer3), composer3, 2058660585);
            composer3.U(1144398763);
            SimpleDateFormat format = dateFormat;
            if (show) {
                long time = message.timestamp;
                String str15 = format.format(new Date(time));
                FamilyUiUtils.requireNonNullWithMessage("format(...)", str15);
                z.l2_2.b(str15,
                        androidx.compose.foundation.layout.b_2.m(androidx.compose.foundation.layout.c_2.a, 0.0F, 2, 1),
                        AppColors.Muted, x1.i_2.D(11), null, u1.l_2.k, null, 0L, null, new a2.i_2(3), 0L, 0, false, 0, 0, null,
                        null, composer3, 199728, 0, 130512);
            }
            composer3.t(false);
            AppUtils.MessageBubble(message, Intrinsics.areEqual(message.fromId, this.currentUser), format, composer3, itemFlags >> 6 & 14 | 520);
            androidx.lifecycle.v_2.u(composer3, false, true, false, false);
        }
        return kotlin.Unit.INSTANCE;
    }
}
