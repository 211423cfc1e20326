/*
 * Holds the reject and accept buttons as ComposableBlock values, built once during static
 * initialisation around the shared ActionButtonLambda singletons, each with its own fixed key.
 */
package app.call;

import composition.ComposableBlock;

public abstract class CallComposables {
    public static final ComposableBlock rejectButton;
    public static final ComposableBlock acceptButton;

    static {
        rejectButton = new ComposableBlock(-2079340356, ActionButtonLambda.REJECT, false);
        acceptButton = new ComposableBlock(1477020595, ActionButtonLambda.ACCEPT, false);
    }
}
