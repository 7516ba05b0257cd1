package app.shared;

import a.a_2;
import app.account.AuthViewModel;
import app.ui.binding.DepotFormBinding4;
import app.ui.binding.DepotOverviewBinding;
import de.oblefen.net.data.depots.DepotViewModel;

/**
 * Generated inverse-binding listener shared by several bindings: copies a text field back into its
 * binding's view model. The source id names the field (13: the login form's password, 17: the depot
 * landing's title view). A node (BaseNode) holds one as its child.
 */
public final class MultiTypeDelegate implements c0.f_2 {
    public final Object binding;
    public final int sourceId;

    public MultiTypeDelegate(Object binding, int sourceId) {
        this.binding = binding;
        this.sourceId = sourceId;
    }

    /** The child listener of a node; it has no field of its own to copy. */
    public MultiTypeDelegate(BaseNode node) {
        this(node, 0);
    }

    @Override
    public final void g() {
        switch (this.sourceId) {
            case 13: {
                final DepotFormBinding4 form = (DepotFormBinding4) this.binding;
                final String password = a_2.v(form.passwordInput);
                final AuthViewModel state = form.state;
                // With no state bound yet, the typed value is dropped rather than queued.
                if (state != null) {
                    state.updatePassword(password);
                }
                return;
            }
            case 17: {
                final DepotOverviewBinding landing = (DepotOverviewBinding) this.binding;
                final String title = a_2.v(landing.emptyView);
                final DepotViewModel viewModel = landing.viewModel;
                if (viewModel != null) {
                    viewModel.setLandingDepotTitle(title);
                }
                return;
            }
            default:
                return;
        }
    }
}
