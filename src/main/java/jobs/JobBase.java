/*
 * Abstract job base that passes null to AbstractJob and shares one static KEY across all
 * subclasses.
 */
package jobs;

import jobs.core.AbstractJob;

public abstract class JobBase extends AbstractJob {
    public static final JobBaseKey KEY = new JobBaseKey();

    protected JobBase() {
        super(null);
    }
}
