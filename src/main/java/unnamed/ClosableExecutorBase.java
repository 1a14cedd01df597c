package unnamed;

import java.io.Closeable;
import java.util.concurrent.Executor;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * A dispatcher that also exposes its executor and can be closed.
 */
public abstract class ClosableExecutorBase extends CoroutineDispatcher implements Closeable, AutoCloseable {
   static {
      // Makes sure the dispatcher key is initialized with this class.
      CoroutineDispatcher.Key.getClass();
   }

   public abstract Executor getExecutor();
}
