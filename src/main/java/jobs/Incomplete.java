/*
 * Marker for a job state that has not completed.
 */
package jobs;

public interface Incomplete {
}
