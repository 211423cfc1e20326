/*
 * Shares three ready-made composable blocks, each wrapping one of the ContentLambda instances
 * ZERO, ONE and TWO under its own fixed key.
 */
package app.call.ui;

import composition.ComposableBlock;

public abstract class ComposableLambdas {
    public static final ComposableBlock emptyLambda = new ComposableBlock(-1821635480, ContentLambda.ZERO, false);
    public static final ComposableBlock onlineDotLambda = new ComposableBlock(-450317770, ContentLambda.ONE, false);
    public static final ComposableBlock chevronLambda = new ComposableBlock(-423491105, ContentLambda.TWO, false);
}
