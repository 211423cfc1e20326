/*
 * Holds the two shared content callbacks, each wrapped once in j0.c_2 with its own fixed key.
 */
package app.family.ui;

public abstract class ChatComposables {
    public static final composition.ComposableBlock acknowledgeLambda = new composition.ComposableBlock(348886275, AcknowledgeButtonContent.INSTANCE, false);
    public static final composition.ComposableBlock familyCreatedLambda = new composition.ComposableBlock(493736650, FamilyCreatedDialogContent.INSTANCE, false);
}
