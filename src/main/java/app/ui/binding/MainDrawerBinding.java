/*
 * View binding for a drawer layout that holds the app bar, toolbar, bottom navigation and
 * navigation view with its expandable list and header holder. It also holds the fragment and frame
 * containers, the floating action button, two images and a title text. Unlike the data-binding
 * classes here, it implements ViewBinding directly and has no dirty flags or rebind logic. The
 * constructor only stores the views it is given, and getRoot returns the first DrawerLayout
 * argument.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.navigation.NavigationView;

import app.core2.TypedHolder;
import b1.ViewBinding;

public final class MainDrawerBinding implements ViewBinding {
    public final AppBarLayout appBar;
    public final ImageView avatarImage;
    public final BottomNavigationView bottomNavigation;
    public final CoordinatorLayout coordinator;
    public final ConstraintLayout contentLayout;
    public final ExpandableListView expandableList;
    public final ExtendedFloatingActionButton fab;
    public final FragmentContainerView fragmentContainer;
    public final FrameLayout frameContainer;
    /**
     * Two DrawerLayout fields exist: drawerLayout is the first constructor argument and is what
     * getRoot returns, while drawer is the fourteenth argument.
     */
    public final DrawerLayout drawerLayout;
    public final ImageView logoImage;
    public final TypedHolder navHeader;
    public final NavigationView navigationView;
    public final LinearLayout linearContainer;
    public final TextView titleText;
    public final DrawerLayout drawer;
    public final MaterialToolbar toolbar;

    /**
     * Parameters follow a different order than the fields, and the two ImageViews are told apart
     * only by position: the eighth becomes logoImage and the sixteenth avatarImage, so swapping
     * them still compiles.
     */
    public MainDrawerBinding(DrawerLayout drawerLayout, AppBarLayout appBarLayout, FrameLayout frameLayout, ConstraintLayout constraintLayout, LinearLayout linearLayout, BottomNavigationView bottomNavigationView, ExtendedFloatingActionButton extendedFloatingActionButton, ImageView imageView, TypedHolder typedHolder, FragmentContainerView fragmentContainerView, ExpandableListView expandableListView, NavigationView navigationView, CoordinatorLayout coordinatorLayout, DrawerLayout drawerLayout2, MaterialToolbar materialToolbar, ImageView imageView2, TextView textView) {
        this.drawerLayout = drawerLayout;
        this.appBar = appBarLayout;
        this.frameContainer = frameLayout;
        this.contentLayout = constraintLayout;
        this.linearContainer = linearLayout;
        this.bottomNavigation = bottomNavigationView;
        this.fab = extendedFloatingActionButton;
        this.logoImage = imageView;
        this.navHeader = typedHolder;
        this.fragmentContainer = fragmentContainerView;
        this.expandableList = expandableListView;
        this.navigationView = navigationView;
        this.coordinator = coordinatorLayout;
        this.drawer = drawerLayout2;
        this.toolbar = materialToolbar;
        this.avatarImage = imageView2;
        this.titleText = textView;
    }

    @Override
    public final View getRoot() {
        return this.drawerLayout;
    }
}
