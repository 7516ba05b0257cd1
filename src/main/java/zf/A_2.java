// A collection under R8's short name zf.A_2: e hands each element to the action.
package zf;

public interface A_2 {
    void e(kotlin.jvm.functions.Function1<Object, kotlin.Unit> action);
}
