package app.collections2;

import app.text.StringUtils;

import java.io.Serializable;

/**
 * Entry in a bucket chain of HashMapImpl; key is fixed, while value and next may change as entries
 * are overwritten or relinked.
 */
public final class HashNode implements Serializable {
    public final Object key;
    public Object value;
    public HashNode next;

    public HashNode(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public String toString() {
        return this.describe();
    }

    public final String describe() {
        // Builds text such as "(kv: a, 1) -> (kv: b, 2)" by recursing down next, so a very long
        // chain also means deep recursion.
        String text = StringUtils.builder(16, "(kv: ").append(String.valueOf(this.key)).append(", ").append(String.valueOf(this.value)).append(")").append(String.valueOf(this.next == null ? "" : StringUtils.builder(16, " -> ").append(String.valueOf(this.next.describe())).toString())).toString();
        return text;
    }
}
