package unnamed;

/**
 * Adds access to a back-press dispatcher on top of LifecycleProvider.
 */
public interface BackPressedOwner extends LifecycleProvider {
    BackPressDispatcher getOnBackPressedDispatcher();
}
