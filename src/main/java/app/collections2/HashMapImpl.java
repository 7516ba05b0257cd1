/*
 * Mutable hash map built on an array of bucket chains, where each bucket holds a singly linked
 * list of HashNode. The table length is a power of two, and the table doubles once the entry count
 * passes 75% of its length. Lookups, inserts and get all find their bucket through indexFor and
 * then search the chain. The map is its own builder: add writes in place and result() returns
 * this.
 */
package app.collections2;

import app.callbacks.ElementCallback;
import app.core.Absent;
import app.core.Maybe;
import kotlin.Pair;
import app.core.Present;
import app.lookup.KoinHolder;
import app.mapping.EntryMapper;
import app.text.StringUtils;

import java.io.Serializable;
import java.util.Arrays;
import java.util.NoSuchElementException;

import app.shared.Transformer;
import app.widget.util.NewsWidgetHelper;

import app.collection.Cursor;
import app.collection.MapBase;
import app.collection.MappedCursor;
import app.collection.SeqView;

public final class HashMapImpl extends AbstractPersistentList implements Serializable {
    /**
     * Bucket heads; a new node is put at the front of its chain.
     */
    public transient HashNode[] table;
    public transient int count;
    /**
     * Entry count that triggers a resize once it is exceeded: 75% of the table length, so 12 for a
     * table of 16.
     */
    public transient int threshold;
    /**
     * Per-group counters, one int for every 32 buckets. It starts as null and stays null in the
     * code shown, so the counting steps are skipped.
     */
    public transient int[] bitmap;
    /**
     * Fixed at construction from the starting table length (bitCount of length minus 1, so 4 for a
     * table of 16) and not changed by a resize.
     */
    public final transient int shift;

    public HashMapImpl() {
        super(0);
        this.table = new HashNode[NewsWidgetHelper.nextPowerOfTwo(16)];
        this.count = 0;
        this.threshold = (int)((long)NewsWidgetHelper.nextPowerOfTwo(16) * 750L / 1000L);
        this.bitmap = null;
        this.shift = Integer.bitCount(this.table.length - 1);
    }

    @Override
    public final SeqView asSeq() {
        return this;
    }

    @Override
    public final MapBase coll() {
        return this;
    }

    @Override
    public final Object apply(Object key) {
        HashNode node = KoinHolder.findNode(this, key, this.indexFor(NewsWidgetHelper.normalizedHash(key)));
        if (node == null) {
            // A missing key throws instead of returning a default; use get for an optional result.
            throw new NoSuchElementException(StringUtils.builder(16, "key not found: ").append(String.valueOf(key)).toString());
        } else {
            Object value = node.value;
            return value;
        }
    }

    @Override
    public final Object clone() {
        return (AbstractPersistentList)((Transformer)this.emptyMap()).transform(this);
    }

    @Override
    public final MapBase emptyMap() {
        EmptySetSingleton singleton = EmptySetSingleton.INSTANCE;
        MapBase copy = (new HashMapImpl());
        return copy;
    }

    @Override
    public final void forEach(ElementCallback consumer) {
        HashNode[] nodes = this.table;
        int index = nodes.length;

        // Finds the highest non-empty bucket. If every bucket is empty, it stops at index 0, where
        // the null head ends the loop below at once.
        do {
            --index;
        } while(this.table[index] == null && index > 0);

        HashNode node = nodes[index];

        while(node != null) {
            Object value = node.value;
            Object key = node.key;
            consumer.apply(new Pair(key, value));

            // When a chain ends, it steps down to the next lower bucket that has a node, so
            // buckets are visited from high to low and each entry comes out as a key and value
            // pair.
            for(node = node.next; node == null && index > 0; node = nodes[index]) {
                --index;
            }
        }

    }

    @Override
    public final void rebuild() {
        // Adds one fixed string key and value; if the key is already there, the value is
        // overwritten.
        HashNode node = this.putNode("scala.control.noTraceSuppression", "scala should not suppress any stack trace creation");
        if (node != null) {
            node.value = "scala should not suppress any stack trace creation";
        }

    }

