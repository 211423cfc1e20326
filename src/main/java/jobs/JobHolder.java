/*
 * Interface for any object that can return the Job it is bound to.
 */
package jobs;

import kotlinx.coroutines.Job;

public interface JobHolder {
    Job getJob();
}
