// Stand-in for Jetpack Compose: a vector icon; only its name and size are used (icons draw as solid shapes).
package vector;

import java.util.List;

public final class ImageVector {
    public final String name;
    public final float defaultWidth;
    public final float defaultHeight;
    /** One entry per path: the PathBuilder node list. */
    public final List paths;

    public ImageVector(String name, float defaultWidth, float defaultHeight, List paths) {
        this.name = name;
        this.defaultWidth = defaultWidth;
        this.defaultHeight = defaultHeight;
        this.paths = paths;
    }

    @Override
    public String toString() {
        return "ImageVector(" + name + ")";
    }
}
