/*
 * Lazily produces one of three results selected by kind, each read from the shared registry. Kinds
 * 0 and 1 call Y1 on registry.c, then pass its k_2 value and registry.d to ac.w_2.i or ac.w_2.h
 * respectively. Any other kind returns Ic.n_2.b when the flag held in registry.f is true, and
 * otherwise combines the g0 results of registry.e's items with an L_2 into a named scope list.
 */
package dc;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function0;

public final class ScopeFactory implements Function0<Object> {
    public final int kind;
    public final w_2 registry;

    public ScopeFactory(w_2 securePreferences, int i) {
        this.kind = i;
        this.registry = securePreferences;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        w_2 securePreferences = this.registry;
        switch (i) {
            case 0:
                z_2 trackScrollCoroutine = securePreferences.c;
                // Y1 runs before k_2 is read, and case 1 keeps the same order.
                trackScrollCoroutine.Y1();
                return ac.w_2.i((l_2) trackScrollCoroutine.k_2.getValue(), securePreferences.d);
            case 1:
                z_2 trackScrollCoroutine2 = securePreferences.c;
                trackScrollCoroutine2.Y1();
                return ac.w_2.h((l_2) trackScrollCoroutine2.k_2.getValue(), securePreferences.d);
            default:
                Oc.i_2 emptyValue = securePreferences.f;
                Rb.v_2[] properties = w_2.h;
                if (((Boolean) Rb.H_2.E(emptyValue, properties[1])).booleanValue()) {
                    return Ic.n_2.b;
                }
                // properties[0] reads registry.e as a list, just as properties[1] above read the
                // flag.
                Iterable iterable = (List) Rb.H_2.E(securePreferences.e, properties[0]);
                ArrayList arrayList = new ArrayList(xb.l_2.M(iterable, 10));
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    arrayList.add(((ac.E_2) it.next()).g0());
                }
                z_2 trackScrollCoroutine3 = securePreferences.c;
                ArrayList scopes = xb.j_2.u0(arrayList, new L_2(trackScrollCoroutine3, securePreferences.d));
                return uf.a_2.N("package view scope for " + securePreferences.d + " in " + trackScrollCoroutine3.getName(), scopes);
        }
    }
}
