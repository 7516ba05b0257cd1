// A schema under R8's short name zf.H_2: e lets the visitor read its parts.
package zf;

public interface H_2 {
    void e(Kf.a_2 visitor);
}
