/*
 * Interface for any object that can return the Job it is bound to.
 */
package jobs;

import jobs.core.Job;

public interface JobHolder {
    Job getJob();
}
