// Stand-in for androidx.databinding:databinding-runtime's ViewDataBinding (not served): maps a layout's views into slots, tracks pending bindings and runs them.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

public abstract class ViewDataBinding implements b1.ViewBinding {
    /** R.id.dataBinding: the tag key under which a root view holds its binding. */
    public static final int DATA_BINDING_TAG = 2131362120;

    /** The binding's root view (androidx mRoot). */
    public final View e;
    /** The binding that includes this one, if any (androidx mContainingBinding). */
    public ViewDataBinding j;
    private final Object component;
    private final Object[] registrations;
    private final Object[] observers;
    private LifecycleOwner lifecycleOwner;
    private boolean pendingRebind;
    private boolean executing;
    private int guard;

    /** Includes of a layout: for the view at index, the slots, layout ids and layout names of the included layouts. */
    public static class IncludedLayouts {
        final List<Object[]> entries = new ArrayList<>();

        public IncludedLayouts(int bindingCount) {
        }

        /**
         * The index argument is dropped, so mapBindings matches an include by layout name anywhere
         * under the root, whereas the library looks only below the view at that index.
         */
        public void E(int index, int[] slots, int[] layoutIds, String[] names) {
            for (int k = 0; k < slots.length; k++) {
                entries.add(new Object[]{names[k], slots[k], layoutIds[k]});
            }
        }

        public void setIncludes(int index, int[] slots, int[] layoutIds, String[] names) {
            E(index, slots, layoutIds, names);
        }
    }

    protected ViewDataBinding(int localFieldCount, View root, Object component) {
        this.e = root;
        this.component = component;
        this.registrations = new Object[Math.max(localFieldCount, 0)];
        this.observers = new Object[Math.max(localFieldCount, 0)];
    }

    @Override
    public View getRoot() {
        return e;
    }

    // ---- the generated members, under both of the names the bindings use ----

    /** executeBindings */
    public void e() {
        if (enter()) try { executeBindings(); } finally { guard--; }
    }

    protected void executeBindings() {
        if (enter()) try { e(); } finally { guard--; }
    }

    /** hasPendingBindings */
    public boolean i() {
        if (!enter()) return false;
        try { return hasPendingBindings(); } finally { guard--; }
    }

    public boolean hasPendingBindings() {
        if (!enter()) return false;
        try { return i(); } finally { guard--; }
    }

    /** invalidateAll */
    public void k() {
        if (enter()) try { invalidateAll(); } finally { guard--; }
    }

    public void invalidateAll() {
        if (enter()) try { k(); } finally { guard--; }
    }

    /** onFieldChange(localFieldId, fieldId, object) */
    public boolean n(int localFieldId, int fieldId, Object object) {
        if (!enter()) return false;
        try { return onFieldChange(localFieldId, fieldId, object); } finally { guard--; }
    }

