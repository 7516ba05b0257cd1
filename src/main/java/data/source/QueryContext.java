/*
 * Base class holding a resolver, a config and a request fixed at construction. Subclasses supply
 * describe(), which toString uses.
 */
package data.source;

import ac.N_2;

public abstract class QueryContext {
    public final metadata.NameResolver context;
    public final E3.b_2 config;
    public final N_2 request;

    public QueryContext(metadata.NameResolver context, E3.b_2 config, N_2 request) {
        this.context = context;
        this.config = config;
        this.request = request;
    }

    @Override
    public final String toString() {
        // Yields the runtime subclass's simple name, ": ", then describe(); if describe returns
        // null, concatenation prints "null".
        String simpleName = getClass().getSimpleName();
        names.QualifiedName describe = describe();
        return simpleName + ": " + describe;
    }

    public abstract names.QualifiedName describe();
}
