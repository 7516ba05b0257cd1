/*
 * Captures a context, page spec, offset, limit and range spec at construction, and on invoke runs
 * queryRange with them on the owner's registry queries.
 */
package data.source;

import tc.b0_2;
import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;

public final class RangeLoader implements Function0<Object> {
    public final FunctionDeserializer owner;
    public final QueryContext source;
    public final zc.j_2 cursor;
    public final int offset;
    public final int limit;
    public final b0_2 sort;

    public RangeLoader(FunctionDeserializer functionDeserializer, QueryContext queryContext, zc.j_2 pageSpec, int offset, int limit, b0_2 rangeSpec) {
        this.owner = functionDeserializer;
        this.source = queryContext;
        this.cursor = pageSpec;
        this.offset = offset;
        this.limit = limit;
        this.sort = rangeSpec;
    }

    @Override
    public final Object invoke() {
        // settings.a must be an SdkRegistry, or this cast throws ClassCastException.
        ItemQueries itemQueries = ((SdkRegistry) this.owner.settings.a).queries;
        QueryContext queryContext = this.source;
        zc.j_2 pageSpec = this.cursor;
        b0_2 rangeSpec = this.sort;
        // Unlike ListLoader there is no context check: the stored source is passed as is, and
        // toList turns whatever queryRange returns into a List.
        return CollectionsKt.toList(itemQueries.queryRange(queryContext, pageSpec, this.offset, this.limit, rangeSpec));
    }
}
