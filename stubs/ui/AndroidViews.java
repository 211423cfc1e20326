// Stand-in for Jetpack Compose: AndroidView, which places a plain Android View in the composition.
package ui;

import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import runtime.Composer;
import runtime.ComposerImpl;

public final class AndroidViews {
    private AndroidViews() {
    }

    /**
     * The factory (Context to View) runs once per call site; the view is kept across
     * recompositions and update (View to Unit, may be null) runs on every pass.
     */
    public static void androidView(Function1 factory, Modifier modifier, Function1 update, Composer composer,
            int changed, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        Object previous = composerImpl.rememberedValue();
        View view;
        if (previous instanceof View) {
            view = (View) previous;
        } else {
            view = (View) factory.invoke(composerImpl.getContext());
            composerImpl.updateRememberedValue(view);
        }
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (update != null) {
            update.invoke(view);
        }
        composerImpl.emit(view, modifier);
    }
}
