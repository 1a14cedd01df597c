package unnamed;

import java.io.Closeable;
import java.util.concurrent.Executor;

/**
 * A dispatcher that also exposes its executor and can be closed.
 */
public abstract class ClosableExecutorBase extends DispatcherBase implements Closeable, AutoCloseable {
   static {
      // Makes sure the dispatcher key is initialized with this class.
      DispatcherBase.KEY.getClass();
   }

   public abstract Executor getExecutor();
}
