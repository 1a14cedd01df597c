/*
 * A Continuation that adds create(value, onCancellation) and completeResume(token) operations.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public interface CoroutineStep extends Continuation {
   Object create(Object value, Function1 onCancellation);

   void completeResume(Object token);
}
