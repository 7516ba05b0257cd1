package io.ktor.client.plugins.auth;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The Auth plugin's per-provider token version counter under its R8 name (ktor's own AtomicCounter
 * is package-private): an atomic int that starts at 0.
 */
public final class a_2 extends AtomicInteger {
}
