package unnamed;

public interface MetricsSource {
    Reading current();

    final class Reading {
        public final double value;

        public Reading(double value) {
            this.value = value;
        }
    }
}