    // returns the existing node for the key, or null after inserting a new one
    public final HashNode putNode(Object key, Object value) {
        int index = this.indexFor(NewsWidgetHelper.normalizedHash(key));
        // Looks the key up in its bucket before inserting, so a key never appears twice.
        HashNode e = KoinHolder.findNode(this, key, index);
        if (e != null) {
            // Returns the existing node without touching its value; callers such as add and
            // rebuild overwrite the value themselves.
            return e;
        } else {
            HashNode node = new HashNode(key, value);
            node.next = this.table[index];
            this.table[index] = node;
            ++this.count;
            int[] map = this.bitmap;
            if (map != null) {
                map[index >> 5]++;
            }

            // Resizes only after the new entry is counted, so with a threshold of 12 the 13th
            // entry doubles 16 buckets to 32.
            if (this.count > this.threshold) {
                HashNode[] oldTable = this.table;
                int newTableSize = oldTable.length * 2;
                // The new table must be in place before the loop, because indexFor reads the
                // current table length to pick each new bucket.
                this.table = new HashNode[newTableSize];
                if (map != null) {
                    int newMapSize = (newTableSize >> 5) + 1;
                    if (map.length != newMapSize) {
                        this.bitmap = new int[newMapSize];
                    } else {
                        Arrays.fill(map, 0);
                    }
                }

                int i = oldTable.length;

                while(--i >= 0) {
                    HashNode next;
                    for(HashNode n = oldTable[i]; n != null; n = next) {
                        int newIndex = this.indexFor(NewsWidgetHelper.normalizedHash(n.key));
                        // The next link is saved before this node is relinked into its new bucket,
                        // so the rest of the old chain is not lost.
                        next = n.next;
                        n.next = this.table[newIndex];
                        this.table[newIndex] = n;
                        int[] newMap = this.bitmap;
                        if (newMap != null) {
                            newMap[newIndex >> 5]++;
                        }
                    }
                }

                // The threshold is recomputed for the new length: 24 for 32 buckets.
                this.threshold = (int)((long)newTableSize * 750L / 1000L);
            }

            // Null tells the caller that a new node was inserted.
            return null;
        }
    }

    // scrambles the hash, rotates it by the shift and keeps the bits that fit the table
    public final int indexFor(int hc) {
        int mask = this.table.length - 1;
        int bits = this.shift;
        // Multiplies by a constant, swaps the byte order and multiplies again, so nearby hash
        // codes end up far apart.
        int improved = Integer.reverseBytes(hc * -1640532531) * -1640532531;
        int rotation = bits % 32;
        // Rotates right by shift, then keeps the top bits, as many as the mask has. Example: with
        // 16 buckets the mask is 15, so the top 4 bits become the index 0 to 15; with 32 buckets
        // the top 5 bits are kept.
        return (improved << 32 - rotation | improved >>> rotation) >> 32 - Integer.bitCount(mask) & mask;
    }

    @Override
    public final Maybe get(Object key) {
        HashNode node = KoinHolder.findNode(this, key, this.indexFor(NewsWidgetHelper.normalizedHash(key)));
        if (node == null) {
            // A missing key gives Absent rather than an exception; a key present with a null value
            // gives Present(null).
            return Absent.INSTANCE;
        } else {
            Object value = node.value;
            return new Present(value);
        }
    }

    @Override
    public final Cursor iterator() {
        MappedCursor cursor = new MappedCursor(new EntryIterator(this), (new EntryMapper(false, 4)));
        return cursor;
    }

    @Override
    public final int size() {
        return this.count;
    }

    @Override
    public final Object result() {
        return this;
    }

    @Override
    public final Builder add(Object elem) {
        // Each element must be a key and value pair; anything else fails the cast.
        Pair pair = (Pair)elem;
        Object key = pair.getFirst();
        Object value = pair.getSecond();
        HashNode node = this.putNode(key, value);
        // An existing key keeps its node and takes the new value, so the last write for a key
        // wins.
        if (node != null) {
            node.value = value;
        }

        return this;
    }
}
