/*
 * Handles the two-argument callbacks of the join flow, selected by variant. Variant 0 takes a
 * family code and a name and starts joining through ChatService, and any other variant draws the
 * acknowledge button of the family-created dialog.
 */
package app.family.ui;

import app.chat.ChatService;

import java.util.Locale;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import material.Buttons;

import runtime.Composer;
import runtime.ComposerImpl;

public final class FamilyCodeSubmitter extends Lambda implements Function2 {
    /**
     * Fixed at construction; FamilyChatScreen builds 0 for JoinScreen and 1 for the dialog button.
     */
    public final int variant;
    public final ChatService chatService;

    public FamilyCodeSubmitter(ChatService chatService, int variant) {
        super(2);
        this.variant = variant;
        this.chatService = chatService;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0:
                {
                    // Join a family with the entered code and display name
                    String code = (String) first;
                    String name = (String) second;
                    Intrinsics.checkNotNullParameter(code, "code");
                    Intrinsics.checkNotNullParameter(name, "name");
                    chatService.getClass();
                    // Locale.ROOT keeps the upper-casing independent of the device language, so
                    // for example "ab12" always becomes "AB12".
                    String normalizedCode = StringsKt.trim(code).toString().toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(normalizedCode, "toUpperCase(...)");
                    String trimmedName = StringsKt.trim(name).toString();
                    // The code and name are kept in pendingAuth so the CONNECTED branch of
                    // ServerMessageHandler can send them once a link exists; noticeState then gets
                    // null, dropping any earlier auth_error text.
                    chatService.pendingAuth = new Pair(normalizedCode, trimmedName);
                    chatService.noticeState.setValue(null);
                    // With no socket, connect() runs and authentication waits for CONNECTED; with
                    // a connected socket it is sent now; with a socket that is not yet connected,
                    // pendingAuth waits for the CONNECTED branch.
                    if (chatService.socket == null) {
                        chatService.connect();
                    } else if ((Boolean) chatService.connectedState.getValue()) {
                        chatService.authenticate(normalizedCode, trimmedName);
                    }
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) first;
                    // The button's action is LogoutHandler variant 1, which passes null to
                    // sessionState.
                    if ((((Number) second).intValue() & 11) != 2 || !((ComposerImpl) composer).getSkipping()) {
                        Buttons.textButton(new LogoutHandler(chatService, 1), null, false, null, null, null, null, null, null, ChatComposables.acknowledgeLambda, composer, 805306368, 510);
                        return unit;
                    }
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.skipToGroupEnd();
                    return unit;
                }
        }
    }
}
