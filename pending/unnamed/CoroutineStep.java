package unnamed;

import kotlin.coroutines.Continuation;

public interface CoroutineStep extends Continuation {
   /**
    * Returns a ResumeToken for the value, with a callback used on cancellation.
    */
   ResumeToken create(Object value, CancelCallback onCancellation);

   void completeResume(Object token);
}
