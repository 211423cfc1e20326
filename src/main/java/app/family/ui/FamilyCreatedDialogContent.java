/*
 * Supplies the title of the family-created dialog as a shared two-argument callback that takes a
 * composer and a change-flag integer, and either returns early or passes the fixed title text to
 * l2_2.b.
 */
package app.family.ui;

import b0.q_2;

import z.l2_2;

public final class FamilyCreatedDialogContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    /**
     * Arity 2 matches the two arguments that invoke casts.
     */
    public static final FamilyCreatedDialogContent INSTANCE = new FamilyCreatedDialogContent(2);

    public FamilyCreatedDialogContent(int arity) {
        super(arity);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        b0.m_2 composer = (b0.m_2) obj;
        if ((((Number) obj2).intValue() & 11) == 2) {
            q_2 composerImpl = (q_2) composer;
            if (composerImpl.B()) {
                composerImpl.P();
                return kotlin.Unit.INSTANCE;
            }
        }
        l2_2.b("家庭已创建", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        return kotlin.Unit.INSTANCE;
    }
}
