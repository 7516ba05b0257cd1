package app.ui.binding;

/** Text-change listener of a two-way bound input (an InverseBindingListener). */
public interface ViewListener extends c0.f_2 {
}
