// Stand-in for Jetpack Compose: Spacer, an empty view sized by its modifier.
package layout;

import android.view.View;

import runtime.Composer;
import runtime.ComposerImpl;
import ui.Modifier;

public final class Spacers {
    private Spacers() {
    }

    public static void spacer(Modifier modifier, Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        View space = new View(composerImpl.getContext()) {
            @Override
            protected void onMeasure(int widthSpec, int heightSpec) {
                // Only a size the modifier or a weight fixes counts; otherwise it takes no room.
                setMeasuredDimension(exact(widthSpec), exact(heightSpec));
            }
        };
        composerImpl.emit(space, modifier);
    }

    private static int exact(int spec) {
        return View.MeasureSpec.getMode(spec) == View.MeasureSpec.EXACTLY ? View.MeasureSpec.getSize(spec) : 0;
    }
}
