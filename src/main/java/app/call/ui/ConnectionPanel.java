package app.call.ui;

import box.BoxLayout;
import click.ClickAction;
import composition.ComposableBlock;
import font.FontWeights;
import graphics.Color;
import graphics.Shapes;
import graphics.SolidColor;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import layout.Paddings;
import material.ComposeHelpers;
import material.Texts;
import measure.MeasurePolicy;
import node.NodeFactory;
import node.NodeSetter;
import node.UiNodeOps;
import path.PathBuilder;
import platform.PlatformHelper;
import runtime.Applier;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.CompositionLocalMap;
import runtime.SkippableUpdater;
import shape.RoundedCorners;
import theme.AppColors;
import ui.Alignment;
import ui.Modifier;
import ui.Modifiers;
import units.TextUnits;
import vector.ImageVector;
import vector.ImageVectorBuilder;

public final class ConnectionPanel extends Lambda implements Function2 {
    /**
     * 0 draws the family-code chip, and any other value draws both setting rows.
     */
    public final int variant;
    public final String familyCode;
    public final Function1 onCopied;
    public final PlatformHelper platformHelper;

    public ConnectionPanel(PlatformHelper platformHelper, String familyCode, Function1 onCopied, int variant) {
        super(2);
        this.variant = variant;
        this.platformHelper = platformHelper;
        this.familyCode = familyCode;
        this.onCopied = onCopied;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Unit unit = Unit.INSTANCE;
        int changed = ((Number) changedObject).intValue();
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerObject;
                // When the changed bits hold that exact pattern and the composer reports it is
                // skipping, the rest of the group is skipped and nothing is emitted again.
                if ((changed & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                // The modifier chain applies an 8-unit rounded clip, a primary-color background,
                // padding of 10 and 5, and a ClickAction built from the captured platform helper,
                // family code and callback.
                Modifier modifier = Modifiers.clickable(Paddings.padding(Modifiers.background(Modifiers.clip(Modifier.Companion, RoundedCorners.rounded(8)), AppColors.primary, Shapes.RECTANGLE), 10, 5), false, new ClickAction(this.platformHelper, this.familyCode, this.onCopied, 5), 7);
                ComposerImpl boxComposer = (ComposerImpl) composer;
                // Inlined Box layout holding the family code.
                boxComposer.startReplaceableGroup(733328855);
                MeasurePolicy measurePolicy = BoxLayout.rememberBoxMeasurePolicy(Alignment.TOP_START, false, boxComposer);
                boxComposer.startReplaceableGroup(-1323940314);
                int compoundKeyHash = boxComposer.compoundKeyHash;
                CompositionLocalMap localMap = boxComposer.currentCompositionLocalMap();
                NodeFactory constructor = UiNodeOps.CONSTRUCTOR;
                ComposableBlock skippableContent = ComposeHelpers.materializerOf(modifier);
                // Any applier other than Applier ends in invalidApplier, and the code never
                // continues past that point.
                if (!(boxComposer.applier instanceof Applier)) {
                    ComposeHelpers.invalidApplier();
                    throw null;
                }
                boxComposer.startReusableNode();
                // A new node is created only while inserting. On recomposition, the existing node
                // is reused and then updated with the measure policy and the local map.
                if (boxComposer.inserting) {
                    boxComposer.createNode(constructor);
                } else {
                    boxComposer.useNode();
                }
                ComposeHelpers.setNode(boxComposer, measurePolicy, UiNodeOps.SET_MEASURE_POLICY);
                ComposeHelpers.setNode(boxComposer, localMap, UiNodeOps.SET_COMPOSITION_LOCAL_MAP);
                NodeSetter setCompositeKeyHash = UiNodeOps.SET_COMPOSITE_KEY_HASH;
                // The composite key hash is written only on insert or when it differs from the
                // remembered value, which avoids writing it again when it is unchanged.
                if (boxComposer.inserting || !Intrinsics.areEqual(boxComposer.rememberedValue(), compoundKeyHash)) {
                    ComposeHelpers.applyCompositeKeyHash(compoundKeyHash, boxComposer, compoundKeyHash, setCompositeKeyHash);
                }
                ComposeHelpers.materialize(0, skippableContent, new SkippableUpdater(boxComposer), boxComposer, 2058660585);
                // The code is drawn in onPrimary at 17 sp with the emphasized font weight.
                Texts.text(this.familyCode, null, AppColors.onPrimary, TextUnits.sp(17), null, FontWeights.EMPHASIZED, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, boxComposer, 199680, 0, 131026);
                // This closes the groups and the node opened above for the box. Opening and
                // closing must stay balanced, or the composer's group structure breaks.
                ComposeHelpers.endLayout(boxComposer, false, true, false, false);
                return unit;
            default:
                Composer rowsComposer = (Composer) composerObject;
                if ((changed & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) rowsComposer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                // The nested content is wrapped by composableLambda with a fixed key, so that the
                // composer can track it across recompositions.
                FamilyUiUtils.SettingItem(FamilyUiUtils.familyCodeIcon(), AppColors.primary, AppColors.primaryContainer, "家庭码", "发给家人加入", false, null, ComposeHelpers.composableLambda(rowsComposer, 993975935, new ConnectionPanel(this.platformHelper, this.familyCode, this.onCopied, 0)), rowsComposer, 12610560, 96);
                ImageVector dnsIcon = AppUtils.dnsIcon;
                if (dnsIcon == null) {
                    // Builds the Filled.Dns icon once and caches it.
                    ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Dns", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    SolidColor fill = new SolidColor(Color.BLACK);
                    // The path has two rounded rectangles, each with a dot. Tracing the first one:
                    // the path moves from (20,13) to x 4, curves to (3,14), goes down to y 20, and
                    // closes at (21,14). This gives a box from x 3 to x 21 and y 13 to y 21 with
                    // corners of radius 1.
                    PathBuilder pathBuilder = new PathBuilder(3);
                    pathBuilder.moveTo(20.0F, 13.0F);
                    pathBuilder.horizontalLineTo(4.0F);
                    pathBuilder.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                    pathBuilder.verticalLineToRelative(6.0F);
                    pathBuilder.curveToRelative(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                    pathBuilder.horizontalLineToRelative(16.0F);
                    pathBuilder.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                    pathBuilder.verticalLineToRelative(-6.0F);
                    pathBuilder.curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                    pathBuilder.close();
                    // This is a circle of radius 2 centered at (7,17). The path starts at its
                    // bottom point and goes around through (5,17), (7,15) and (9,17).
                    pathBuilder.moveTo(7.0F, 19.0F);
                    pathBuilder.curveToRelative(-1.1F, 0.0F, -2.0F, -0.9F, -2.0F, -2.0F);
                    pathBuilder.reflectiveCurveToRelative(0.9F, -2.0F, 2.0F, -2.0F);
                    pathBuilder.reflectiveCurveToRelative(2.0F, 0.9F, 2.0F, 2.0F);
                    pathBuilder.reflectiveCurveToRelative(-0.9F, 2.0F, -2.0F, 2.0F);
                    pathBuilder.close();
                    // The second box has the same shape from y 3 to y 11. Its right side uses an
                    // absolute verticalLineTo(4.0F), where the first box used a relative move.
                    pathBuilder.moveTo(20.0F, 3.0F);
                    pathBuilder.horizontalLineTo(4.0F);
                    pathBuilder.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                    pathBuilder.verticalLineToRelative(6.0F);
                    pathBuilder.curveToRelative(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                    pathBuilder.horizontalLineToRelative(16.0F);
                    pathBuilder.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                    pathBuilder.verticalLineTo(4.0F);
                    pathBuilder.curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                    pathBuilder.close();
                    // This dot is centered at (7,7) with radius 2, in the upper box.
                    pathBuilder.moveTo(7.0F, 9.0F);
                    pathBuilder.curveToRelative(-1.1F, 0.0F, -2.0F, -0.9F, -2.0F, -2.0F);
                    pathBuilder.reflectiveCurveToRelative(0.9F, -2.0F, 2.0F, -2.0F);
                    pathBuilder.reflectiveCurveToRelative(2.0F, 0.9F, 2.0F, 2.0F);
                    pathBuilder.reflectiveCurveToRelative(-0.9F, 2.0F, -2.0F, 2.0F);
                    pathBuilder.close();
                    ImageVectorBuilder.addPath(builder, pathBuilder.nodes, fill);
                    dnsIcon = builder.build();
                    AppUtils.dnsIcon = dnsIcon;
                }
                // Unlike the first row, this row's content is a shared constant lambda, so it does
                // not depend on the captured family code.
                FamilyUiUtils.SettingItem(dnsIcon, AppColors.secondary, AppColors.secondaryContainer, "信令服务器", "wss://signaling.example/ws", false, null, ComposableLambdas.onlineDotLambda, rowsComposer, 12807168, 64);
                return unit;
        }
    }
}
