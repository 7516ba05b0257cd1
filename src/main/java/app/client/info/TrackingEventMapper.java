package app.client.info;

/** The combiner that pairs an item with the latest value of the other source (a kotlin.Pair). */
public final class TrackingEventMapper implements io.reactivex.rxjava3.functions.BiFunction<Object, Object, Object> {
    public static final TrackingEventMapper INSTANCE = new TrackingEventMapper();

    @Override
    public Object apply(Object item, Object latest) {
        return new kotlin.Pair<>(item, latest);
    }
}
