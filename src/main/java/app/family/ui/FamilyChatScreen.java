/*
 * Builds the family app's main screen as a two-argument composable callback: variant 1 wraps a
 * variant 0 instance in Theme.AppTheme, and variant 0 reads ChatService and CallManager state and
 * picks what to draw. While the call phase is IDLE it shows JoinScreen when there is no identity
 * and ChatScreen otherwise. The call overlay, the family-created dialog and the error dialog are
 * handled after that on every pass. The actions it hands out are FamilyCodeSubmitter,
 * ServerMessageHandler and LogoutHandler instances bound to the same ChatService, so every screen
 * changes one shared state.
 */
package app.family.ui;

import app.call.CallManager;
import app.call.CallPhase;
import app.call.CallUi;

import app.call.ui.AppUtils;

import app.chat.ChatService;
import app.chat.Identity;

import app.ui.Screens;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import material.ComposeHelpers;
import material.Dialogs;

import runtime.Composer;
import runtime.ComposerImpl;
import runtime.State;

import theme.Theme;

public final class FamilyChatScreen extends Lambda implements Function2 {
    /**
     * Any value other than 0 takes the theme-wrapping path.
     */
    public final int variant;
    public final ChatService chatService;
    public final CallManager callManager;

    public FamilyChatScreen(ChatService chatService, CallManager callManager, int variant) {
        super(2);
        this.variant = variant;
        this.chatService = chatService;
        this.callManager = callManager;
    }

    public final void render(Composer composer, int changed) {
        switch (variant) {
            case 0:
                {
                    if ((changed & 11) == 2) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return;
                        }
                    }
                    // Each ChatService and CallManager property becomes a State holder through
                    // ComposeHelpers.collectAsState, and the values below are read through getValue on these holders.
                    State identityState = ComposeHelpers.collectAsState(chatService.identity, composer);
                    State connectedState = ComposeHelpers.collectAsState(chatService.connected, composer);
                    State noticeState = ComposeHelpers.collectAsState(chatService.notice, composer);
                    State sessionState = ComposeHelpers.collectAsState(chatService.session, composer);
                    State errorState = ComposeHelpers.collectAsState(chatService.error, composer);
                    State messagesState = ComposeHelpers.collectAsState(chatService.messages, composer);
                    State membersState = ComposeHelpers.collectAsState(chatService.members, composer);
                    State callState = ComposeHelpers.collectAsState(callManager.callState, composer);
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // Each composerImpl.startReplaceableGroup call here has a matching composerImpl.endReplaceableGroup() on every
                    // path, and each branch uses its own key; a change to a branch must keep these
                    // pairs intact.
                    composerImpl.startReplaceableGroup(-1609301213);
                    // The chat is shown only while no call is in progress
                    if (((CallUi) callState.getValue()).phase == CallPhase.IDLE) {
                        if ((Identity) identityState.getValue() == null) {
                            composerImpl.startReplaceableGroup(-1609301070);
                            // noticeState supplies the text JoinScreen shows; auth_error in
                            // ServerMessageHandler sets it, and a join or auth_ok clears it.
                            // FamilyCodeSubmitter variant 0 runs the join.
                            AppUtils.JoinScreen(false, (String) noticeState.getValue(), new FamilyCodeSubmitter(chatService, 0), composerImpl, 6);
                            composerImpl.endReplaceableGroup();
                        } else {
                            composerImpl.startReplaceableGroup(-1609300803);
                            Identity identity = (Identity) identityState.getValue();
                            // identity was just found non-null, and this check states that before
                            // it reaches ChatScreen.
                            Intrinsics.checkNotNull(identity);
                            boolean connected = (Boolean) connectedState.getValue();
                            List messages = (List) messagesState.getValue();
                            List members = (List) membersState.getValue();
                            // Variant 0 of ServerMessageHandler hands each text from ChatScreen to
                            // sendMessage.
                            ServerMessageHandler onMessageAction = new ServerMessageHandler(chatService, 0);
                            Screens.ChatScreen(chatService, callManager, identity, connected, messages, members, onMessageAction, composerImpl, 294984);
                            composerImpl.endReplaceableGroup();
                        }
                    }
                    composerImpl.endReplaceableGroup();
                    // CallOverlay is called on every pass, whatever the call phase.
                    AppUtils.CallOverlay(callManager, composerImpl, 8);
                    String session = (String) sessionState.getValue();
                    composerImpl.startReplaceableGroup(-1609300278);
                    // A non-null session, set by auth_ok when the family was just created, brings
                    // up the dialog with familyCreatedLambda as title, FamilyCodeHint variant 0
                    // with the code as text, FamilyCodeSubmitter variant 1 as the button and
                    // LogoutHandler variant 0 as the first argument.
                    if (session != null) {
                        Dialogs.alertDialog(new LogoutHandler(chatService, 0), ComposeHelpers.composableLambda(composerImpl, -874184762, new FamilyCodeSubmitter(chatService, 1)), null, null, null, ChatComposables.familyCreatedLambda,
                                ComposeHelpers.composableLambda(composerImpl, -1311766645, new FamilyCodeHint(session, 0)), null, 0L, 0L, 0L, 0L, 0.0F, null, composerImpl,
                                1769520, 0, 16284);
                    }
                    composerImpl.endReplaceableGroup();
                    // ErrorDialog is always called with the current error text; its action,
                    // LogoutHandler variant 2, passes null to errorState.
                    Screens.ErrorDialog((String) errorState.getValue(), new LogoutHandler(chatService, 2), composerImpl, 0);
                    return;
                }
            default:
                if ((changed & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                // The theme's content is a fresh variant 0 instance sharing the same ChatService
                // and CallManager.
                Theme.AppTheme(ComposeHelpers.composableLambda(composer, 463375100, new FamilyChatScreen(chatService, callManager, 0)), composer, 6);
                return;
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0:
                render((Composer) composerObject, ((Number) changedObject).intValue());
                return unit;
            default:
                render((Composer) composerObject, ((Number) changedObject).intValue());
                return unit;
        }
    }
}