    protected boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        if (!enter()) return false;
        try { return n(localFieldId, fieldId, object); } finally { guard--; }
    }

    /** setVariable */
    public boolean t(int variableId, String value) {
        if (!enter()) return false;
        try { return setVariable(variableId, value) || applyVariable(variableId, value); } finally { guard--; }
    }

    public boolean setVariable(int variableId, String value) {
        if (!enter()) return false;
        try { return t(variableId, value) || applyVariable(variableId, value); } finally { guard--; }
    }

    public boolean applyVariable(int variableId, String value) {
        if (!enter()) return false;
        try { return t(variableId, value) || setVariable(variableId, value); } finally { guard--; }
    }

    public boolean setVariable(int variableId, Object value) {
        return t(variableId, (String) (Object) value);
    }

    /** Lets the first of two mutually forwarding names run and stops the second one's forwarding. */
    private boolean enter() {
        // One counter serves every paired name, so while any of them runs, a paired call made
        // inside it (invalidateAll from executeBindings, say) returns false or does nothing; a
        // subclass that overrides neither name of a pair gets a no-op, whereas the library
        // declares these methods abstract.
        if (guard > 0) return false;
        guard++;
        return true;
    }

    // ---- running the bindings ----

    /** requestRebind: runs the pending bindings on the root view's next frame. */
    public void p() {
        if (j != null) {
            j.p();
            return;
        }
        // No lifecycle observer is added, so a rebind skipped here while the owner is below
        // STARTED runs only on a later request or on executePendingBindings, whereas the library
        // reruns it when the owner starts.
        if (lifecycleOwner != null && !lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) {
            return;
        }
        synchronized (this) {
            if (pendingRebind) return;
            pendingRebind = true;
        }
        e.post(this::g);
    }

    public void requestRebind() {
        p();
    }

    /** executePendingBindings */
    public void g() {
        if (j != null) {
            j.g();
        } else {
            f();
        }
    }

    public void executePendingBindings() {
        g();
    }

    /** executeBindingsInternal: runs this binding's bindings if any are pending. */
    public void f() {
        synchronized (this) {
            pendingRebind = false;
        }
        if (executing) {
            p();
            return;
        }
        if (!i()) return;
        executing = true;
        try {
            e();
        } finally {
            executing = false;
        }
    }

    /** setRootTag */
    public void s(View root) {
        root.setTag(DATA_BINDING_TAG, this);
    }

    public void setRootTag(View root) {
        s(root);
    }

    /** notifyPropertyChanged: the binding itself has no listeners to tell. */
    public void d(int fieldId) {
    }

    public void notifyPropertyChanged(int fieldId) {
        d(fieldId);
    }

    /** setLifecycleOwner */
    public void r(LifecycleOwner owner) {
        if (lifecycleOwner == owner) return;
        lifecycleOwner = owner;
        for (int id = 0; id < registrations.length; id++) {
            if (registrations[id] instanceof LiveData) {
                LiveData<?> live = (LiveData<?>) registrations[id];
                @SuppressWarnings("unchecked") Observer<Object> observer = (Observer<Object>) observers[id];
                live.removeObserver(observer);
                if (owner != null) live.observe(owner, observer);
            }
        }
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        r(owner);
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    /** updateRegistration: follows an Observable's property changes or a LiveData's values under localFieldId. */
    public boolean v(int localFieldId, Object observable) {
        Object old = registrations[localFieldId];
        if (old == observable) return false;
        unregister(localFieldId);
        if (observable == null) return true;
        registrations[localFieldId] = observable;
        if (observable instanceof Observable) {
            // This callback holds the binding strongly, so the observable keeps the binding alive
            // until unregister, whereas the library's listeners hold the binding through a weak
            // reference.
            Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    fieldChanged(localFieldId, propertyId, sender);
                }
            };
            observers[localFieldId] = callback;
            ((Observable) observable).addOnPropertyChangedCallback(callback);
        } else if (observable instanceof LiveData) {
            LiveData<?> live = (LiveData<?>) observable;
            Observer<Object> observer = value -> fieldChanged(localFieldId, 0, live);
            observers[localFieldId] = observer;
            // A value that LiveData delivers at once during observe goes through fieldChanged and
            // may request a rebind, whereas the library ignores deliveries made while registering.
            if (lifecycleOwner != null) live.observe(lifecycleOwner, observer);
        }
        return true;
    }

    protected boolean updateRegistration(int localFieldId, Object observable) {
        return v(localFieldId, observable);
    }

    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
        return v(localFieldId, observable);
    }

    private void unregister(int localFieldId) {
        Object old = registrations[localFieldId];
        Object observer = observers[localFieldId];
        if (old instanceof Observable) {
            ((Observable) old).removeOnPropertyChangedCallback((Observable.OnPropertyChangedCallback) observer);
        } else if (old instanceof LiveData) {
            @SuppressWarnings("unchecked") Observer<Object> o = (Observer<Object>) observer;
            ((LiveData<?>) old).removeObserver(o);
        }
        registrations[localFieldId] = null;
        observers[localFieldId] = null;
    }

    private void fieldChanged(int localFieldId, int fieldId, Object object) {
        if (n(localFieldId, fieldId, object)) p();
    }

    // ---- static helpers ----

    public static ViewDataBinding getBinding(View view) {
        Object tag = view == null ? null : view.getTag(DATA_BINDING_TAG);
        return tag instanceof ViewDataBinding ? (ViewDataBinding) tag : null;
    }

    /** inflateInternal */
    public static <T extends ViewDataBinding> T j(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attach, Object component) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attach, component);
    }

    public static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attach, Object component) {
        return j(inflater, layoutId, parent, attach, component);
    }

    /** safeUnbox */
    public static boolean q(Boolean value) {
        return value != null && value;
    }

    public static boolean safeUnbox(Boolean value) {
        return q(value);
    }

    public static boolean unboxBoolean(Boolean value) {
        return q(value);
    }

    /** getColorFromResource */
    public static int h(int resourceId, View view) {
        return view.getContext().getColor(resourceId);
    }

    /**
     * mapBindings: collects a layout's views into count slots. The root (tag "layout/..") is slot 0, a view tagged
     * "binding_N" slot N, a view whose id the table names that slot, and an included layout's root the binding of
     * that layout at the slot that includes names for it.
     */
    public static Object[] m(View root, int count, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[count];
        map(root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    public static Object[] mapBindings(View root, int count, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return m(root, count, includes, viewsWithIds);
    }

    public static Object[] mapValues(View root, int count, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return m(root, count, includes, viewsWithIds);
    }

    private static void map(View view, Object[] bindings, IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) return;
        Object tag = view.getTag();
        if (tag instanceof String) {
            String text = (String) tag;
            if (text.startsWith("layout/")) {
                if (isRoot) {
                    put(bindings, 0, view);
                } else if (includes != null) {
                    String name = text.substring(7);
                    int end = name.lastIndexOf('_');
                    if (end > 0) name = name.substring(0, end);
                    for (Object[] entry : includes.entries) {
                        int slot = (Integer) entry[1];
                        if (entry[0].equals(name) && slot < bindings.length && bindings[slot] == null) {
                            // Bound with no component, whereas the library passes the component of
                            // the binding being mapped.
                            bindings[slot] = DataBindingUtil.bind(null, view, (Integer) entry[2]);
                            return;
                        }
                    }
                }
            } else if (text.startsWith("binding_")) {
                put(bindings, Integer.parseInt(text.substring(8)), view);
            }
        }
        int id = view.getId();
        if (viewsWithIds != null && id != View.NO_ID) {
            int slot = viewsWithIds.get(id, -1);
            if (slot >= 0) put(bindings, slot, view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int k = 0; k < group.getChildCount(); k++) {
                map(group.getChildAt(k), bindings, includes, viewsWithIds, false);
            }
        }
    }

    private static void put(Object[] bindings, int slot, View view) {
        if (slot < bindings.length && bindings[slot] == null) bindings[slot] = view;
    }
}
