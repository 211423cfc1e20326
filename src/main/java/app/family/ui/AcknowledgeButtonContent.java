/*
 * Supplies the body of a text button as a shared three-argument callback. It takes a row scope, a
 * composer and a change-flag integer, and either returns early or passes the fixed acknowledge
 * label to l2_2.b.
 */
package app.family.ui;

import app.call.ui.FamilyUiUtils;

import b0.q_2;

import p.q0_2;

import z.l2_2;

public final class AcknowledgeButtonContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    /**
     * Built with arity 3 to match the three arguments that g casts; ChatComposables wraps this
     * instance.
     */
    public static final AcknowledgeButtonContent INSTANCE = new AcknowledgeButtonContent(3);

    public AcknowledgeButtonContent(int arity) {
        super(arity);
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        q0_2 rowScope = (q0_2) obj;
        b0.m_2 composer = (b0.m_2) obj2;
        int intValue = ((Number) obj3).intValue();
        FamilyUiUtils.checkParameterNotNull("$this$TextButton", rowScope);
        // Skip recomposition when nothing changed
        if ((intValue & 81) == 16) {
            q_2 composerImpl = (q_2) composer;
            if (composerImpl.B()) {
                composerImpl.P();
                return kotlin.Unit.INSTANCE;
            }
        }
        l2_2.b("知道了", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        return kotlin.Unit.INSTANCE;
    }
}
