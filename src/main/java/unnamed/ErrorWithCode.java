/*
 * Checked exception carrying a code string besides its message: the first constructor argument
 * becomes code and the second becomes the message.
 */
package unnamed;

public final class ErrorWithCode extends Exception {
    public final String code;

    public ErrorWithCode(String fullError, String errorMessage) {
        super(errorMessage);
        this.code = fullError;
    }
}
