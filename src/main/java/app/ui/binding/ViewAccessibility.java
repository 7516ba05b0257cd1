package app.ui.binding;

import android.view.View;

import b1.ViewBinding;

/**
 * The binding of an included layout that has no data binding: it holds the include's root view.
 */
public final class ViewAccessibility implements ViewBinding {
    public final View rootView;

    private ViewAccessibility(View rootView) {
        this.rootView = rootView;
    }

    public static ViewAccessibility bind(View rootView) {
        if (rootView == null) throw new NullPointerException("rootView");
        return new ViewAccessibility(rootView);
    }

    public static ViewAccessibility setup(View rootView) {
        return bind(rootView);
    }

    public static ViewAccessibility configure(View rootView) {
        return bind(rootView);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
