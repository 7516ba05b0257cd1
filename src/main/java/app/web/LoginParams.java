package app.web;

public final class LoginParams {
    public final boolean showLanding;
    public final boolean showWebView;
    public final String username;
    public final String password;
    public final String message;
    public final boolean saveLogin;

    /**
     * For example, mask 0x24 gives an empty username and saveLogin false, while showLanding and
     * showWebView stay true. message is always empty.
     */
    public LoginParams(String username, int mask, String password, boolean remember) {
        // Each set bit in mask leaves the matching value at its default
        this.showLanding = (mask & 1) == 0;
        this.showWebView = (mask & 2) == 0;
        this.username = (mask & 4) != 0 ? "" : username;
        this.password = (mask & 8) != 0 ? "" : password;
        this.message = "";
        this.saveLogin = (mask & 0x20) != 0 ? false : remember;
    }
}
