// Kotlin's CollectionsKt.throwIndexOverflow under the name the chart loader uses.
package lists;

public final class ListUtils {
    private ListUtils() {}

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
