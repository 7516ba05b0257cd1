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

    @Override
    public View getRoot() {
        return rootView;
    }

    // The include's three buttons, in layout order (the depot help panel's actions).
    public View getFirstButton() { return button(0); }
    public View getSecondButton() { return button(1); }
    public View getThirdButton() { return button(2); }

    private View button(int index) {
        java.util.ArrayList<View> buttons = new java.util.ArrayList<>();
        collectButtons(rootView, buttons);
        return index < buttons.size() ? buttons.get(index) : null;
    }

    private static void collectButtons(View view, java.util.List<View> into) {
        if (view instanceof android.widget.Button) {
            into.add(view);
        } else if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectButtons(group.getChildAt(i), into);
        }
    }
}
