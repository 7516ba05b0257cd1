// Reaches the package-private TabLayout members that the app's inlined copy of Tab.setIcon uses
// (served material 1.4.0 keeps them package-private).
package com.google.android.material.tabs;

public final class TabInternals {
    private TabInternals() {
    }

    public static int mode(TabLayout layout) {
        return layout.mode;
    }

    public static void updateTabViews(TabLayout layout, boolean requestLayout) {
        layout.updateTabViews(requestLayout);
    }

    public static void update(TabLayout.TabView view) {
        view.update();
    }
}
