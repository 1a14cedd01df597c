// Stand-in for a library class that the app's code names (the request that AlarmWorkHandler's
// second role submits); the library is not served, and nothing in the program calls it.
package unnamed;

public final class TaskRequest {
    public TaskRequest(String name, String key) {
    }
}
