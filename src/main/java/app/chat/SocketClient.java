/*
 * One WebSocket connection to the relay, on OkHttp. Every report reaches the handlers on the
 * main looper, one at a time: connect reports CONNECTING, an open socket CONNECTED, each text
 * frame goes to onEvent as a JSONObject, and a failure or close reports CLOSED and, while
 * reconnect is on, connects again after a pause. close() turns reconnect off and mutes the socket.
 */
package app.chat;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.json.JSONException;
import org.json.JSONObject;

public final class SocketClient {
    public static final long RECONNECT_DELAY_MS = 3000;

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder().pingInterval(20, TimeUnit.SECONDS).build();

    public final String url;
    public final Function1 onEvent;
    public final Function1 onState;
    public volatile boolean reconnect;

    /**
     * The pending reconnect; cancelling it keeps the delayed connect from running.
     */
    public Job reconnectTask;

    /**
     * The open socket; null until it opens and again once it closes.
     */
    public WebSocket webSocket;

    private WebSocket current;
    private final Handler main = new Handler(Looper.getMainLooper());

    public SocketClient(String url, Function1 onEvent, Function1 onState) {
        this.url = url;
        this.onEvent = onEvent;
        this.onState = onState;
    }

    public void connect() {
        onState.invoke(ConnectionState.CONNECTING);
        current = CLIENT.newWebSocket(new Request.Builder().url(url).build(), new Listener());
    }

    public void close() {
        reconnect = false;
        if (reconnectTask != null) {
            reconnectTask.cancel(null);
            reconnectTask = null;
        }
        WebSocket socket = current;
        current = null;
        webSocket = null;
        if (socket != null) {
            socket.close(1000, "bye");
        }
    }

    private void closed(WebSocket socket) {
        if (socket != current) {
            return;
        }
        current = null;
        webSocket = null;
        onState.invoke(ConnectionState.CLOSED);
        if (reconnect) {
            Job task = JobKt.Job(null);
            reconnectTask = task;
            main.postDelayed(() -> {
                if (task.isActive() && reconnect) {
                    connect();
                }
            }, RECONNECT_DELAY_MS);
        }
    }

    private final class Listener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket socket, Response response) {
            main.post(() -> {
                if (socket == current) {
                    webSocket = socket;
                    onState.invoke(ConnectionState.CONNECTED);
                }
            });
        }

        @Override
        public void onMessage(WebSocket socket, String text) {
            main.post(() -> {
                if (socket != current) {
                    return;
                }
                JSONObject event;
                try {
                    event = new JSONObject(text);
                } catch (JSONException e) {
                    return;
                }
                onEvent.invoke(event);
            });
        }

        @Override
        public void onClosing(WebSocket socket, int code, String reason) {
            socket.close(1000, null);
        }

        @Override
        public void onClosed(WebSocket socket, int code, String reason) {
            main.post(() -> closed(socket));
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, Response response) {
            main.post(() -> closed(socket));
        }
    }
}
