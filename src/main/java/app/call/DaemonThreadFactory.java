/*
 * Creates daemon threads named rtc-camera-release, so those threads never keep the JVM running by
 * themselves.
 */
package app.call;

import java.util.concurrent.ThreadFactory;

public final class DaemonThreadFactory implements ThreadFactory {
   @Override
   public final Thread newThread(Runnable runnable) {
      Thread thread = new Thread(runnable, "rtc-camera-release");
      thread.setDaemon(true);
      return thread;
   }
}
