/*
 * Continuation frame for KaraokeInitCollector.onInitResult. On resume it stores the result, sets
 * the label's sign bit and calls onInitResult again with itself, so the collector can carry on
 * where it stopped.
 */
package app.fragment;

import continuations.BaseContinuation;

import coroutines.context.Continuation2;

public final class SuspendContinuation extends BaseContinuation {
   public int label;
   public Object result;
   public final KaraokeInitCollector function;
   public KaraokeInitCollector receiver;

   public SuspendContinuation(KaraokeInitCollector function, Continuation2 completion) {
      super(completion);
      this.function = function;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // sign bit tells the collector this frame is being resumed
      this.label |= Integer.MIN_VALUE;
      return this.function.onInitResult(null, this);
   }
}
