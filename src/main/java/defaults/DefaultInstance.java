package defaults;

/** The default instance that ConstantFactory kind 1 creates; its callers use no member of it. */
public final class DefaultInstance {}
