package db;

/** RxJava's SerializedObserver as the copied operators hand items downstream (an Observer). */
public interface a_2<T> extends Na.g_2<T> {
}
