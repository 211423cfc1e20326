/*
 * A scoped job whose isActive answer is fixed when it is constructed. After attaching to the
 * parent, it reads its own state. While that state, and each ancestor's state, is a
 * ChildHandleNode, it climbs to the parent job. It stores true as soon as a job on that chain
 * reports active, and false otherwise.
 */
package jobs;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlinx.coroutines.Job;

public class RootJob extends JobSupport {
    public final boolean active;

    public RootJob(Job parent) {
        super(true);
        // Attaching runs first so the state read next already reflects the link to the parent.
        attachParent(parent);
        AtomicReferenceFieldUpdater stateUpdater = JobSupport.STATE_UPDATER;
        // The state must be an Incomplete here, or this cast throws.
        Incomplete state = (Incomplete) stateUpdater.get(this);
        ChildHandleNode childHandleNode;
        if (state instanceof ChildHandleNode) {
            childHandleNode = (ChildHandleNode) state;
        } else {
            childHandleNode = null;
        }
        if (childHandleNode != null) {
            JobSupport job = childHandleNode.getParentJob();
            // Walks up the parent chain until an active job is found.
            while (true) {
                if (job.isActive()) {
                    this.active = true;
                    return;
                }
                Incomplete parentState = (Incomplete) stateUpdater.get(job);
                ChildHandleNode parentHandleNode;
                if (parentState instanceof ChildHandleNode) {
                    parentHandleNode = (ChildHandleNode) parentState;
                } else {
                    parentHandleNode = null;
                }
                if (parentHandleNode == null) {
                    break;
                }
                job = parentHandleNode.getParentJob();
            }
        }
        // Reached when this job's state is not a ChildHandleNode, or when the chain ends without
        // an active job.
        this.active = false;
    }

    @Override
    public final boolean isActive() {
        // This value never changes after the constructor.
        return this.active;
    }

    @Override
    public final boolean isScoped() {
        return true;
    }
}
