/*
 * Adds two loaders to ItemQueries, each taking a context, options and a Pc.w_2 member.
 */
package data.source;

import Pc.w_2;

import tc.I_2;

public interface ModelRepository extends ItemQueries {
   Object loadPage(QueryContext queryContext, I_2 options, w_2 member);

   Object loadDetails(QueryContext queryContext, I_2 options, w_2 member);
}
