/*
 * Abstract provider whose kind decides both its sink and its root. Kind 0 builds both from the
 * subclass's buildRoot; any other kind wraps a NullBuilder as the sink and uses the superclass's
 * resolve.
 */
package app.shared;

import app.views.RootBuilder;
import app.collections2.Builder;
import app.collections2.BuilderWrapper;
import app.collections2.NullBuilder;
import app.functional.Root;

public abstract class ProviderBase extends app.base.BindingAdapters {

    public final int kind;
    public ProviderBase(int kind) {
        super();
        this.kind = kind;
    }

    public ProviderBase(boolean x, int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public Builder createSink() {
        switch(this.kind) {
            case 0:
                // buildRoot is called again on each createSink call rather than reused.
                return new BuilderWrapper(this.buildRoot());
            default:
                return new BuilderWrapper((Transformer) new NullBuilder());
        }
    }

    public abstract RootBuilder buildRoot();

    @Override
    public Root resolve() {
        switch(this.kind) {
            case 0:
                return this.buildRoot();
            default:
                return super.resolve();
        }
    }
}
