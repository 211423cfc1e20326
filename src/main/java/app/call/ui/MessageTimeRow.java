package app.call.ui;

import app.chat.ChatMessage;

import composition.ComposableBlock;

import font.FontWeights;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import layout.Arrangement;
import layout.ColumnLayout;
import layout.LazyItemScope;
import layout.Paddings;
import layout.Sizes;

import material.ComposeHelpers;
import material.Texts;

import measure.MeasurePolicy;

import node.NodeFactory;
import node.NodeSetter;
import node.UiNodeOps;

import runtime.Applier;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.CompositionLocalMap;
import runtime.SkippableUpdater;

import text.TextAlign;

import theme.AppColors;

import ui.Alignment;
import ui.Modifier;

import units.TextUnits;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public final class MessageTimeRow extends Lambda implements Function4 {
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
        LazyItemScope scrollState = (LazyItemScope) obj;
        int index = ((Number) obj2).intValue();
        Composer v6 = (Composer) obj3;
        int changed = ((Number) obj4).intValue();
        int dirty;
        if ((changed & 14) == 0) {
            dirty = (((ComposerImpl) v6).changed(scrollState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= ((ComposerImpl) v6).changed(index) ? 32 : 16;
        }
        ComposerImpl composer;
        if ((dirty & 731) == 146 && (composer = (ComposerImpl) v6).getSkipping()) {
            composer.skipToGroupEnd();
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
            ComposerImpl composer3 = (ComposerImpl) v6;
            composer3.startReplaceableGroup(-483455358);
            Modifier.Companion composed = Modifier.Companion;
            MeasurePolicy measurePolicy = ColumnLayout.rememberColumnMeasurePolicy(Arrangement.TOP, Alignment.START, composer3);
            composer3.startReplaceableGroup(-1323940314);
            int compositeKeyHash = composer3.compoundKeyHash;
            CompositionLocalMap localMap = composer3.currentCompositionLocalMap();
            NodeFactory factory = UiNodeOps.CONSTRUCTOR;
            ComposableBlock skippableUpdate = ComposeHelpers.materializerOf(composed);
            if (!(composer3.applier instanceof Applier)) {
                ComposeHelpers.invalidApplier();
                throw null;
            }
            composer3.startReusableNode();
            if (composer3.inserting) {
                composer3.createNode(factory);
            } else {
                composer3.useNode();
            }
            ComposeHelpers.setNode(composer3, measurePolicy, UiNodeOps.SET_MEASURE_POLICY);
            ComposeHelpers.setNode(composer3, localMap, UiNodeOps.SET_COMPOSITION_LOCAL_MAP);
            NodeSetter setHash = UiNodeOps.SET_COMPOSITE_KEY_HASH;
            if (composer3.inserting || !Intrinsics.areEqual(composer3.rememberedValue(), compositeKeyHash)) {
                ComposeHelpers.applyCompositeKeyHash(compositeKeyHash, composer3, compositeKeyHash, setHash);
            }
            ComposeHelpers.materialize(0, skippableUpdate, new SkippableUpdater(composer3), composer3, 2058660585);
            composer3.startReplaceableGroup(1144398763);
            SimpleDateFormat format = dateFormat;
            if (show) {
                long time = message.timestamp;
                String str15 = format.format(new Date(time));
                FamilyUiUtils.requireNonNullWithMessage("format(...)", str15);
                Texts.text(str15,
                        Paddings.padding(Sizes.FILL_MAX_WIDTH, 0.0F, 2, 1),
                        AppColors.Muted, TextUnits.sp(11), null, FontWeights.MEDIUM, null, 0L, null, TextAlign.CENTER, 0L, 0, false, 0, 0, null,
                        null, composer3, 199728, 0, 130512);
            }
            composer3.endReplaceableGroup();
            AppUtils.MessageBubble(message, Intrinsics.areEqual(message.fromId, this.currentUser), format, composer3, itemFlags >> 6 & 14 | 520);
            ComposeHelpers.endLayout(composer3, false, true, false, false);
        }
        return Unit.INSTANCE;
    }
}
