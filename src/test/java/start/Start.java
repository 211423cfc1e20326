package start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The README's start command: runs {@link AppRunner} (the app under Robolectric) with JUnit and
 * exits. Actions come from -Dstart.args="..." or from the arguments.
 */
public final class Start {
    private Start() {
    }

    public static void main(String[] args) {
        if (args.length > 0 && System.getProperty("start.args") == null) {
            System.setProperty("start.args", String.join(" ", args));
        }
        Result result = new JUnitCore().run(AppRunner.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // The sandbox leaves non-daemon threads behind.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
