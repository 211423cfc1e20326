/*
 * Supplies the title of the family-created dialog as a shared two-argument callback that takes a
 * composer and a change-flag integer, and either returns early or passes the fixed title text to
 * Texts.text.
 */
package app.family.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import material.Texts;

import runtime.Composer;
import runtime.ComposerImpl;

public final class FamilyCreatedDialogContent extends Lambda implements Function2 {
    /**
     * Arity 2 matches the two arguments that invoke casts.
     */
    public static final FamilyCreatedDialogContent INSTANCE = new FamilyCreatedDialogContent(2);

    public FamilyCreatedDialogContent(int arity) {
        super(arity);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        if ((((Number) changedObject).intValue() & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        Texts.text("家庭已创建", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        return Unit.INSTANCE;
    }
}
