/*
 * Draws the incoming-call screen as a Compose function: a column over a three-stop gradient
 * holding the call-type title, a shaped Surfaces.surface box whose content is a CallScreenLambda for isVideo,
 * the caller's name, a fixed invitation line, and a row with the reject and accept buttons.
 * Per-parameter change flags are gathered into dirty so that the whole body can be skipped when
 * none of them differ. The column and the row are emitted with the same node-setup sequence. The
 * row reuses the node factory, the setters and the applier check that were computed for the
 * column. A restart lambda holding the original arguments is stored on the scope at the end.
 */
package app.call;

import composition.ComposableBlock;

import font.FontWeights;

import geometry.Offsets;

import graphics.Color;
import graphics.LinearGradient;
import graphics.Shape;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import layout.Arrangement;
import layout.ColumnLayout;
import layout.ColumnScope;
import layout.Paddings;
import layout.RowLayout;
import layout.Sizes;
import layout.Spacers;

import material.Buttons;
import material.ComposeHelpers;
import material.Surfaces;
import material.Texts;

import measure.MeasurePolicy;

import node.NodeFactory;
import node.NodeSetter;
import node.UiNodeOps;

import runtime.Applier;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.CompositionLocalMap;
import runtime.RecomposeScope;
import runtime.SkippableUpdater;

import shape.RoundedCorners;

import ui.Alignment;
import ui.Modifier;
import ui.Modifiers;

import units.TextUnits;

public abstract class CallInviteContent {
   /**
    * Built from the same colour constant as the first gradient stop in InviteContent.
    */
   public static final long accentColor;

   static {
      accentColor = Color.argb(4278698336L);
   }

