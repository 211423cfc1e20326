/*
 * A job state that holds the link to the parent job.
 */
package jobs;

public final class ChildHandleNode implements Incomplete {
    private final JobSupport parentJob;

    public ChildHandleNode(JobSupport parentJob) {
        this.parentJob = parentJob;
    }

    public JobSupport getParentJob() {
        return parentJob;
    }
}
