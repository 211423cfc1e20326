/*
 * A no-argument action that sends one prepared message through ChatService. OfferLambda and
 * AnswerLambda hand it to RtcEngine.applyLocalDescription, so the offer or answer goes out only once
 * the local description is set.
 */
package rtc;

import app.chat.Instances;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

public final class SendJsonAction extends Lambda implements Function0 {
    public final JSONObject message;

    public SendJsonAction(JSONObject message) {
        super(0);
        this.message = message;
    }

    @Override
    public final Object invoke() {
        Instances.requireChatService().sendJson(this.message);
        return Unit.INSTANCE;
    }
}
