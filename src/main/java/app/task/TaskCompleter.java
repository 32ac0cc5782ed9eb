/*
 * Settles a Tasks TaskCompletionSource with either an exception or a stored result. When asked to,
 * it first starts a WorkerRunnable on a new thread and waits for it on a one-count latch for at
 * most two seconds. It uses trySet calls, so a source that is already complete is left as it is.
 */
package app.task;

import async.TaskResult;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import worker.WorkerRunnable;

public final class TaskCompleter {
   public final Worker worker;
   public final TaskCompletionSource taskSource;
   public final boolean awaitBeforeResult;
   public final TaskResult result;

   public final void completeWith(Exception exception) {
      Worker worker = this.worker;
      TaskCompletionSource taskSource = this.taskSource;
      // A non-null exception takes precedence: the source fails at once, with no worker thread and
      // no wait.
      if (exception != null) {
         taskSource.trySetException(exception);
      } else {
         if (this.awaitBeforeResult) {
            final CountDownLatch latch = new CountDownLatch(1);
            (new Thread(new WorkerRunnable(worker, 1, latch))).start();
            // Waits at most two seconds for the worker, restoring the interrupt flag afterwards.
            boolean interrupted = false;
            try {
               long remainingNanos = TimeUnit.SECONDS.toNanos(2L);
               long deadline = System.nanoTime() + remainingNanos;
               while (true) {
                  try {
                     latch.await(remainingNanos, TimeUnit.NANOSECONDS);
                     break;
                  } catch (InterruptedException e) {
                     // The remaining time is measured against a fixed deadline, so interrupts do
                     // not extend the total wait. For example, an interrupt 0.5 s in leaves 1.5 s.
                     // A negative remainder makes await return immediately.
                     remainingNanos = deadline - System.nanoTime();
                     interrupted = true;
                  }
               }
            } finally {
               if (interrupted) {
                  Thread.currentThread().interrupt();
               }
            }
         }

         // The result is set whether the latch reached zero or the two-second wait ran out,
         // because the await outcome is ignored.
         taskSource.trySetResult(this.result);
      }
   }

   public TaskCompleter(Worker worker, TaskCompletionSource taskSource, boolean awaitBeforeResult, TaskResult result) {
      this.worker = worker;
      this.taskSource = taskSource;
      this.awaitBeforeResult = awaitBeforeResult;
      this.result = result;
   }
}
