// Stand-in for Jetpack Compose: the composer, which builds Android views from composable calls.
package runtime;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import node.LayoutNode;
import node.NodeFactory;
import ui.Modifier;

/**
 * Composes one root content function into a FrameLayout and is also the composition root.
 *
 * <p>Every pass rebuilds the view tree. Groups form a path (the keys of the open groups, each
 * numbered by how often the key already occurred under the same parent); remembered values live in
 * slots keyed by that path and the slot's position inside its group, and values that are not
 * reached again in a pass are forgotten. The composer never skips.
 */
public final class ComposerImpl implements Composer {
    private static ComposerImpl current;

    /** The applier checked by inlined layout code. */
    public final Applier applier = new Applier();
    /** Every pass makes new nodes, so the inlined code always takes the createNode branch. */
    public boolean inserting = true;
    /** Hash of the current group path. */
    public int compoundKeyHash;

    private final Context context;
    private final FrameLayout root;
    private final Function2 content;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable pass = this::compose;
    private final CompletableJob job = SupervisorKt.SupervisorJob(null);
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getMain()));
    private final ArrayDeque<Frame> groups = new ArrayDeque<>();
    private final ArrayDeque<LayoutNode> nodes = new ArrayDeque<>();
    private final ArrayList<LayoutNode> overlays = new ArrayList<>();
    private final Set<SnapshotState> reads = new LinkedHashSet<>();
    private Map<String, Object> slots = new HashMap<>();
    private Map<String, Object> previousSlots = new HashMap<>();
    private boolean scheduled;
    private boolean disposed;

    public ComposerImpl(Context context, FrameLayout root, Function2 content) {
        this.context = context;
        this.root = root;
        this.content = content;
    }

    /** The composer of the pass running now on the main thread, or null. */
    public static ComposerImpl current() {
        return current;
    }

    public Context getContext() {
        return context;
    }

    /** Scope of this root on the main dispatcher; cancelled by {@link #dispose()}. */
    public CoroutineScope getCoroutineScope() {
        return scope;
    }

    /** Runs the content once and rebuilds the views under the root. */
    public void compose() {
        synchronized (this) {
            scheduled = false;
            if (disposed) {
                return;
            }
        }
        View focused = root.findFocus();
        for (SnapshotState state : reads) {
            state.removeReader(this);
        }
        reads.clear();
        root.removeAllViews();
        previousSlots = slots;
        slots = new HashMap<>();
        groups.clear();
        groups.push(new Frame(""));
        compoundKeyHash = 0;
        nodes.clear();
        nodes.push(new LayoutNode(root, root));
        overlays.clear();
        ComposerImpl outer = current;
        current = this;
        try {
            content.invoke(this, 0);
        } finally {
            current = outer;
        }
        if (groups.size() != 1 || nodes.size() != 1) {
            throw new IllegalStateException("unbalanced groups or nodes after composition");
        }
        for (LayoutNode overlay : overlays) {
            root.addView(overlay.view, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        forgetUnreached(previousSlots, slots);
        previousSlots = Collections.emptyMap();
        if (focused != null && focused.isAttachedToWindow()) {
            focused.requestFocus();
        }
    }

    /** Schedules one recomposition on the main looper; repeated calls before it runs coalesce. */
    public void invalidate() {
        synchronized (this) {
            if (scheduled || disposed) {
                return;
            }
            scheduled = true;
        }
        handler.post(pass);
    }

    /** Forgets every remembered value, cancels effects and collectors and stops recomposing. */
    public void dispose() {
        synchronized (this) {
            disposed = true;
        }
        handler.removeCallbacks(pass);
        forgetUnreached(slots, Collections.emptyMap());
        slots = new HashMap<>();
        for (SnapshotState state : reads) {
            state.removeReader(this);
        }
        reads.clear();
        job.cancel((CancellationException) null);
    }

    private static void forgetUnreached(Map<String, Object> before, Map<String, Object> after) {
        Map<Object, Boolean> kept = new IdentityHashMap<>();
        for (Object value : after.values()) {
            kept.put(value, Boolean.TRUE);
        }
        for (Object value : before.values()) {
            if (value instanceof Forgettable && !kept.containsKey(value)) {
                ((Forgettable) value).forget();
            }
        }
    }

    void recordRead(SnapshotState state) {
        if (reads.add(state)) {
            state.addReader(this);
        }
    }

    // Groups

    /** Opens a group; the key becomes part of the path of everything inside it. */
    public void startGroup(Object key) {
        Frame parent = groups.peek();
        String name = String.valueOf(key);
        int seen = parent.counts.merge(name, 1, Integer::sum) - 1;
        Frame frame = new Frame(parent.path + "/" + name + (seen > 0 ? "#" + seen : ""));
        groups.push(frame);
        compoundKeyHash = frame.path.hashCode();
    }

    public void endGroup() {
        if (groups.size() <= 1) {
            throw new IllegalStateException("group end without a start");
        }
        groups.pop();
        compoundKeyHash = groups.peek().path.hashCode();
    }

    public void startReplaceableGroup(int key) {
        startGroup(key);
    }

    public void endReplaceableGroup() {
        endGroup();
    }

    public Composer startRestartGroup(int key) {
        startGroup(key);
        return this;
    }

    /** Always null: the stand-in recomposes from the root, never a single scope. */
    public RecomposeScope endRestartGroup() {
        endGroup();
        return null;
    }

    public boolean getSkipping() {
        return false;
    }

    /** Never reached, since {@link #getSkipping()} is false. */
    public void skipToGroupEnd() {
    }

    public boolean changed(Object value) {
        return true;
    }

    public boolean changed(boolean value) {
        return true;
    }

    public boolean changed(int value) {
        return true;
    }

    public boolean changedInstance(Object value) {
        return true;
    }

    public CompositionLocalMap currentCompositionLocalMap() {
        return CompositionLocalMap.EMPTY;
    }

    // Slots

    /** Value of the next slot of the current group, or {@code Composer.Companion.getEmpty()}. */
    public Object rememberedValue() {
        Frame frame = groups.peek();
        int index = frame.slot++;
        frame.lastRead = index;
        String key = frame.path + "@" + index;
        if (!previousSlots.containsKey(key)) {
            return Composer.Companion.getEmpty();
        }
        Object value = previousSlots.get(key);
        slots.put(key, value);
        return value;
    }

    /** Stores into the slot just read, or into the next slot when none was read. */
    public void updateRememberedValue(Object value) {
        Frame frame = groups.peek();
        int index = frame.lastRead >= 0 ? frame.lastRead : frame.slot++;
        frame.lastRead = -1;
        slots.put(frame.path + "@" + index, value);
    }

    // Nodes

    /** Opens the group of a node; {@link #createNode} or {@link #useNode} follows. */
    public void startReusableNode() {
        startGroup("node");
    }

    public void createNode(NodeFactory factory) {
        LayoutNode node = (LayoutNode) factory.invoke();
        node.context = context;
        nodes.push(node);
    }

    public void useNode() {
        LayoutNode node = new LayoutNode();
        node.context = context;
        nodes.push(node);
    }

    /** Opens a group and a node whose view the caller already made. */
    public void startNode(Object key, LayoutNode node) {
        startGroup(key);
        node.context = context;
        nodes.push(node);
    }

    /** Closes the current node: adds its view to the parent (or as an overlay) and ends its group. */
    public void endNode() {
        if (nodes.size() <= 1) {
            throw new IllegalStateException("node end without a start");
        }
        LayoutNode node = nodes.pop();
        node.finish();
        if (node.overlay) {
            overlays.add(node);
        } else {
            nodes.peek().attach(node.view(), node.modifier);
        }
        endGroup();
    }

    public LayoutNode currentNode() {
        return nodes.peek();
    }

    /** Adds a leaf view to the current node with its modifier. */
    public void emit(View view, Modifier modifier) {
        nodes.peek().attach(view, modifier);
    }

    private static final class Frame {
        final String path;
        final HashMap<String, Integer> counts = new HashMap<>();
        int slot;
        int lastRead = -1;

        Frame(String path) {
            this.path = path;
        }
    }
}
