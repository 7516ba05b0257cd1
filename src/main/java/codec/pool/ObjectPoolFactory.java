/*
 * Creates and resets pooled objects of one kind fixed at construction. create builds a fresh
 * object, and reset prepares a returned one for reuse. Pools shares one byte-array instance.
 */
package codec.pool;

import app.stream.BufferPools;
import app.stream.PagedIntArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class ObjectPoolFactory extends PoolFactory {
    // 0: byte arrays, 1: paged int arrays, 2: int arrays filled with -1, otherwise char arrays.
    public final int kind;

    public ObjectPoolFactory(int capacity, int kind) {
        super(capacity);
        this.kind = kind;
    }

    @Override
    public Object reset(Object obj) {
        int i = this.kind;
        if (i == 1) {
            PagedIntArray pagedIntArray = (PagedIntArray) obj;
            // Each int[] block goes back to BufferPools.intArrayPool before the list is cleared,
            // so blocks are reused instead of dropped with the holder.
            Iterator<int[]> it = pagedIntArray.blocks.iterator();
            while (it.hasNext()) {
                BufferPools.intArrayPool.release(it.next());
            }
            pagedIntArray.blocks.clear();
            return pagedIntArray;
        }
        // Byte and char arrays (kind 0 and any kind other than 1 or 2) come back unchanged,
        // keeping their old contents.
        if (i != 2) {
            return obj;
        }
        int[] iArr = (int[]) obj;
        // Restores the all -1 fill that create gives, so a reused array matches a new one.
        Arrays.fill(iArr, 0, iArr.length, -1);
        return iArr;
    }

    @Override
    public final Object create() {
        int i = this.kind;
        if (i == 0) {
            return new byte[4096];
        }
        if (i == 1) {
            PagedIntArray pagedIntArray = new PagedIntArray();
            pagedIntArray.blocks = new ArrayList<>();
            return pagedIntArray;
        }
        if (i == 2) {
            int[] iArr = new int[768];
            for (int position = 0; position < 768; position++) {
                iArr[position] = -1;
            }
            return iArr;
        }
        // Any kind not handled above, including negative values, yields char arrays.
        return new char[2048];
    }
}
