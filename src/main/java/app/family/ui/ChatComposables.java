/*
 * Holds the two shared content callbacks, each wrapped once in ComposableBlock with its own fixed key.
 */
package app.family.ui;

import composition.ComposableBlock;

public abstract class ChatComposables {
    public static final ComposableBlock acknowledgeLambda = new ComposableBlock(348886275, AcknowledgeButtonContent.INSTANCE, false);
    public static final ComposableBlock familyCreatedLambda = new ComposableBlock(493736650, FamilyCreatedDialogContent.INSTANCE, false);
}
