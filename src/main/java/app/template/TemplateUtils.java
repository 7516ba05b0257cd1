/*
 * Stateless static helpers: string joining in several argument orders, two hash mixers, a table of
 * template error patterns keyed by code, and a closer for AutoCloseable values. No method shares
 * state with another, so each can be called alone and in any order. Both isFatalCode and
 * getErrorMessage reject an unknown code by executing throw null, which raises a
 * NullPointerException, instead of returning a default.
 */
package app.template;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public abstract class TemplateUtils
{
    /**
     * Appends in argument order and returns nothing, so the caller reads the result from the
     * builder it passed in.
     */
    public static void appendAll(StringBuilder builder, String str1, String str2, String str3) {
            builder.append(str1);
            builder.append(str2);
            builder.append(str3);
    }

    public static String concat(String str1, String str2) {
            return str1 + str2;
    }

    /** The index after its text, as IndexException calls it. */
    public static String concat(int value, String str) {
            return str + value;
    }

    public static String concatAll(String str1, String str2, String str3) {
            return str1 + str2 + str3;
    }

    /**
     * Returns the whole builder's text, not just the appended part, and the builder keeps that
     * text, so any earlier contents appear in the result.
     */
    public static String appendChar(StringBuilder builder, String str, char c) {
            builder.append(str);
            builder.append(c);
            return builder.toString();
    }

    /**
     * Codes 1 and 2 give false and codes 3 and 4 give true; any other code, for example 0 or 5,
     * reaches throw null and raises a NullPointerException.
     */
    public static boolean isFatalCode(int i) {
            if (i != 1 && i != 2) {
                    if (i == 3 || i == 4) {
                            return true;
                    }
                    throw null;
            }
            return false;
    }

    public static String appendInt(int value, String str) {
            StringBuilder sb = new StringBuilder(str);
            sb.append(value);
            return sb.toString();
    }

    /**
     * The number follows the text, so appendLong("t=", 5L) gives "t=5".
     */
    public static String appendLong(String str, long value) {
            StringBuilder sb = new StringBuilder(str);
            sb.append(value);
            return sb.toString();
    }

    /**
     * Returns the builder rather than a String so callers can keep appending; the value goes
     * before the suffix despite the parameter order, so buildLong("a", "ms", 5) holds "a5ms".
     */
    public static StringBuilder buildLong(String str, String suffix, long value) {
            StringBuilder sb = new StringBuilder(str);
            sb.append(value);
            sb.append(suffix);
            return sb;
    }

    /**
     * Maps codes 1 to 32 to patterns with %s slots that the caller fills in slot order. Most
     * patterns have one slot, but codes 8, 10, 19, 24 and 27 have two, code 9 has three, and codes
     * 6, 22 and 31 have none. Codes 13, 21 and 30 are a bare %s that passes a whole message
     * through.
     */
    public static String getErrorMessage(int i) {
        switch (i) {
            case 1: return "no such template: %s";
            case 2: return "no such template: super.%s";
            case 3: return "attribute %s isn't defined";
            case 4: return "could not pass through undefined attribute %s";
            case 5: return "implicitly-defined attribute %s not visible";
            case 6: return "missing argument definitions";
            case 7: return "no such property or can't access: %s";
            case 8: return "iterating through %s values in zip map but template has %s declared arguments";
            case 9: return "passed %s arg(s) to template %s with %s declared arg(s)";
            case 10: return "function %s expects a string not %s";
            case 11: return "%s(Writer) constructor doesn't exist";
            case 12: return "can't find template(s) in import \"%s\"";
            case 13: return "%s";
            case 14: return "redefinition of template %s";
            case 15: return "region %s is embedded and thus already implicitly defined";
            case 16: return "redefinition of region %s";
            case 17: return "redefinition of dictionary %s";
            case 18: return "redefinition of parameter %s";
            case 19: return "cannot alias %s to undefined template: %s";
            case 20: return "redefinition of template %s as a map";
            case 21: return "%s";
            case 22: return "missing dictionary default value";
            case 23: return "no such function: %s";
            case 24: return "template %s doesn't have a region called %s";
            case 25: return "no such option: %s";
            case 26: return "invalid template name or path: %s";
            case 27: return "anonymous template has %s arg(s) but mapped across %s value(s)";
            case 28: return "required parameters (%s) must appear before optional parameters";
            case 29: return "unsupported delimiter character: %s";
            case 30: return "%s";
            case 31: return "error writing output caused by";
            case 32: return "can't load group file %s";
            // Any code outside 1 to 32 raises a NullPointerException here.
            default: throw null;
        }
    }


    /**
     * Integer.hashCode returns the value itself, so the result is (value + seed) * multiplier with
     * int wrap-around on overflow; for example, (3, 31, 17) gives 34 * 17 = 578.
     */
    public static int hashCombine(int value, int seed, int multiplier) {
            return (Integer.hashCode(value) + seed) * multiplier;
    }

    /**
     * The seed comes first here, unlike the int overload; Boolean.hashCode gives 1231 for true and
     * 1237 for false, so (0, 1, true) gives 1231.
     */
    public static int hashCombine(int seed, int multiplier, boolean flag) {
            return (Boolean.hashCode(flag) + seed) * multiplier;
    }

    public static void closeResource(AutoCloseable autoCloseable) throws Exception {
        // The parameter's type is AutoCloseable, so any non-null argument is closed through
        // close() here and the method returns.
        if (autoCloseable instanceof AutoCloseable){
			autoCloseable.close();
			return;
		}

        if (autoCloseable instanceof ExecutorService) {
            ExecutorService executorService = (ExecutorService)autoCloseable;
            if (executorService != ForkJoinPool.commonPool() && !executorService.isTerminated()) {
                executorService.shutdown();
                boolean terminated = false;
                boolean interrupted = false;
                while (!terminated) {
                    try {
                        terminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
                    } catch (InterruptedException e) {
                        if (!interrupted) {
                            executorService.shutdownNow();
                            interrupted = true;
                        }
                    }
                }
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
            return;
        }
        if (autoCloseable instanceof TypedArray) {
            ((TypedArray) autoCloseable).recycle();
            return;
        }
        if (autoCloseable instanceof MediaMetadataRetriever) {
             ((MediaMetadataRetriever) autoCloseable).release();
             return;
        }
        if (autoCloseable instanceof MediaDrm) {
            ((MediaDrm) autoCloseable).release();
            return;
        }
        // Reached with a null argument, because null fails every instanceof test above.
        throw new IllegalArgumentException();
    }
}
