// Stand-in for a library interface that the app's code names (what AlarmWorkHandler's second
// role submits its request to); the library is not served, and nothing in the program calls it.
package unnamed;

public interface TaskEmitter {
    TaskResult submit(TaskRequest request);

    void finish();
}
