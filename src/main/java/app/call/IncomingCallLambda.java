/*
 * Builds the incoming-call screen as nested Compose lambdas chosen by mode. The default mode wraps
 * mode 1 in AppTheme; mode 1 remembers a phase state, starts PhaseEffect and draws a Surface in
 * the accent colour whose content is mode 0; mode 0 renders CallInviteContent.InviteContent with
 * accept and reject actions bound to the activity. Each level creates the next level's lambda with
 * the same peer name, video flag and activity.
 */
package app.call;

import com.pelvirel.familytalk.webrtc.IncomingCallActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import layout.Sizes;

import material.ComposeHelpers;
import material.Surfaces;

import runtime.Composer;
import runtime.ComposerImpl;
import runtime.Effects;
import runtime.MutableState;
import runtime.StatePolicies;

import theme.Theme;

public final class IncomingCallLambda extends Lambda implements Function2 {
    public final boolean videoCall;
    public final IncomingCallActivity activity;
    public final String peerName;
    public final int mode;

    public IncomingCallLambda(IncomingCallActivity activity, String peerName, boolean videoCall, int mode) {
        super(2);
        this.mode = mode;
        this.activity = activity;
        this.peerName = peerName;
        this.videoCall = videoCall;
    }

    /**
     * Used for the innermost content: always mode 0, with its arguments in a different order from
     * the four-argument constructor.
     */
    public IncomingCallLambda(String peerName, boolean videoCall, IncomingCallActivity activity) {
        super(2);
        this.mode = 0;
        this.peerName = peerName;
        this.videoCall = videoCall;
        this.activity = activity;
    }

    public final void invoke(Composer composer, int changed) {
        switch (mode) {
            case 0: {
                if ((changed & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                // CallActionLambda mode 0 accepts and mode 1 rejects, matching the accept and
                // reject slots of InviteContent.
                CallInviteContent.InviteContent(this.peerName, this.videoCall, new CallActionLambda(this.activity, 0), new CallActionLambda(this.activity, 1), composer, 0);
                return;
            }
            case 1: {
                if ((changed & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.startReplaceableGroup(-335903488);
                // The MutableState is created only on first composition, when rememberedValue
                // returns the Empty marker, and then stored, so later passes reuse the same
                // instance.
                Object remembered = composerImpl.rememberedValue();
                if (remembered == Composer.Companion.getEmpty()) {
                    // Starts at INCOMING and is handed to PhaseEffect together with the activity.
                    remembered = ComposeHelpers.mutableStateOf(CallPhase.INCOMING, StatePolicies.EQUALITY_POLICY);
                    composerImpl.updateRememberedValue(remembered);
                }
                MutableState mutableState = (MutableState) remembered;
                composerImpl.endReplaceableGroup();
                // Keyed on Unit, so the effect is launched once when this content enters
                // composition and is not restarted by recomposition.
                Effects.launchedEffect(Unit.INSTANCE, new PhaseEffect(mutableState, this.activity, null), composerImpl);
                Surfaces.surface(Sizes.FILL_MAX_SIZE, null, CallInviteContent.accentColor, 0.0F, 0.0F,
                        ComposeHelpers.composableLambda(composerImpl, 1559094216, new IncomingCallLambda(this.peerName, this.videoCall, this.activity)),
                        composerImpl, 12583302, 122);
                return;
            }
            default: {
                if ((changed & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                // Outermost level: the theme comes first, then the mode 1 content inside it.
                Theme.AppTheme(ComposeHelpers.composableLambda(composer, -216617085, new IncomingCallLambda(this.activity, this.peerName, this.videoCall, 1)), composer, 6);
                return;
            }
        }
    }

    @Override
    public Object invoke(Object object, Object object2) {
        this.invoke((Composer) object, ((Number) object2).intValue());
        return Unit.INSTANCE;
    }
}
