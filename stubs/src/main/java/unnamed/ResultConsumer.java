// Stand-in for a library interface that the app's code names (the second role of the
// notification library's AlarmWorkHandler); the library is not served, and nothing in the
// program calls it.
package unnamed;

public interface ResultConsumer {
    TaskResult handle(Object input);
}
