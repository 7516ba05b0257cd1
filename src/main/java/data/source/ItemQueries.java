/*
 * Queries a data source answers, each taking a request or QueryContext plus options, a page or a
 * range spec, and returning a raw List or ArrayList. ListLoader calls querySorted or queryRecent,
 * and RangeLoader calls queryRange.
 */
package data.source;

import java.util.ArrayList;
import java.util.List;

import tc.I_2;
import tc.T_2;
import tc.Y_2;
import tc.b0_2;

import vc.g_2;

public interface ItemQueries {
   ArrayList queryFavorites(Y_2 request, g_2 context);

   List queryRecent(QueryContext queryContext, I_2 options);

   List queryPage(QueryContext queryContext, zc.j_2 page, int index);

   List queryAll(QueryContext queryContext, tc.v_2 spec);

   List queryRange(QueryContext queryContext, zc.j_2 page, int offset, int limit, b0_2 range);

   List queryBatch(QueryContext queryContext, zc.j_2 page, int index);

   ArrayList queryFiltered(T_2 type, g_2 context);

   ArrayList queryNext(ClassContainer container);

   List querySorted(QueryContext queryContext, I_2 options);
}
