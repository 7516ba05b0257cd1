/*
 * Final view model that adds nothing to SnackBarViewModel and inherits all of its behaviour.
 */
package app.base2;

import base.viewmodel.SnackBarViewModel;

public final class DefaultComponent extends SnackBarViewModel {
}
