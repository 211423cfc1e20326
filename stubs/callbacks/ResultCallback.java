// Stand-in for the app's AndroidX ActivityResultCallback: what runs with a permission answer.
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
