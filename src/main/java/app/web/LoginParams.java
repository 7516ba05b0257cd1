package app.web;

public final class LoginParams {
    public final boolean enabled;
    public final boolean visible;
    public final String username;
    public final String password;
    public final String token;
    public final boolean remember;

    /**
     * For example, mask 0x24 gives an empty username and remember false, while enabled and visible
     * stay true. token is always empty.
     */
    public LoginParams(String username, int mask, String password, boolean remember) {
        // Each set bit in mask leaves the matching value at its default
        this.enabled = (mask & 1) == 0;
        this.visible = (mask & 2) == 0;
        this.username = (mask & 4) != 0 ? "" : username;
        this.password = (mask & 8) != 0 ? "" : password;
        this.token = "";
        this.remember = (mask & 0x20) != 0 ? false : remember;
    }
}
