/*
 * Supplies the body of a text button as a shared three-argument callback. It takes a row scope, a
 * composer and a change-flag integer, and either returns early or passes the fixed acknowledge
 * label to Texts.text.
 */
package app.family.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import layout.RowScope;

import material.Texts;

import runtime.Composer;
import runtime.ComposerImpl;

public final class AcknowledgeButtonContent extends Lambda implements Function3 {
    /**
     * Built with arity 3 to match the three arguments that invoke casts; ChatComposables wraps this
     * instance.
     */
    public static final AcknowledgeButtonContent INSTANCE = new AcknowledgeButtonContent(3);

    public AcknowledgeButtonContent(int arity) {
        super(arity);
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scopeObject, Object composerObject, Object changedObject) {
        RowScope rowScope = (RowScope) scopeObject;
        Composer composer = (Composer) composerObject;
        int changed = ((Number) changedObject).intValue();
        Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
        // Skip recomposition when nothing changed
        if ((changed & 81) == 16) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        Texts.text("知道了", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        return Unit.INSTANCE;
    }
}
