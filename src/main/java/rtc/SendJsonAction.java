/*
 * A no-argument action that sends one prepared message through ChatService. OfferLambda and
 * JvmLambda hand it to RtcEngine.applyLocalDescription, so the offer or answer goes out only once
 * the local description is set.
 */
package rtc;

import androidx.lifecycle.a0_2;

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
        a0_2.h().sendJson(this.message);
        return Unit.INSTANCE;
    }
}
