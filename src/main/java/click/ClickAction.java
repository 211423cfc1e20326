/*
 * The family-code chip's click: copies the code to the clipboard and reports it.
 */
package click;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import platform.PlatformHelper;

/**
 * Built with the helper, the code and a callback; each invoke copies first and reports second.
 */
public final class ClickAction extends Lambda implements Function0 {
    public final PlatformHelper platform;
    public final String text;
    public final Function1 onCopied;
    public final int variant;

    public ClickAction(PlatformHelper platform, String text, Function1 onCopied, int variant) {
        super(0);
        this.platform = platform;
        this.text = text;
        this.onCopied = onCopied;
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        // Copies through PlatformHelper.copyText under the clip label 家庭码; if no clipboard service
        // is found, the copy is skipped without any error.
        platform.copyText("家庭码", text);
        // onCopied gets the same text after the copy attempt, whether or not a clipboard was
        // found.
        onCopied.invoke(text);
        return Unit.INSTANCE;
    }
}
