// Stand-in for Jetpack Compose: Modifier, a chain of elements applied to an Android View.
package ui;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import graphics.Brush;
import graphics.Shape;
import kotlin.jvm.functions.Function0;
import material.Surfaces;

/**
 * An immutable chain of elements. Size, fill, padding, background, clip (rounds the background),
 * clickable and weight change the view; nothing else is modelled. The first size given for an axis
 * wins; padding before the first background becomes a margin, padding after it (or with no
 * background) the view's padding.
 */
public class Modifier {
    /** The empty modifier. */
    public static final Companion Companion = new Companion();

    public static final int WIDTH = 0;
    public static final int HEIGHT = 1;
    public static final int FILL_WIDTH = 2;
    public static final int FILL_HEIGHT = 3;
    public static final int PADDING = 4;
    public static final int BACKGROUND = 5;
    public static final int CLIP = 6;
    public static final int CLICKABLE = 7;
    public static final int WEIGHT = 8;

    private final Element[] elements;

    Modifier(Element[] elements) {
        this.elements = elements;
    }

    /** The empty modifier's type; {@code Modifier.Companion} is also its only instance. */
    public static final class Companion extends Modifier {
        private Companion() {
            super(new Element[0]);
        }
    }

    /** One element: x and y are dp values (or the weight), value a colour, brush or callback. */
    public static final class Element {
        public final int kind;
        public final float x;
        public final float y;
        public final Object value;
        public final Shape shape;

        public Element(int kind, float x, float y, Object value, Shape shape) {
            this.kind = kind;
            this.x = x;
            this.y = y;
            this.value = value;
            this.shape = shape;
        }
    }

    /** The modifier (null meaning empty) followed by one more element. */
    public static Modifier chain(Modifier modifier, Element element) {
        Element[] before = modifier != null ? modifier.elements : new Element[0];
        Element[] after = new Element[before.length + 1];
        System.arraycopy(before, 0, after, 0, before.length);
        after[before.length] = element;
        return new Modifier(after);
    }

    /**
     * Applies padding, background and click handling to the view and returns its layout params
     * for the parent. The view's current layout params give the default size.
     */
    public ViewGroup.LayoutParams apply(View view, ViewGroup parent, int childGravity, boolean fillChildren) {
        float density = view.getResources().getDisplayMetrics().density;
        ViewGroup.LayoutParams old = view.getLayoutParams();
        int width = old != null ? old.width : ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = old != null ? old.height : ViewGroup.LayoutParams.WRAP_CONTENT;
        boolean widthSet = false;
        boolean heightSet = false;
        boolean hasPadding = false;
        boolean seenBackground = false;
        float outerH = 0f;
        float outerV = 0f;
        float innerH = 0f;
        float innerV = 0f;
        float weight = 0f;
        Object background = null;
        Shape backgroundShape = null;
        Shape clip = null;
        Function0 onClick = null;
        for (Element e : elements) {
            switch (e.kind) {
                case WIDTH:
                    if (!widthSet) {
                        width = Math.round(e.x * density);
                        widthSet = true;
                    }
                    break;
                case HEIGHT:
                    if (!heightSet) {
                        height = Math.round(e.x * density);
                        heightSet = true;
                    }
                    break;
                case FILL_WIDTH:
                    if (!widthSet) {
                        width = ViewGroup.LayoutParams.MATCH_PARENT;
                        widthSet = true;
                    }
                    break;
                case FILL_HEIGHT:
                    if (!heightSet) {
                        height = ViewGroup.LayoutParams.MATCH_PARENT;
                        heightSet = true;
                    }
                    break;
                case PADDING:
                    hasPadding = true;
                    if (seenBackground) {
                        innerH += e.x;
                        innerV += e.y;
                    } else {
                        outerH += e.x;
                        outerV += e.y;
                    }
                    break;
                case BACKGROUND:
                    seenBackground = true;
                    // A later background replaces an earlier one here, whereas Compose draws every
                    // background in the chain.
                    background = e.value;
                    backgroundShape = e.shape;
                    break;
                case CLIP:
                    // Clip here only picks the shape of the background drawable, whereas Compose's
                    // clip clips all drawn content of the element to the shape.
                    clip = e.shape;
                    break;
                case CLICKABLE:
                    onClick = (Function0) e.value;
                    break;
                case WEIGHT:
                    weight = e.x;
                    break;
                default:
                    break;
            }
        }
        if (!seenBackground) {
            innerH += outerH;
            innerV += outerV;
            outerH = 0f;
            outerV = 0f;
        }
        if (hasPadding) {
            int h = Math.round(innerH * density);
            int v = Math.round(innerV * density);
            view.setPadding(h, v, h, v);
        }
        if (background != null) {
            GradientDrawable drawable = Surfaces.shaped(background instanceof Brush ? 0L : (Long) background,
                    clip != null ? clip : backgroundShape, density);
            if (background instanceof Brush) {
                ((Brush) background).fill(drawable);
            }
            view.setBackground(drawable);
        }
        if (onClick != null) {
            Function0 action = onClick;
            // Only a click listener is set, whereas Compose's clickable also adds a ripple
            // indication and accessibility semantics.
            view.setOnClickListener(v -> action.invoke());
        }
        if (fillChildren) {
            if (width == ViewGroup.LayoutParams.WRAP_CONTENT) {
                width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            if (height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
        }
        ViewGroup.MarginLayoutParams params;
        if (parent instanceof LinearLayout) {
            if (weight > 0f) {
                if (((LinearLayout) parent).getOrientation() == LinearLayout.VERTICAL) {
                    height = 0;
                } else {
                    width = 0;
                }
            }
            params = new LinearLayout.LayoutParams(width, height, weight);
        } else if (parent instanceof FrameLayout) {
            FrameLayout.LayoutParams frame = new FrameLayout.LayoutParams(width, height);
            if (childGravity != -1) {
                frame.gravity = childGravity;
            }
            params = frame;
        } else {
            params = new ViewGroup.MarginLayoutParams(width, height);
        }
        int marginH = Math.round(outerH * density);
        int marginV = Math.round(outerV * density);
        params.setMargins(marginH, marginV, marginH, marginV);
        return params;
    }
}
