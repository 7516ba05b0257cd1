// A call with chunked arguments under R8's short name yf.i_2: H the chunk count, p(i) one chunk, B the payload/name, w the arguments.
package yf;

public interface i_2 {
    int H();

    Object B();

    Object p(int chunk);

    Iterable<?> w();
}
