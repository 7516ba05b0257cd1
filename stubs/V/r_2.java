// androidx.core.view.NestedScrollingChild under the name V.r_2 that NestedWebView implements.
package V;

public interface r_2 extends androidx.core.view.NestedScrollingChild {
}
