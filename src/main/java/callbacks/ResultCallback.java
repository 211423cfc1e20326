/*
 * The app's permission-result callback: MainActivity registers new ResultCallback(10) for its
 * permission request, and the answer is handed to accept.
 */
package callbacks;

import java.util.function.Consumer;

public final class ResultCallback implements Consumer<Object> {
    public final int variant;

    public ResultCallback(int variant) {
        this.variant = variant;
    }

    /**
     * Variant 10, the only one the app makes, does nothing: the app asks for permissions and goes
     * on whatever the answer.
     */
    @Override
    public void accept(Object output) {
    }
}
