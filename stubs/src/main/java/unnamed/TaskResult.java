// Stand-in for a library type that the app's code names (what AlarmWorkHandler's second role
// returns); the library is not served, and nothing in the program calls it.
package unnamed;

public interface TaskResult {
}
