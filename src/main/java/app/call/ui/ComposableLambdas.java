package app.call.ui;

public abstract class ComposableLambdas {
    public static final composition.ComposableBlock lambdaFirst = new composition.ComposableBlock(-1821635480, ContentLambda.ZERO, false);
    public static final composition.ComposableBlock lambdaSecond = new composition.ComposableBlock(-450317770, ContentLambda.ONE, false);
    public static final composition.ComposableBlock lambdaThird = new composition.ComposableBlock(-423491105, ContentLambda.TWO, false);
}
