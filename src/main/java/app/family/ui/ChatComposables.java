/*
 * Holds the two shared content callbacks, each wrapped once in j0.c_2 with its own fixed key.
 */
package app.family.ui;

public abstract class ChatComposables {
    public static final j0.c_2 acknowledgeLambda = new j0.c_2(348886275, AcknowledgeButtonContent.INSTANCE, false);
    public static final j0.c_2 familyCreatedLambda = new j0.c_2(493736650, FamilyCreatedDialogContent.INSTANCE, false);
}
