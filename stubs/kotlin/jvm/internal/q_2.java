// Kotlin's PropertyReference1Impl under R8's short name kotlin.jvm.internal.q_2 (owner, name, signature, flags).
package kotlin.jvm.internal;

public class q_2 extends PropertyReference1Impl {
    public q_2(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
