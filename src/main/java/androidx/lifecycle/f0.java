// A lifecycle (lifecycle-viewmodel) internal under R8's short name f0, as far as the app names it: a
// view model library lambda hands one to V_2.e.
package androidx.lifecycle;

public interface f0 {
}
