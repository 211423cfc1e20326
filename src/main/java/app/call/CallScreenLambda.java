/*
 * Draws the call-type badge: a Box layout node centred with Alignment.CENTER that holds one
 * IconActionButton, a videocam icon for video calls and a phone icon otherwise, tinted ICON_TINT.
 * The node is emitted by hand through ComposerImpl, created on first composition and reused later,
 * and its measure policy, composition locals and compound key hash are pushed onto it through
 * UiNodeOps.
 */
package app.call;

import app.call.ui.FamilyUiUtils;

import box.BoxLayout;

import composition.ComposableBlock;

import graphics.ColorValues;

import layout.Sizes;

import material.Buttons;
import material.ComposeHelpers;

import measure.MeasurePolicy;

import node.NodeFactory;
import node.NodeSetter;
import node.UiNodeOps;

import runtime.Applier;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.CompositionLocalMap;
import runtime.SkippableUpdater;

import ui.Alignment;
import ui.Modifier;

import vector.ImageVector;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class CallScreenLambda extends Lambda implements Function2 {
    public final boolean videoCall;

    public CallScreenLambda(boolean videoCall) {
        super(2);
        this.videoCall = videoCall;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ComposerImpl skipComposer;
        // Skips the whole box when the changed flags report nothing new and the composer is
        // skipping.
        if ((((Number) object2).intValue() & 11) == 2 && (skipComposer = (ComposerImpl) composer).getSkipping()) {
            skipComposer.skipToGroupEnd();
        } else {
            // Centered box holding the call icon
            Alignment alignment = Alignment.CENTER;
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.startReplaceableGroup(733328855);
            Modifier.Companion modifier = Modifier.Companion;
            MeasurePolicy measurePolicy = BoxLayout.rememberBoxMeasurePolicy(alignment, false, composerImpl);
            composerImpl.startReplaceableGroup(-1323940314);
            int keyHash = composerImpl.compoundKeyHash;
            CompositionLocalMap locals = composerImpl.currentCompositionLocalMap();
            NodeFactory constructor = UiNodeOps.CONSTRUCTOR;
            ComposableBlock content = ComposeHelpers.materializerOf(modifier);
            // invalidApplier is called for any other applier, and the throw null means the code
            // below never runs with the wrong applier.
            if (!(composerImpl.applier instanceof Applier)) {
                ComposeHelpers.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            // A new node is created only while inserting; on recomposition the existing node is
            // reused and only its properties are updated.
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeHelpers.setNode(composerImpl, measurePolicy, UiNodeOps.SET_MEASURE_POLICY);
            ComposeHelpers.setNode(composerImpl, locals, UiNodeOps.SET_COMPOSITION_LOCAL_MAP);
            NodeSetter keyHashSetter = UiNodeOps.SET_COMPOSITE_KEY_HASH;
            // The key hash is written only on insertion or when it differs from the remembered
            // value, so an unchanged hash causes no node update.
            if (composerImpl.inserting || !Objects.equals(composerImpl.rememberedValue(), keyHash)) {
                ComposeHelpers.applyCompositeKeyHash(keyHash, composerImpl, keyHash, keyHashSetter);
            }
            ComposeHelpers.materialize(0, content, new SkippableUpdater(composerImpl), composerImpl, 2058660585);
            ImageVector icon;
            if (this.videoCall) {
                icon = FamilyUiUtils.getVideocamIcon();
            } else {
                icon = FamilyUiUtils.getCallIcon();
            }
            long tint = ColorValues.ICON_TINT;
            // No content description is passed, unlike the accept and reject buttons, which carry
            // labels.
            Buttons.IconActionButton(icon, null, Sizes.size(modifier, 42), tint, composerImpl, 3504, 0);
            ComposeHelpers.endLayout(composerImpl, false, true, false, false);
        }
        return Unit.INSTANCE;
    }
}
