/*
 * Base view callback with a no-op gesture-exclusion hook that subclasses override, plus static
 * helpers for triangle area and a 2x2 determinant.
 */
package app.popup;

import android.view.View;

import hooks.ViewCallback;

import options.OptionDefaults;
import options.OptionMode;
import options.OptionSet;

public class ViewHook implements ViewCallback {

    public ViewHook() {
        new OptionDefaults();
        OptionSet optionSet = new OptionSet();
        optionSet.primary = OptionMode.PRIMARY;
        optionSet.secondary = OptionMode.SECONDARY;
        optionSet.flags = 0;
    }

    // area of the triangle given as x0, y0, x1, y1, x2, y2
    public static float triangleArea(float[] points) {
        float x0 = points[0];
        float y0 = points[1];
        float x1 = points[2];
        float y1 = points[3];
        float x2 = points[4];
        float y2 = points[5];
        // Shoelace formula halved, then made positive; for (0,0), (4,0), (0,3) only x1*y2 = 12
        // survives, giving 6.
        float area = ((x1 * y2) + ((y0 * x2) + (x0 * y1)) - (y1 * x2) - (y0 * x1) - (x0 * y2)) * 0.5f;
        return area < 0.0f ? -area : area;
    }

    /**
     * Determinant of the matrix with rows (a, b) and (c, d).
     */
    public static float determinant(float a, float b, float c, float d) {
        return (a * d) - (b * c);
    }

    /**
     * Does nothing here; GestureExclusionHook supplies the real behavior.
     */
    public void applyGestureExclusion(View v, int width, int height) {
    }

    public ViewHook(int unused) {
    }
}
