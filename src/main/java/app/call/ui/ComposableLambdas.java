package app.call.ui;

public abstract class ComposableLambdas {
    public static final j0.c_2 lambdaFirst = new j0.c_2(-1821635480, ContentLambda.ZERO, false);
    public static final j0.c_2 lambdaSecond = new j0.c_2(-450317770, ContentLambda.ONE, false);
    public static final j0.c_2 lambdaThird = new j0.c_2(-423491105, ContentLambda.TWO, false);
}
