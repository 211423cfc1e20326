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
        composerImpl.emit(new View(composerImpl.getContext()), modifier);
    }
}
