/*
 * Declares a single accessor that returns an object's annotations as a raw list.
 */
package unnamed;

import java.util.List;

public interface Annotated {

    public List getAnnotations();

}
