// The schema visitor under R8's short name Kf.a_2: the four holders it fills (type, flags, version, seed).
package Kf;

public final class a_2 {
    public final E4.O_2 type;
    public final E4.O_2 flags;
    public final E4.O_2 version;
    public final E4.O_2 seed;

    public a_2(E4.O_2 type, E4.O_2 flags, E4.O_2 version, E4.O_2 seed) {
        this.type = type;
        this.flags = flags;
        this.version = version;
        this.seed = seed;
    }
}
