package unnamed;

/**
 * The element type of ProtoMessage's repeated field, which its message info names by class; the
 * first commit has no such class, and nothing reads its members.
 */
public final class ProtoEntry {
}
