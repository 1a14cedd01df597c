package unnamed;

/**
 * Abstract pager base that only forwards the host and name.
 */
public abstract class FragmentHolder extends FragmentPagerBase {
    public FragmentHolder(androidx.fragment.app.o host, String name) {
        super(host, name);
    }
}
