// Stand-in for Jetpack Compose: size and fill modifiers (sizes in dp).
package layout;

import ui.Modifier;

public final class Sizes {
    public static final Modifier FILL_MAX_WIDTH = fillMaxWidth(Modifier.Companion);
    public static final Modifier FILL_MAX_SIZE = fillMaxSize(Modifier.Companion);

    private Sizes() {
    }

    public static Modifier size(Modifier modifier, float dp) {
        return height(width(modifier, dp), dp);
    }

    public static Modifier width(Modifier modifier, float dp) {
        return Modifier.chain(modifier, new Modifier.Element(Modifier.WIDTH, dp, 0f, null, null));
    }

    public static Modifier height(Modifier modifier, float dp) {
        return Modifier.chain(modifier, new Modifier.Element(Modifier.HEIGHT, dp, 0f, null, null));
    }

    public static Modifier fillMaxWidth(Modifier modifier) {
        return Modifier.chain(modifier, new Modifier.Element(Modifier.FILL_WIDTH, 0f, 0f, null, null));
    }

    /**
     * Fill-max-size is two elements here, width then height, where Compose adds a single fill
     * element for both axes.
     */
    public static Modifier fillMaxSize(Modifier modifier) {
        Modifier wide = fillMaxWidth(modifier);
        return Modifier.chain(wide, new Modifier.Element(Modifier.FILL_HEIGHT, 0f, 0f, null, null));
    }
}
