// A Kotlin runtime type under R8's short name kotlin.jvm.internal.m_2, as far as the app casts to it (a marker; no member is called).
package kotlin.jvm.internal;

public interface m_2 {
}
