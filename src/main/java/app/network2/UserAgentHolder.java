/*
 * Mutable holder for one agent string, null until set.
 */
package app.network2;

public final class UserAgentHolder {
    public String agent;
}
