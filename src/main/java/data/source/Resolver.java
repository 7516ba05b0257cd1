/*
 * Single lookup that turns a type, a name and two A_2 values into a Pc.w_2.
 */
package data.source;

import Pc.A_2;
import Pc.w_2;

import tc.T_2;

public interface Resolver {
   w_2 resolve(T_2 type, String name, A_2 typeArgs, A_2 extraTypeArgs);
}
