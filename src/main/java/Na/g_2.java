package Na;

/** RxJava's Observer under R8's short names: a(d) onSubscribe, g(item) onNext, then onError or onComplete. */
public interface g_2<T> {
    void a(Oa.b_2 disposable);

    void g(T item);

    void onError(Throwable throwable);

    void onComplete();
}
