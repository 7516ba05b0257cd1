// Guava's Bytes.concat under R8's short name X4.u0.f.
package X4;

public final class u0 {
    private u0() {
    }

    /**
     * Sums the lengths first to size the result exactly, then copies each array at a running
     * offset, so {1,2} and {3} give {1,2,3}. A null element throws.
     */
    public static byte[] f(byte[][] arrays) {
        int length = 0;
        for (byte[] array : arrays) length += array.length;
        byte[] result = new byte[length];
        int pos = 0;
        for (byte[] array : arrays) {
            System.arraycopy(array, 0, result, pos, array.length);
            pos += array.length;
        }
        return result;
    }
}
