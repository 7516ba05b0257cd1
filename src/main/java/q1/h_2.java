// ViewPager2's page-aware accessibility provider under R8's short name q1.h_2: d the pager.
package q1;

public class h_2 {
    public Object d;

    public h_2(Object pager) {
        this.d = pager;
    }
}
