/*
 * A cancellation exception that carries the job it concerns, records no stack trace, and bases
 * equality and hashing on its message, job and cause together.
 */
package jobs;

import java.util.concurrent.CancellationException;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Job;

public final class JobCancellationException extends CancellationException {
    public final transient Job Job;

    /**
     * The cause is attached through initCause only when it is non-null, so a null cause leaves
     * getCause returning null.
     */
    public JobCancellationException(String message, Throwable cause, Job job) {
        super(message);
        this.Job = job;
        if (cause != null) {
            initCause(cause);
        }
    }

    @Override
    public final Throwable fillInStackTrace() {
        // Super is not called, so the stack is never walked and the trace is always an empty
        // array.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }

    @Override
    public final String toString() {
        return super.toString() + "; job=" + this.Job;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            return (obj instanceof JobCancellationException) && Intrinsics.areEqual(((JobCancellationException) obj).getMessage(), getMessage()) && Intrinsics.areEqual(((JobCancellationException) obj).Job, this.Job) && Intrinsics.areEqual(((JobCancellationException) obj).getCause(), getCause());
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String message = getMessage();
        // Combines message, job and cause with factor 31, the same three values equals compares,
        // so equal exceptions hash alike.
        int i = message.hashCode() * 31;
        int i1 = (this.Job.hashCode() + i) * 31;
        Throwable cause = getCause();
        return i1 + (cause != null ? cause.hashCode() : 0);
    }
}
