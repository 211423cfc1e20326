/*
 * The smallest job base RootJob stands on: a state slot reached through STATE_UPDATER, a parent
 * link made by attachParent, and the two flags RootJob overrides.
 */
package jobs;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlinx.coroutines.Job;

public class JobSupport {
    public static final AtomicReferenceFieldUpdater STATE_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(JobSupport.class, Object.class, "state");

    public volatile Object state;

    public JobSupport(boolean active) {
        this.state = new Incomplete() {
        };
    }

    /**
     * Links this job under the parent's job; with no parent the state stays a plain Incomplete.
     */
    public void attachParent(Job parent) {
        if (parent instanceof JobSupport) {
            STATE_UPDATER.set(this, new ChildHandleNode((JobSupport) parent));
        }
    }

    public boolean isActive() {
        return true;
    }

    public boolean isScoped() {
        return false;
    }
}
