/*
 * Context key of JobBase.
 */
package jobs;

import kotlin.coroutines.CoroutineContext;

public final class JobBaseKey implements CoroutineContext.Key<JobBase> {
}
