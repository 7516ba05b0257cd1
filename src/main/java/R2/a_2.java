// A list scroll/visibility listener under R8's short name R2.a_2.
package R2;

public interface a_2 {
    void p(int start, int end, int top, int bottom);

    void a(int firstVisibleItemIndex, int lastVisibleItemIndex, int numVisibleItems, boolean isScrollingUp);

    void c(int h);

    void q();
}
