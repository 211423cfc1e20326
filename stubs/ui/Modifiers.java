// Stand-in for Jetpack Compose: background, clip and clickable modifiers.
package ui;

import graphics.Brush;
import graphics.Shape;
import kotlin.jvm.functions.Function0;

public final class Modifiers {
    private Modifiers() {
    }

    public static Modifier background(Modifier modifier, Brush brush) {
        return Modifier.chain(modifier, new Modifier.Element(Modifier.BACKGROUND, 0f, 0f, brush, null));
    }

    public static Modifier background(Modifier modifier, long color, Shape shape) {
        return Modifier.chain(modifier, new Modifier.Element(Modifier.BACKGROUND, 0f, 0f, color, shape));
    }

    /** Rounds the background drawn on the same view. */
    public static Modifier clip(Modifier modifier, Shape shape) {
        return Modifier.chain(modifier, new Modifier.Element(Modifier.CLIP, 0f, 0f, null, shape));
    }

    /** Bit 0 of defaults set means enabled takes its default (true). */
    public static Modifier clickable(Modifier modifier, boolean enabled, Function0 onClick, int defaults) {
        if ((defaults & 1) == 0 && !enabled) {
            return modifier != null ? modifier : Modifier.Companion;
        }
        return Modifier.chain(modifier, new Modifier.Element(Modifier.CLICKABLE, 0f, 0f, onClick, null));
    }
}
