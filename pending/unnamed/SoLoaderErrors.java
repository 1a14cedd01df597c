/*
 * Shared marker constants plus two helpers: wrapLoadError turns an UnsatisfiedLinkError from
 * loading a native library into a yu3, and unwrapCompletion unboxes a pp1. The hz4 markers and the
 * two iu0 states are created once as static instances.
 */
package unnamed;

import android.util.Log;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class SoLoaderErrors {
    public static final hz4 COMPLETING_ALREADY = new hz4(17, "COMPLETING_ALREADY");
    public static final hz4 COMPLETING_WAITING_CHILDREN = new hz4(17, "COMPLETING_WAITING_CHILDREN");
    public static final hz4 COMPLETING_RETRY = new hz4(17, "COMPLETING_RETRY");
    public static final hz4 TOO_LATE_TO_CANCEL = new hz4(17, "TOO_LATE_TO_CANCEL");
    public static final hz4 SEALED = new hz4(17, "SEALED");
    public static final iu0 FALSE_STATE = new iu0(false);
    public static final iu0 TRUE_STATE = new iu0(true);

    public static yu3 wrapLoadError(String str, UnsatisfiedLinkError unsatisfiedLinkError) {
        yu3 error;
        // A message mentioning ELF marks the library file as bad; otherwise a name holding any run
        // of non-ASCII characters marks the name as bad. Both give a wu3; a plain yu3 comes only
        // when neither applies.
        if (unsatisfiedLinkError.getMessage() == null || !unsatisfiedLinkError.getMessage().contains("ELF")) {
            Matcher matcher = Pattern.compile("\\P{ASCII}+").matcher(str);
            if (matcher.find()) {
                Log.w("SoLoader", "Library name is corrupted, contains non-ASCII characters " + matcher.group());
                vx5.a("Corrupted lib name detected");
                error = new wu3(str, "corrupted lib name: " + unsatisfiedLinkError.toString());
            } else {
                error = new yu3(str, unsatisfiedLinkError.toString());
            }
        } else {
            vx5.a("Corrupted lib file detected");
            error = new wu3(str, unsatisfiedLinkError.toString());
        }
        // The original error is attached as cause so its stack trace stays reachable.
        error.initCause(unsatisfiedLinkError);
        return error;
    }

    public static final Object unwrapCompletion(Object obj) {
        pp1 box;
        if (obj instanceof pp1) {
            box = (pp1) obj;
        } else {
            box = null;
        }
        // A pp1 with a non-null a yields that op1; a pp1 whose a is null, and every other object
        // including null, comes back unchanged.
        if (box != null) {
            op1 state = box.a;
            if (state != null) {
                return state;
            }
        }
        return obj;
    }
}