   public static final void InviteContent(String name, boolean isVideo, Function0 onAccept, Function0 onReject, Composer composer, int changed) {
      ComposerImpl composerImpl = (ComposerImpl)composer;
      composerImpl.startRestartGroup(1763967712);
      int dirty;
      // Bits 1-3 of changed (mask 14) belong to name. Only when the caller left them zero is name
      // checked here: dirty gets 4 if composerImpl.changed returns true and 2 otherwise. Each later
      // parameter uses the same scheme three bits higher: isVideo 32/16, onAccept 256/128,
      // onReject 2048/1024.
      if ((changed & 14) == 0) {
         dirty = 2;
         if (composerImpl.changed(name)) {
            dirty = 4;
         }

         dirty = changed | dirty;
      } else {
         dirty = changed;
      }

      int flag;
      if ((changed & 112) == 0) {
         if (composerImpl.changed(isVideo)) {
            flag = 32;
         } else {
            flag = 16;
         }

         dirty |= flag;
      }

      if ((changed & 896) == 0) {
         if (composerImpl.changedInstance(onAccept)) {
            flag = 256;
         } else {
            flag = 128;
         }

         dirty |= flag;
      }

      if ((changed & 7168) == 0) {
         if (composerImpl.changedInstance(onReject)) {
            flag = 2048;
         } else {
            flag = 1024;
         }

         dirty |= flag;
      }

      // Nothing changed and the composer may skip: reuse the previous composition.
      if ((dirty & 5851) == 1170 && composerImpl.getSkipping()) {
         // This branch is taken when dirty has 2, 16, 128 and 1024 set (2+16+128+1024 = 1170) and
         // has bit 0 and bits 8, 64, 512 and 4096 clear. In other words, every parameter took the
         // false branch above, or the caller passed those same bits.
         composerImpl.skipToGroupEnd();
      } else {
         String title;
         // The title is one of two fixed strings, chosen only by isVideo.
         if (isVideo) {
            title = "视频通话来电";
         } else {
            title = "语音通话来电";
         }

         // Vertical background gradient built from three colours.
         Color[] colors = new Color[3];
         colors[0] = new Color(Color.argb(4278698336L));
         colors[1] = new Color(Color.argb(4278955634L));
         colors[2] = new Color(Color.argb(4281231536L));
         List colorList = CollectionsKt.listOf(colors);
         long gradientStart = Offsets.ZERO;
         long gradientEnd = Offsets.INFINITE;
         LinearGradient gradient = new LinearGradient(colorList, null, gradientStart, gradientEnd, 0);
         Modifier.Companion modifier = Modifier.Companion;
         Modifier columnModifier = Paddings.padding(Modifiers.background(Sizes.FILL_MAX_SIZE, gradient), 32.0F, 64.0F);
         Alignment.Horizontal horizontalAlignment = Alignment.CENTER_HORIZONTALLY;
         composerImpl.startReplaceableGroup(-483455358);
         MeasurePolicy columnPolicy = ColumnLayout.rememberColumnMeasurePolicy(Arrangement.TOP, horizontalAlignment, composerImpl);
         composerImpl.startReplaceableGroup(-1323940314);
         int columnHash = composerImpl.compoundKeyHash;
         CompositionLocalMap columnLocals = composerImpl.currentCompositionLocalMap();
         NodeFactory nodeFactory = UiNodeOps.CONSTRUCTOR;
         ComposableBlock columnContent = ComposeHelpers.materializerOf(columnModifier);
         // The applier check is computed once and reused for the row. When it fails, ComposeHelpers.invalidApplier()
         // runs and the method exits by throwing, so no node is emitted.
         boolean validApplier = composerImpl.applier instanceof Applier;
         if (!validApplier) {
            ComposeHelpers.invalidApplier();
            throw null;
         } else {
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
               composerImpl.createNode(nodeFactory);
            } else {
               composerImpl.useNode();
            }

            NodeSetter setMeasurePolicy = UiNodeOps.SET_MEASURE_POLICY;
            ComposeHelpers.setNode(composerImpl, columnPolicy, setMeasurePolicy);
            NodeSetter setLocals = UiNodeOps.SET_COMPOSITION_LOCAL_MAP;
            ComposeHelpers.setNode(composerImpl, columnLocals, setLocals);
            NodeSetter setCompositeHash = UiNodeOps.SET_COMPOSITE_KEY_HASH;
            // The composite hash is written only when composerImpl.inserting is set or rememberedValue() differs from
            // columnHash, so an equal hash is not rewritten.
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), columnHash)) {
               ComposeHelpers.applyCompositeKeyHash(columnHash, composerImpl, columnHash, setCompositeHash);
            }

            ComposeHelpers.materialize(0, columnContent, new SkippableUpdater(composerImpl), composerImpl, 2058660585);
            Spacers.spacer(Sizes.height(modifier, 48.0F), composerImpl);
            long white = Color.WHITE;
            Texts.text(title, null, Color.withAlpha(white, 0.85F), TextUnits.sp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 3456, 0, 131058);
            Spacers.spacer(Sizes.height(modifier, 52.0F), composerImpl);
            Shape avatarShape = RoundedCorners.rounded(28);
            long avatarBackground = Color.withAlpha(white, 0.2F);
            Surfaces.surface(Sizes.size(modifier, 100.0F), avatarShape, avatarBackground, 0.0F, 0.0F, ComposeHelpers.composableLambda(composerImpl, 2025003377, new CallScreenLambda(isVideo)), composerImpl, 12583302, 120);
            Spacers.spacer(Sizes.height(modifier, 20.0F), composerImpl);
            // dirty & 14 hands name's own change bits to the text call, so that call's skipping
            // follows the same flags.
            Texts.text(name, null, white, TextUnits.sp(26), null, FontWeights.BOLD, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, dirty & 14 | 200064, 0, 131026);
            Spacers.spacer(Sizes.height(modifier, 6.0F), composerImpl);
            Texts.text("邀请你加入通话", null, Color.withAlpha(white, 0.8F), TextUnits.sp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 3462, 0, 131058);
            Spacers.spacer(ColumnScope.weight(modifier), composerImpl);

            // Row holding the reject and accept buttons.
            Modifier rowModifier = Sizes.FILL_MAX_WIDTH;
            Arrangement.Horizontal horizontalArrangement = Arrangement.SPACE_EVENLY;
            Alignment.Vertical verticalAlignment = Alignment.CENTER_VERTICALLY;
            composerImpl.startReplaceableGroup(693286680);
            // The row repeats the column's setup with its own policy, hash, locals and content,
            // but with the shared factory and setters.
            MeasurePolicy rowPolicy = RowLayout.rememberRowMeasurePolicy(horizontalArrangement, verticalAlignment, composerImpl);
            composerImpl.startReplaceableGroup(-1323940314);
            int rowHash = composerImpl.compoundKeyHash;
            CompositionLocalMap rowLocals = composerImpl.currentCompositionLocalMap();
            ComposableBlock rowContent = ComposeHelpers.materializerOf(rowModifier);
            if (!validApplier) {
               ComposeHelpers.invalidApplier();
               throw null;
            } else {
               composerImpl.startReusableNode();
               if (composerImpl.inserting) {
                  composerImpl.createNode(nodeFactory);
               } else {
                  composerImpl.useNode();
               }

               ComposeHelpers.setNode(composerImpl, rowPolicy, setMeasurePolicy);
               ComposeHelpers.setNode(composerImpl, rowLocals, setLocals);
               if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), rowHash)) {
                  ComposeHelpers.applyCompositeKeyHash(rowHash, composerImpl, rowHash, setCompositeHash);
               }

               ComposeHelpers.materialize(0, rowContent, new SkippableUpdater(composerImpl), composerImpl, 2058660585);
               Shape buttonShape = RoundedCorners.CIRCLE;
               long translucentBlack = Color.argb(1191182336);
               float buttonSize = 66;
               // dirty >> 9 & 14 shifts onReject's bits 10-12 down into bits 1-3, the
               // first-parameter slot; for example 2048 >> 9 = 4. The accept button shifts by 6
               // instead, which moves onAccept's bits 7-9 into the same slot.
               Buttons.floatingActionButton(onReject, Sizes.size(modifier, buttonSize), buttonShape, translucentBlack, 0L, null, null, CallComposables.rejectButton, composerImpl, dirty >> 9 & 14 | 12586032, 112);
               Buttons.floatingActionButton(onAccept, Sizes.size(modifier, buttonSize), buttonShape, white, 0L, null, null, CallComposables.acceptButton, composerImpl, dirty >> 6 & 14 | 12586032, 112);
               ComposeHelpers.endLayout(composerImpl, false, true, false, false);
               ComposeHelpers.endLayout(composerImpl, false, true, false, false);
            }
         }
      }

      // This runs whether or not the body was skipped. It stores a new IncomingCallContentLambda
      // carrying the original changed value rather than dirty.
      RecomposeScope scope = composerImpl.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new IncomingCallContentLambda(name, isVideo, onAccept, onReject, changed));
      }

   }
}
