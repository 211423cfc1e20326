/*
 * Draws the call-type badge: a Box layout node centred with Alignments.CENTER that holds one
 * IconActionButton, a videocam icon for video calls and a phone icon otherwise, tinted ICON_TINT.
 * The node is emitted by hand through ComposerImpl, created on first composition and reused later,
 * and its measure policy, composition locals and compound key hash are pushed onto it through
 * LayoutNodeSetters.
 */
package app.call;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.call.ui.FamilyUiUtils;

import composition.ComposableBlock;

import graphics.ColorValues;

import layout.Boxes;

import material.Buttons;
import material.ComposeHelpers;

import measure.NodeMeasurePolicy;

import node.LayoutNodeSetters;
import node.NodeConstructor;
import node.NodeSetter;

import runtime.LocalValues;
import runtime.NodeUpdater;

import ui.Alignments;
import ui.BoxAlignment;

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
            BoxAlignment alignment = Alignments.CENTER;
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.startReplaceableGroup(733328855);
            Modifier.Companion modifier = Modifier.Companion;
            NodeMeasurePolicy measurePolicy = Boxes.measureBox(alignment, false, composerImpl);
            composerImpl.startReplaceableGroup(-1323940314);
            int keyHash = composerImpl.getCompoundKeyHash();
            LocalValues locals = composerImpl.getCurrentCompositionLocalMap();
            NodeConstructor constructor = LayoutNodeSetters.CONSTRUCTOR;
            ComposableBlock content = androidx.compose.ui.layout.a_2.i(modifier);
            // invalidApplier is called for any other applier, and the throw null means the code
            // below never runs with the wrong applier.
            if (!(composerImpl.getApplier() instanceof Applier)) {
                ComposeHelpers.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            // A new node is created only while inserting; on recomposition the existing node is
            // reused and only its properties are updated.
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeHelpers.setNode(composerImpl, measurePolicy, LayoutNodeSetters.SET_MEASURE);
            ComposeHelpers.setNode(composerImpl, locals, LayoutNodeSetters.SET_LOCALS);
            NodeSetter keyHashSetter = LayoutNodeSetters.SET_DENSITY;
            // The key hash is written only on insertion or when it differs from the remembered
            // value, so an unchanged hash causes no node update.
            if (composerImpl.getInserting() || !Objects.equals(composerImpl.rememberedValue(), keyHash)) {
                androidx.lifecycle.v_2.q(keyHash, composerImpl, keyHash, keyHashSetter);
            }
            androidx.lifecycle.v_2.r(0, content, new NodeUpdater(composerImpl), composerImpl, 2058660585);
            ImageVector icon;
            if (this.videoCall) {
                icon = FamilyUiUtils.getVideocamIcon();
            } else {
                icon = FamilyUiUtils.getCallIcon();
            }
            long tint = ColorValues.ICON_TINT;
            // No content description is passed, unlike the accept and reject buttons, which carry
            // labels.
            Buttons.IconActionButton(icon, null, androidx.compose.foundation.layout.c_2.e(modifier, 42), tint, composerImpl, 3504, 0);
            androidx.lifecycle.v_2.u(composerImpl, false, true, false, false);
        }
        return Unit.INSTANCE;
    }
}
