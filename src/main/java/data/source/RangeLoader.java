package data.source;

import tc.b0_2;

/**
 * Deferred queryRange call whose arguments are captured at construction and passed unchanged.
 */
public final class RangeLoader implements Kb.a_2 {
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

    /**
     * Uses the stored context directly, without the resolveContext step ListLoader performs.
     */
    @Override
    public final Object invoke() {
        ItemQueries itemQueries = ((SdkRegistry) this.owner.settings.a).queries;
        QueryContext queryContext = this.source;
        zc.j_2 pageSpec = this.cursor;
        b0_2 rangeSpec = this.sort;
        return xb.j_2.I0(itemQueries.queryRange(queryContext, pageSpec, this.offset, this.limit, rangeSpec));
    }
}
