package defaults;

/** The default object data.ConstantFactory case 1 creates; nothing in the tree reads a member of it. */
public final class DefaultInstance {}
