package unnamed;

public interface EventRecorder {
    void record(String name);
}
