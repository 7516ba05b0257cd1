/*
 * Subscribes an observer in one of four ways chosen by kind, which is fixed at construction. Kind
 * 0 hands the observer to a z_2 source, wrapped in a MainFragmentBinding with a LazyDiskCache.
 * Kinds 1 and 2 map the source's item through function to an inner source; when the source is a
 * Qa.e_2 they read the item directly, and otherwise they subscribe a Wa.b_2. Any other kind
 * applies function to source itself. Throwables from mapping go to Ra.b_2.d with the observer, and
 * an absent item goes to Ra.b_2.a.
 */
package cache;

import Na.c_2;
import Na.e_2;
import Na.f_2;
import Na.g_2;

import Va.h_2;

import Xa.J_2;
import Xa.z_2;

import app.bridge.MainFragmentBinding;

import app.core.ActionHandler;

import info.HomeFragment;

import java.util.Objects;

public final class ObservableSwitch extends e_2 {
  public final Object source;
  public final Object function;
  /**
   * Picks the branch in e: 0, 1 or 2, and any other value takes the default path.
   */
  public final int kind;

  public ObservableSwitch(int kind, Object source, Object function) {
    super();
    this.kind = kind;
    this.source = source;
    this.function = function;
  }

  @Override
  public final void e(g_2 observer) {
    switch (kind) {
      case 0: {
        MainFragmentBinding subscriber = new MainFragmentBinding(
          3, observer, (LazyDiskCache) this.function);

        ((z_2) this.source).b(subscriber);
        break;
      }
      case 1: {
        e_2 mappedSource = (e_2) this.source;
        HomeFragment mapper = (HomeFragment) this.function;
        // A Qa.e_2 gives its item synchronously through get, so the mapping runs now rather than
        // inside a subscriber.
        if (!(mappedSource instanceof Qa.e_2)) {
          mappedSource.b(new Wa.b_2(observer, mapper));
        } else {
          Qa.e_2 c = (Qa.e_2) mappedSource;
          c_2 observable;
          try {
            Object item = c.get();
            // A null item counts as empty: observable stays null and the observer gets Ra.b_2.a.
            observable = item != null
                    ? (c_2) mapper.apply(item)
                    : null;
          } catch (Throwable ex) {
            // The throwable goes to com.bumptech.glide.c_2.T first, then to the observer. The
            // return skips subscribing.
            com.bumptech.glide.c_2.T(ex);
            Ra.b_2.d(ex, observer);
            return;
          }
          if (observable != null) {
            // Kind 1 builds h_2 with tag 0 and kind 2 builds it with tag 1.
            h_2 onMapSubscriber = new h_2(observer, 0);
            observable.a(onMapSubscriber);
          } else {
            Ra.b_2.a(observer);
          }
        }
        break;
      }
      case 2: {
        e_2 mappedSource = (e_2) this.source;
        Qa.c_2 mapper = (Qa.c_2) this.function;
        if (!(mappedSource instanceof Qa.e_2)) {
          mappedSource.b(new Wa.b_2(observer, mapper));
          return;
        } else {
          Qa.e_2 c = (Qa.e_2) mappedSource;
          Na.k single;
          try {
            Object item = c.get();
            if (item != null) {
              single = (Na.k) mapper.apply(item);
              // Unlike kind 1, a null from the mapper throws inside the try, so the observer gets
              // it as an error and not as empty.
              Objects.requireNonNull(single, "The mapper returned a null SingleSource");
            } else {
              single = null;
            }
          } catch (Throwable ex) {
            com.bumptech.glide.c_2.T(ex);
            Ra.b_2.d(ex, observer);
            return;
          }

          if (single != null) {
            h_2 val = new h_2(observer, 1);
            single.a(val);
          } else {
            Ra.b_2.a(observer);
          }
        }
        break;
      }
      default: {
        f_2 f;
        try {
          // Function is applied to source once per subscription, and its result must be an f_2.
          ActionHandler mapper2 = (ActionHandler) this.function;
          Object o4 = this.source;
          f = (f_2) mapper2.apply(o4);
        } catch (Throwable ex) {
          com.bumptech.glide.c_2.T(ex);
          Ra.b_2.d(ex, observer);
          return;
        }

        // Same shortcut as above: a Qa.e_2 result is read at once, and a null value completes the
        // observer as empty.
        if (f instanceof Qa.e_2) {
          Object o;
          try {
            o = ((Qa.e_2) f).get();
          } catch (Throwable e) {
            com.bumptech.glide.c_2.T(e);
            Ra.b_2.d(e, observer);
            return;
          }
          if (o == null) {
            Ra.b_2.a(observer);
            return;
          }

          // The observer receives scalar through a before run is called, so it already holds it
          // when run starts.
          J_2 scalar = new J_2(observer, o);
          observer.a(scalar);
          scalar.run();
        } else {
          f.b(observer);
        }
      }
    }
  }
}
