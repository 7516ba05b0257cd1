// Stand-in for the view-model factory lookup under its R8 name: x(fragment) = the factory of the fragment's view models.
package Gf;

public class d_2 {
    public static androidx.lifecycle.ViewModelProvider.Factory x(androidx.fragment.app.Fragment fragment) {
        return viewmodel.ViewModelFactories.INSTANCE.create(fragment);
    }
}
