// Stand-in for the view holder that AndroidX WindowCompat.getInsetsController makes on API 30+.
package insets;

import android.view.View;

public final class ViewController {
    public View view;

    public ViewController(View view) {
        this.view = view;
    }
}
