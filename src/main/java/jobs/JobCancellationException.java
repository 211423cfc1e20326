/*
 * A cancellation exception that carries the job it concerns, records no stack trace, and bases
 * equality and hashing on its message, job and cause together.
 */
package jobs;

import java.util.concurrent.CancellationException;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Job;

public final class JobCancellationException extends CancellationException {
    public final transient Job job;

    /**
     * The cause is attached through initCause only when it is non-null, so a null cause leaves
     * getCause returning null.
     */
    public JobCancellationException(String message, Throwable cause, Job job) {
        super(message);
        this.job = job;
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
        return super.toString() + "; job=" + this.job;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            return (obj instanceof JobCancellationException) && Intrinsics.areEqual(((JobCancellationException) obj).getMessage(), getMessage()) && Intrinsics.areEqual(((JobCancellationException) obj).job, this.job) && Intrinsics.areEqual(((JobCancellationException) obj).getCause(), getCause());
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String message = getMessage();
        // Combines message, job and cause with factor 31, the same three values equals compares,
        // so equal exceptions hash alike.
        int messageHash = message.hashCode() * 31;
        int jobHash = (this.job.hashCode() + messageHash) * 31;
        Throwable cause = getCause();
        return jobHash + (cause != null ? cause.hashCode() : 0);
    }
}
