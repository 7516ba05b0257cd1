// Kotlin's String.replace(oldValue, newValue) under the name the chart loader uses.
package helpers;

public final class IntParser {
    private IntParser() {}

    public static String replace(String text, String oldValue, String newValue) {
        return text.replace(oldValue, newValue);
    }
}
