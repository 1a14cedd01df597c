package unnamed;

/** An option handed to the React host delegate, chosen by number. */
public final class DelegateOption {
    public final int option;

    public DelegateOption(int option) {
        this.option = option;
    }
}
