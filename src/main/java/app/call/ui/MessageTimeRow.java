/*
 * Draws one chat message of a lazy list as a column that holds an optional centered time line
 * above the message bubble. For each position it reads the message from items and the preceding
 * message from previousItems, and shows the time only for the first message or after a long enough
 * gap. The flag word records whether the scope and index changed, and the whole item is skipped
 * when nothing requires recomposition. The captured date format formats the time line and is also
 * passed to the bubble.
 */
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
    /**
     * Source of the message drawn at each position.
     */
    public final List items;
    /**
     * Read at position index - 1 to find the preceding message, so it must hold at least index
     * entries whenever index is above 0.
     */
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
    public final Object invoke(Object scopeObject, Object indexObject, Object composerObject, Object changedObject) {
        LazyItemScope scope = (LazyItemScope) scopeObject;
        int index = ((Number) indexObject).intValue();
        Composer composer = (Composer) composerObject;
        int changed = ((Number) changedObject).intValue();
        int dirty;
        // The scope and index comparisons add 4 or 2 and 32 or 16, but only when the caller left
        // those bits unset. For example, caller flags 128 with nothing changed give 146, which
        // matches the mask test below and skips the item when the composer is skipping.
        if ((changed & 14) == 0) {
            dirty = (((ComposerImpl) composer).changed(scope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= ((ComposerImpl) composer).changed(index) ? 32 : 16;
        }
        ComposerImpl composerImpl;
        if ((dirty & 731) == 146 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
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
            ComposerImpl columnComposer = (ComposerImpl) composer;
            // Opens the outer group for a column that stacks its children from the top, aligned to
            // the start.
            columnComposer.startReplaceableGroup(-483455358);
            Modifier.Companion modifier = Modifier.Companion;
            MeasurePolicy measurePolicy = ColumnLayout.rememberColumnMeasurePolicy(Arrangement.TOP, Alignment.START, columnComposer);
            columnComposer.startReplaceableGroup(-1323940314);
            int compositeKeyHash = columnComposer.compoundKeyHash;
            CompositionLocalMap localMap = columnComposer.currentCompositionLocalMap();
            NodeFactory factory = UiNodeOps.CONSTRUCTOR;
            ComposableBlock skippableUpdate = ComposeHelpers.materializerOf(modifier);
            // A composer whose applier is not an Applier cannot build this node, so the code
            // reports this through invalidApplier and stops.
            if (!(columnComposer.applier instanceof Applier)) {
                ComposeHelpers.invalidApplier();
                throw null;
            }
            columnComposer.startReusableNode();
            // A new node is created from the factory while inserting. On recomposition the
            // existing node is reused.
            if (columnComposer.inserting) {
                columnComposer.createNode(factory);
            } else {
                columnComposer.useNode();
            }
            ComposeHelpers.setNode(columnComposer, measurePolicy, UiNodeOps.SET_MEASURE_POLICY);
            ComposeHelpers.setNode(columnComposer, localMap, UiNodeOps.SET_COMPOSITION_LOCAL_MAP);
            NodeSetter setHash = UiNodeOps.SET_COMPOSITE_KEY_HASH;
            // The key hash is applied only on first insertion or when the remembered value differs
            // from the current hash, so an unchanged hash is not set again on each recomposition.
            if (columnComposer.inserting || !Intrinsics.areEqual(columnComposer.rememberedValue(), compositeKeyHash)) {
                ComposeHelpers.applyCompositeKeyHash(compositeKeyHash, columnComposer, compositeKeyHash, setHash);
            }
            ComposeHelpers.materialize(0, skippableUpdate, new SkippableUpdater(columnComposer), columnComposer, 2058660585);
            // Wraps the conditional time text in a group of its own, whether or not show is true.
            columnComposer.startReplaceableGroup(1144398763);
            if (show) {
                long time = message.timestamp;
                // Date reads the timestamp as milliseconds since the epoch, and the shared date
                // format turns it into text.
                String timeText = this.dateFormat.format(new Date(time));
                Intrinsics.checkNotNullExpressionValue(timeText, "format(...)");
                Texts.text(timeText,
                        Paddings.padding(Sizes.FILL_MAX_WIDTH, 0.0F, 2, 1),
                        AppColors.Muted, TextUnits.sp(11), null, FontWeights.MEDIUM, null, 0L, null, TextAlign.CENTER, 0L, 0, false, 0, 0, null,
                        null, columnComposer, 199728, 0, 130512);
            }
            columnComposer.endReplaceableGroup();
            // The bubble is marked as the user's own when the sender id equals currentUser. Its
            // flag expression always yields 520: itemFlags is at most 126, shifting right by 6
            // leaves at most 1, and masking with 14 clears that bit.
            AppUtils.MessageBubble(message, Intrinsics.areEqual(message.fromId, this.currentUser), this.dateFormat, columnComposer, itemFlags >> 6 & 14 | 520);
            ComposeHelpers.endLayout(columnComposer, false, true, false, false);
        }
        return Unit.INSTANCE;
    }
}
