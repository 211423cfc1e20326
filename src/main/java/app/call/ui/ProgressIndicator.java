package app.call.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import runtime.ChangedFlags;
import runtime.Composer;
import vector.ImageVector;

public final class ProgressIndicator extends Lambda implements Function2 {
    public final boolean enabled;
    public final long endColor;
    public final int flags;
    public final int defaults;
    public final ImageVector icon;
    public final String label;
    public final Function0 onClick;
    public final float radius;
    public final long startColor;

    public ProgressIndicator(ImageVector icon, String label, Function0 onClick, boolean enabled, long startColor, long endColor, float radius, int flags, int defaults) {
        super(2);
        this.icon = icon;
        this.label = label;
        this.onClick = onClick;
        this.enabled = enabled;
        this.startColor = startColor;
        this.endColor = endColor;
        this.radius = radius;
        this.flags = flags;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        // The start and end colors and the radius are passed exactly as captured, so any
        // range check on the radius happens in ProgressButton. Only the first flag word is
        // rewritten: it has bit 1 ORed in and goes through ChangedFlags.update. The changed
        // argument unboxed above is never used.
        FamilyUiUtils.ProgressButton(this.icon, this.label, this.onClick, this.enabled, this.startColor, this.endColor, this.radius, composer, ChangedFlags.update(this.flags | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
