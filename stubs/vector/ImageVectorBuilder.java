// Stand-in for Jetpack Compose: builds an ImageVector; the paths are not kept (icons draw as solid shapes).
package vector;

import java.util.List;

import graphics.SolidColor;

public final class ImageVectorBuilder {
    /** The arguments are accepted and not used. */
    public ImageVectorBuilder(String name, float defaultWidth, float defaultHeight, float viewportWidth,
            float viewportHeight, long tint, int blendMode, boolean autoMirror, int defaults) {
    }

    public static ImageVectorBuilder addPath(ImageVectorBuilder builder, List nodes, SolidColor fill) {
        return builder;
    }

    public ImageVector build() {
        return new ImageVector();
    }
}
