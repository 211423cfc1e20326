package app.call.ui;

import app.call.RtcEngine;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import runtime.ChangedFlags;
import runtime.Composer;
import ui.Modifier;

public final class CallControlsContent extends Lambda implements Function2 {
    public final RtcEngine engine;
    public final boolean remote;
    public final boolean mirror;
    public final int flags;
    public final int defaults;
    public final Modifier modifier;

    public CallControlsContent(RtcEngine engine, boolean remote, boolean mirror, Modifier modifier, int flags, int defaults) {
        super(2);
        this.engine = engine;
        this.remote = remote;
        this.mirror = mirror;
        this.flags = flags;
        this.modifier = modifier;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        int updatedFlags = ChangedFlags.update(this.flags | 1);
        // remote and mirror are passed as two separate flags in the same order the constructor
        // received them. Only the first flag word is rewritten, with bit 1 added and passed
        // through ChangedFlags.update. The second word passes through unchanged.
        AppUtils.VideoPanel(this.engine, this.remote, this.mirror, this.modifier, composer, updatedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
