// Stand-in for Jetpack Compose: padding modifiers (dp).
package layout;

import ui.Modifier;

public final class Paddings {
    private Paddings() {
    }

    public static Modifier padding(Modifier modifier, float all) {
        return padding(modifier, all, all);
    }

    public static Modifier padding(Modifier modifier, float horizontal, float vertical) {
        return Modifier.chain(modifier, new Modifier.Element(Modifier.PADDING, horizontal, vertical, null, null));
    }

    /** Bit 0 of defaults: horizontal is 0; bit 1: vertical is 0. */
    public static Modifier padding(Modifier modifier, float horizontal, float vertical, int defaults) {
        return padding(modifier, (defaults & 1) != 0 ? 0f : horizontal, (defaults & 2) != 0 ? 0f : vertical);
    }
}
