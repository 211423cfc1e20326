/*
 * Draws text built around a family code, chosen by variant. Variant 0 writes a sentence asking the
 * user to tell family members the code so they can join by entering it. Variant 1 shows the bare
 * code with color Color.WHITE, size 13 sp and a modifier from Paddings.padding(Modifier.Companion, 20, 10), and any other
 * value shows it in AppColors.Muted at 14 sp. Each variant first checks the change flags and
 * returns early through composerImpl.skipToGroupEnd() when composerImpl.getSkipping() holds.
 */
package app.family.ui;

import graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import layout.Paddings;

import material.Texts;

import runtime.Composer;
import runtime.ComposerImpl;

import theme.AppColors;

import ui.Modifier;

import units.TextUnits;

public final class FamilyCodeHint extends Lambda implements Function2 {
    public final int variant;
    /**
     * Captured at construction; FamilyChatScreen passes the session value here for variant 0.
     */
    public final String familyCode;

    public FamilyCodeHint(String familyCode, int variant) {
        super(2);
        this.variant = variant;
        this.familyCode = familyCode;
    }

    public final void render(Composer composer, int changed) {
        switch (variant) {
            case 0:
                if ((changed & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                // The code sits between two fixed phrases, so a code ABC12 appears in the middle
                // of the sentence.
                Texts.text("把家庭码 " + this.familyCode + " 告诉家人，他们输入后即可加入。",
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                        131070);
                return;
            case 1:
                {
                    if ((changed & 11) == 2) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return;
                        }
                    }
                    long color = Color.WHITE;
                    long fontSize = TextUnits.sp(13);
                    Modifier modifier = Paddings.padding(Modifier.Companion, 20, 10);
                    // This call also passes the modifier, color and size, so its integer arguments
                    // differ from those of variant 0.
                    Texts.text(this.familyCode, modifier, color, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                            3504, 0, 131056);
                    return;
                }
            default:
                if ((changed & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                Texts.text(this.familyCode, null, AppColors.Muted, TextUnits.sp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 3072, 0, 131058);
                return;
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0:
                render((Composer) composerObject, ((Number) changedObject).intValue());
                return unit;
            case 1:
                render((Composer) composerObject, ((Number) changedObject).intValue());
                return unit;
            default:
                render((Composer) composerObject, ((Number) changedObject).intValue());
                return unit;
        }
    }
}
