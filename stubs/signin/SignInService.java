// Stand-in for the Google sign-in page that the app's SSO link (remote key ssoLink_Android) opens: it signs in at once and hands back to the app's finnet://sso link with a one-time code for the PKCE exchange.
package signin;

import com.sun.net.httpserver.HttpServer;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class SignInService {
    public static final String PATH = "/signin";
    /** Signed in when the link names no login_hint. */
    public static final String DEFAULT_ACCOUNT = "google.user@example.com";
    /** One-time code to {code_challenge, account}. */
    private static final Map<String, String[]> pending = new ConcurrentHashMap<>();

    private SignInService() {}

    /**
     * Mounts the page on a replacement server: GET /signin?code_challenge=C[&login_hint=E] answers
     * with a redirect to finnet://sso?code=..., as the real page does once the user has signed in.
     */
    public static void mount(HttpServer server) {
        server.createContext(PATH, exchange -> {
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            String code = UUID.randomUUID().toString();
            pending.put(code, new String[] {query.getOrDefault("code_challenge", ""), query.getOrDefault("login_hint", DEFAULT_ACCOUNT)});
            exchange.getResponseHeaders().add("Location", "finnet://sso?code=" + code);
            exchange.sendResponseHeaders(302, -1);
            exchange.close();
        });
    }

    /**
     * The account a code was issued for, if the verifier's SHA-256 (base64url, unpadded) is the
     * challenge the app sent; else null. A code works once.
     */
    public static String redeem(String code, String verifier) {
        String[] issued = code == null ? null : pending.remove(code);
        if (issued == null || verifier == null) return null;
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.UTF_8));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(digest).equals(issued[0]) ? issued[1] : null;
        } catch (Exception e) {
            return null;
        }
    }

    private static Map<String, String> query(String raw) throws java.io.UnsupportedEncodingException {
        Map<String, String> out = new HashMap<>();
        if (raw == null) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) out.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return out;
    }
}
