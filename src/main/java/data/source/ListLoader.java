/*
 * Deferred list load: invoke resolves a QueryContext from the loader's settings and asks the
 * registry's queries for either the sorted or the recent list, chosen by flag.
 */
package data.source;

import tc.I_2;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;

public final class ListLoader implements Function0<Object> {
    public final FunctionDeserializer loader;
    public final boolean flag;
    public final I_2 filter;

    public ListLoader(FunctionDeserializer functionDeserializer, boolean flag, I_2 filter) {
        this.loader = functionDeserializer;
        this.flag = flag;
        this.filter = filter;
    }

    @Override
    public final Object invoke() {
        FunctionDeserializer functionDeserializer = this.loader;
        // settings.c must be an ac.k and settings.a an SdkRegistry, or the casts throw
        // ClassCastException.
        QueryContext resolveContext = functionDeserializer.resolveContext((ac.k) functionDeserializer.settings.c);
        // With a context, flag true picks querySorted and false picks queryRecent, both with the
        // same filter, and toList turns the result into a List. With no context nothing is queried
        // and the result is null.
        List querySorted = resolveContext != null ? this.flag ? CollectionsKt.toList(((SdkRegistry) functionDeserializer.settings.a).queries.querySorted(resolveContext, this.filter)) : CollectionsKt.toList(((SdkRegistry) functionDeserializer.settings.a).queries.queryRecent(resolveContext, this.filter)) : null;
        // A null result falls back to xb.r_2.a, so invoke never returns null from this path.
        return querySorted == null ? xb.r_2.a : querySorted;
    }
}
