/*
 * Abstract job base that passes null to AbstractCoroutineContextElement and shares one static KEY across all
 * subclasses.
 */
package jobs;

import kotlin.coroutines.AbstractCoroutineContextElement;

public abstract class JobBase extends AbstractCoroutineContextElement {
    public static final JobBaseKey KEY = new JobBaseKey();

    protected JobBase() {
        super(null);
    }
}
