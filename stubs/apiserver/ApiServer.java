// Replacement for the app's API server (not available here): HTTPS on 127.0.0.1 with a self-signed key made at start, answers from data.json and keeps what the app sends.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Routes follow BaseUrlBuilder: https://host/{api|finapi}/... . Users, logins, tokens, depots with
 * their entries and orders, limits and bank connections live in memory, so later reads return them.
 * Access tokens are JWTs whose exp lies tokenLifetimeMs ahead; /user/... routes answer 401 without
 * a valid one, which makes the app's bearer refresh run.
 */
public final class ApiServer {
  private static final String PASS = "apiserver";
  private final JsonObject data;
  private final Gson gson = new Gson();
  private final HttpsServer server;
  public volatile long tokenLifetimeMs = 15 * 60_000L;
  public final Map<String, JsonObject> users = new ConcurrentHashMap<>();        // email -> user
  private final Map<String, Long> accessTokens = new ConcurrentHashMap<>();     // token -> user id
  private final Map<String, Long> refreshTokens = new ConcurrentHashMap<>();
  private final Map<Long, List<JsonObject>> depots = new ConcurrentHashMap<>(); // depot user -> depots
  private final Map<Long, List<JsonObject>> limits = new ConcurrentHashMap<>();
  private final List<JsonObject> bankConnections = new ArrayList<>();
  private static final Object NO_CONTENT = new Object(); // answered as 204 without a body
  /** Where a bank's web form sends the browser once the user has logged in: the app's link, which brings it back to the front. */
  private static final String RETURN_LINK = "finnet://finapi";
  private record Redirect(String location) {} // answered as 302 to the location
  public final Map<String, String> partnerTokens = new ConcurrentHashMap<>(); // crypto partner: user/device -> client token
  /** Authorization headers of the requests so far, newest last. */
  public final List<String> seenAuthorizations = new ArrayList<>();
  /** x-deniedCmpVendorIds headers (the consent's denied vendors) of the requests so far, newest last. */
  public final List<String> seenDeniedVendorIds = new ArrayList<>();
  /** The links of the mails the real service would send (confirmation, password reset), newest last; each is printed too. */
  public final List<String> mailedLinks = new ArrayList<>();
  private final Map<String, String> mailLinks = new ConcurrentHashMap<>(); // "confirm/<token>" or "resetpassword/<token>" -> account

  private ApiServer(int port, String dataFile) throws Exception {
    data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8)).getAsJsonObject();
    SSLContext ssl = ssl();
    server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.setHttpsConfigurator(new HttpsConfigurator(ssl));
    server.createContext("/", this::handle);
    signin.SignInService.mount(server); // the Google sign-in page the SSO link opens
    server.start();
  }

  private static SSLContext sslContext;
  private static File keyFile;

  /** The key store (PKCS12, password keyStorePassword()) the JVM trusts; the quote server presents it too. */
  public static synchronized File keyStore() throws Exception { ssl(); return keyFile; }

  public static String keyStorePassword() { return PASS; }

  /** One key per JVM: every server started in it presents the certificate the JVM already trusts. */
  private static synchronized SSLContext ssl() throws Exception {
    if (sslContext != null) return sslContext;
    File dir = Files.createTempDirectory("apiserver").toFile();
    File keys = new File(dir, "keys.p12");
    keyFile = keys;
    String keytool = Paths.get(System.getProperty("java.home"), "bin", "keytool").toString();
    Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "api", "-keyalg", "RSA", "-keysize", "2048",
        "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1", "-validity", "2", "-storetype", "PKCS12",
        "-keystore", keys.getPath(), "-storepass", PASS, "-keypass", PASS).inheritIO().start();
    if (p.waitFor() != 0) throw new IllegalStateException("keytool failed");
    KeyStore ks = KeyStore.getInstance("PKCS12");
    try (FileInputStream in = new FileInputStream(keys)) { ks.load(in, PASS.toCharArray()); }
    // The JVM trusts this key through its trust store property, which the platform trust manager
    // (and so OkHttp) reads when it is set up; the app's own TLS code stays unchanged.
    KeyStore trust = KeyStore.getInstance("PKCS12");
    trust.load(null, null);
    trust.setCertificateEntry("apiserver", ks.getCertificate("api"));
    File trustFile = new File(dir, "trust.p12");
    try (FileOutputStream out = new FileOutputStream(trustFile)) { trust.store(out, PASS.toCharArray()); }
    System.setProperty("javax.net.ssl.trustStore", trustFile.getPath());
    System.setProperty("javax.net.ssl.trustStorePassword", PASS);
    System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
    kmf.init(ks, PASS.toCharArray());
    TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
    tmf.init(trust);
    sslContext = SSLContext.getInstance("TLS");
    sslContext.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
    SSLContext.setDefault(sslContext);
    return sslContext;
  }

  /** Starts on port (0 picks a free one) with the data file stubs/apiserver/data.json. */
  public static ApiServer start(int port) throws Exception {
    return new ApiServer(port, System.getProperty("apiserver.data", "stubs/apiserver/data.json"));
  }

  /** The value for the app's "host" setting. */
  public String host() { return "127.0.0.1:" + server.getAddress().getPort(); }

  /** The remote-config values that point the partner areas at this server (crypto partner's token routes, partner-broker login page, the depots pages' help). */
  public Map<String, String> partnerConfig() {
    Map<String, String> c = new HashMap<>();
    c.put("bison_endpoint", "https://" + host() + "/bison/");
    c.put("bison_api_suffix", "enrolment/");
    c.put("bison_token_generation_route", "token");
    c.put("bison_token_status_route", "token/status");
    c.put("bison_portfolio_route", "portfolio");
    c.put("zero_webview_login_url", "https://" + host() + "/zero/login");
    c.put("zero_webview_login_check_api_route", "/zero/api/session");
    c.put("zero_webview_logout_check_api_route", "/zero/api/logout");
    c.put("ssoLink_Android", "https://" + host() + signin.SignInService.PATH + "?code_challenge=%s");
    for (String key : data.getAsJsonObject("help").keySet()) c.put(key, "https://" + host() + "/api/help/" + key); // the depots pages' help
    return c;
  }

  public void stop() { server.stop(0); }

  public static void main(String[] args) throws Exception {
    ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8443);
    System.out.println("API server on https://" + s.host());
  }

  private void handle(HttpExchange ex) {
    int status = 200;
    Object out;
    try {
      String method = ex.getRequestMethod();
      String path = ex.getRequestURI().getRawPath();
      Map<String, String> q = query(ex.getRequestURI().getRawQuery());
      String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
      String auth = ex.getRequestHeaders().getFirst("Authorization");
      synchronized (seenAuthorizations) { seenAuthorizations.add(auth); }
      synchronized (seenDeniedVendorIds) { seenDeniedVendorIds.add(ex.getRequestHeaders().getFirst("x-deniedCmpVendorIds")); }
      List<String> s = new ArrayList<>();
      for (String part : path.split("/")) if (!part.isEmpty()) s.add(URLDecoder.decode(part, "UTF-8"));
      if (!s.isEmpty()) s.remove(0); // endpoint: api or finapi
      Long uid = auth == null ? null : validUser(auth.replaceFirst("^Bearer ", ""));
      if (!s.isEmpty() && s.get(0).equals("user") && s.size() > 1 && (s.get(1).equals("portfolio") || s.get(1).equals("limits"))) {
        if (uid == null) { reply(ex, 401, ""); return; } // no body: the app's ErrorMapper names a bare 401 itself
        s.remove(0);
        q.remove("depotUserId"); // the token names the user here
      }
      out = route(method, s, q, body, uid);
      if (out == NO_CONTENT) { reply(ex, 204, ""); return; }
      if (out instanceof Redirect) { ex.getResponseHeaders().add("Location", ((Redirect) out).location); reply(ex, 302, ""); return; }
      if (out == null) { status = 404; out = obj("HttpStatusCode", 404, "Message", "no route " + method + " " + path, "UserMessage", "Nicht gefunden: " + path); }
    } catch (Refused r) {
      status = r.status;
      out = obj("HttpStatusCode", r.status, "ErrorCode", r.code, "UserMessage", r.getMessage());
    } catch (Exception e) {
      status = 500;
      out = obj("Message", String.valueOf(e));
    }
    reply(ex, status, out);
  }

  private Object route(String m, List<String> s, Map<String, String> q, String body, Long uid) {
    String a = s.isEmpty() ? "" : s.get(0);
    String b = s.size() > 1 ? s.get(1) : null;
    JsonObject in = body.trim().startsWith("{") ? JsonParser.parseString(body).getAsJsonObject() : new JsonObject();
    switch (a) {
      case "definitions": return definitions();
      case "banner": return bannerPage(b); // the page a banner links to
      case "help": // a depots page's help page: its title and text
        JsonObject help = data.getAsJsonObject("help").getAsJsonObject(b);
        return help == null ? null : "<html><body><h1>" + str(help, "Title") + "</h1><p>" + str(help, "Text") + "</p></body></html>";
      case "search":
        if ("isin".equals(b)) return search(s.get(2), i -> str(i, "ISIN").equalsIgnoreCase(s.get(2)));
        String term = q.getOrDefault("term", "").toLowerCase(Locale.ROOT);
        return search(term, i -> !term.isEmpty() && (str(i, "Name").toLowerCase(Locale.ROOT).contains(term)
            || str(i, "ISIN").toLowerCase(Locale.ROOT).startsWith(term) || str(i, "Wkn").toLowerCase(Locale.ROOT).startsWith(term)));
      case "home":
        if ("news".equals(b)) return newsList(q, i -> true);
        JsonObject home = new JsonObject();
        home.addProperty("id", 1);
        home.add("TopItems", instruments(i -> num(i, "InstrumentType") == 2));
        JsonArray recent = newsList(q, i -> true).getAsJsonArray("News");
        if (recent.size() > 0) home.add("TopNewsItem", recent.get(0));
        home.add("RecentNewsItems", recent);
        return home;
      case "news":
        if (b == null || b.equals("hotstuff")) return newsList(q, i -> q.get("id") == null || q.get("id").equals("0") || ids(i).contains(Long.parseLong(q.get("id"))));
        return news(i -> str(i, "ID").equals(b)).size() == 0 ? null : obj("News", dated(news(i -> str(i, "ID").equals(b)).get(0).getAsJsonObject()));
      case "analyses":
        if (b != null) { JsonArray one = filter(data.getAsJsonArray("analyses"), i -> str(i, "Id").equals(b)); return one.size() == 0 ? null : dated(one.get(0).getAsJsonObject()); }
        return obj("Analyses", page(datedAll(data.getAsJsonArray("analyses")), q, 30));
      case "chart": return chart(q);
      case "login": return login(q.get("eMail"), q.get("password"), false);
      case "confirm": case "resetpassword": return mailPage(a, b, q);
      case "enrolment": return enrolment(s, in); // the crypto partner's client tokens (https://host/bison/enrolment/...)
      case "marketoverview": { // a group per instrument type, named as the market overview widget's switches choose them
        String[] names = {"Hot Stocks", "Indizes", "Rohstoffe", "Devisen", "Kryptowährungen"};
        int[] types = {1, 2, 3, 4, data.getAsJsonObject("classes").get("cryptos").getAsInt()};
        JsonArray groups = new JsonArray();
        for (int t = 0; t < names.length; t++) { int type = types[t]; groups.add(obj("Name", names[t], "Instruments", instruments(i -> num(i, "InstrumentType") == type))); }
        return obj("Key", "Marktuebersicht", "InstrumentGroups", groups);
      }
      case "portfolio": return portfolio(m, s, q, in, q.containsKey("depotUserId") || uid == null ? Long.parseLong(q.getOrDefault("depotUserId", "0")) : uid);
      case "limits":
        return limits(m, s, q, in, uid == null ? 0 : uid);
      case "user":
        if ("finapi".equals(b)) { // bank aggregation: token (form post) and user registration
          String sub = s.size() > 2 ? s.get(2) : "";
          return sub.equals("token") ? obj("access_token", issue(uid == null ? 0L : uid, accessTokens), "request_token", UUID.randomUUID().toString()) : sub.equals("user") ? q.getOrDefault("userId", "") : null;
        }
        return user(b, s.size() > 2 ? s.get(2) : "", in, uid);
      case "bank": { // by name, BIC or bank code; the depots it holds come with the import
        String key = q.getOrDefault("Search", "").toLowerCase(Locale.ROOT);
        JsonArray found = new JsonArray();
        for (JsonElement e : filter(data.getAsJsonArray("banks"), i -> str(i, "name").toLowerCase(Locale.ROOT).contains(key)
            || str(i, "bic").toLowerCase(Locale.ROOT).startsWith(key) || str(i, "blz").startsWith(key))) {
          JsonObject bank = e.getAsJsonObject().deepCopy();
          bank.remove("depots");
          found.add(bank);
        }
        return found;
      }
      case "bankconnection":
        synchronized (bankConnections) {
          if (m.equals("POST")) { // import: the bank in the body becomes a connection, listed under its own id; the bank's login is a web form
            in.addProperty("bankId", in.has("id") ? in.get("id").getAsInt() : 0);
            if (str(in, "bankName").isEmpty()) in.addProperty("bankName", str(in, "name"));
            in.remove("depots");
            in.addProperty("id", bankConnections.stream().mapToLong(c -> num(c, "id")).max().orElse(0) + 1); bankConnections.add(in);
            return obj("location", "https://" + host() + "/finapi/webform/" + str(in, "id"), "formId", str(in, "id"));
          }
          if (m.equals("PATCH")) { // update of the connection whose id is the body: the server holds its data, so no web form
            if (bankConnections.stream().noneMatch(c -> str(c, "id").equals(body.trim()))) throw new Refused(404, "BankConnectionNotFound", "Diese Bankverbindung gibt es nicht.");
            return obj("location", "", "formId", body.trim());
          }
          if (m.equals("DELETE")) { bankConnections.removeIf(c -> str(c, "id").equals(b)); return ""; }
          JsonArray all = new JsonArray(); // each connection with the depots it holds
          for (JsonObject c : bankConnections) {
            JsonObject connection = c.deepCopy();
            connection.add("depots", finDepots(c));
            all.add(connection);
          }
          return all;
        }
      case "webform": // where the user logs in to the bank; once logged in, the form hands back to the app's return link
        synchronized (bankConnections) {
          if (bankConnections.stream().noneMatch(c -> str(c, "id").equals(b))) return null;
        }
        return new Redirect(RETURN_LINK + "?formId=" + b);
      case "accountoverview": { // the imported connections' depots, their totals summed
        JsonArray deps = finDepots(null), securities = new JsonArray();
        double worth = 0, paid = 0, before = 0;
        for (JsonElement e : deps) {
          JsonObject d = e.getAsJsonObject();
          worth += amount(d, "currentTotal"); paid += amount(d, "entryTotal"); before += amount(d, "previousTotal");
          securities.addAll(d.getAsJsonObject("securities").getAsJsonArray("moneyQuotedSecurities"));
        }
        JsonArray list = "securities".equals(b) ? securities : deps;
        JsonObject paging = obj("page", 1, "pageCount", 1, "perPage", list.size(), "totalCount", list.size());
        if (b == null) return obj("depotCount", deps.size(), "totalBalance", total(worth), "totalPerformanceAbsolute", total(worth - paid),
            "totalPerformancePercentage", percent(worth, paid), "todayPerformanceAbsolute", total(worth - before), "todayPerformancePercentage", percent(worth, before));
        if (b.equals("depots")) return obj("paging", paging, "depots", deps);
        if (b.equals("securities")) return obj("paging", paging, "moneyQuotedSecurities", securities);
        return null;
      }
      case "depot": { // finapi/depot/{id}
        for (JsonElement d : finDepots(null)) if (str(d.getAsJsonObject(), "id").equals(b)) return d;
        return null;
      }
      case "integrations": // partner page as text, naming the instrument it was asked for
        return "<html><body><h1>" + q.getOrDefault("instrumentName", "") + "</h1><p>" + q.getOrDefault("id", "") + "</p></body></html>";
      case "governmentsbonds": return group("Staatsanleihen", i -> num(i, "InstrumentType") == 8);
      case "inflations": return group("Inflation", i -> num(i, "InstrumentType") == 9);
      default: break;
    }
    JsonElement cls = data.getAsJsonObject("classes").get(a);
    if (cls == null) return null;
    int type = cls.getAsInt();
    if ("cryptos".equals(b)) // the crypto currencies quoted in the asked currency (qualified)
      return group("Kryptowährungen", i -> num(i, "InstrumentType") == data.getAsJsonObject("classes").get("cryptos").getAsInt()
          && str(i, "Currency").equalsIgnoreCase(q.getOrDefault("qualified", str(i, "Currency"))));
    if (b == null || b.equals("news")) {
      if ("news".equals(b)) return newsList(q, i -> instrumentTypes(i).contains(type));
      return group(CLASS_NAMES.getOrDefault(a, a), i -> num(i, "InstrumentType") == type);
    }
    JsonObject inst = instrument(b, "true".equals(q.get("isIsin")), type);
    String sub = s.size() > 2 ? s.get(2) : null;
    if (sub == null) return inst == null ? null : withFacts(inst);
    Object tab = type == 1 && inst != null ? shareTab(sub, inst) : null; // a share detail's tab (block "share detail tabs")
    if (tab != null) return tab;
    if (inst != null && detailTab(inst, sub) != null) return detailTab(inst, sub); // payouts, asset allocations (detail tabs block below)
    switch (sub) {
      case "news": return newsList(q, i -> inst != null && ids(i).contains(num(inst, "ID")));
      case "videos": return obj("Videos", page(datedAll(filter(data.getAsJsonArray("videos"), i -> q.getOrDefault("isin", "").isEmpty() || str(i, "ISIN").equals(q.get("isin")))), q, 20));
      case "list": return group(str(inst, "Name"), i -> num(i, "InstrumentType") == 1);
      case "payouts": case "assetallocations": return inst == null ? null : new JsonArray(); // a fund, ETF or ETC without any
      case "preferredArbitrage": return inst == null ? null : withFacts(atExchange(inst, q.get("preferredArbitrage")));
      case "calrolin": return inst == null ? null : calrolin(inst);
      default: return null;
    }
  }

  // --- share detail tabs: each answer in the shape its tab's loader parses, from data.json's shareDetails of the share's id ---

  /**
   * data: the share with its facts and a "Dividenden" fact (DIVIDEND_CALENDAR_ENTRY rows: year, amount, yield at the last
   * price); events: a "Termine" fact of dated rows (VALUE_DATE, days from today); objectives: the analysts' ratings and
   * targets of the share's analyses; signals; peergroup: the other shares with their quotes; companyowners: the
   * holders' parts, the rest free float; estimates: a year table, balances: one per section. Null for other paths.
   */
  private Object shareTab(String sub, JsonObject inst) {
    JsonObject d = data.getAsJsonObject("shareDetails").getAsJsonObject(str(inst, "ID"));
    if (d == null) d = new JsonObject();
    double last = inst.get("Last").getAsDouble();
    long now = System.currentTimeMillis();
    JsonArray rows = new JsonArray();
    switch (sub) {
      case "data": {
        for (Map.Entry<String, JsonElement> e : section(d, "dividends").entrySet()) {
          double amount = e.getValue().getAsDouble();
          rows.add(obj("type", 12, "key", e.getKey(), "current", amount, "symbol", str(inst, "Currency"), "percent", amount / last * 100));
        }
        JsonObject share = withFacts(inst);
        share.getAsJsonArray("Facts").add(obj("type", 0, "headline", "Dividenden", "values", rows));
        return share;
      }
      case "events":
        for (JsonElement e : d.has("events") ? d.getAsJsonArray("events") : new JsonArray()) {
          JsonObject ev = e.getAsJsonObject();
          rows.add(obj("type", 4, "key", str(ev, "key"), "value", str(ev, "value"), "date", now + num(ev, "days") * 86_400_000L));
        }
        return arr(obj("type", 0, "headline", "Termine", "values", rows));
      case "objectives":
        for (JsonElement e : filter(data.getAsJsonArray("analyses"), a -> num(a, "InstrumentId") == num(inst, "ID"))) {
          JsonObject a = dated(e.getAsJsonObject());
          double target = a.get("CourseTarget").getAsDouble();
          rows.add(obj("key", str(a, "Analyst"), "value", str(a, "Rating"), "current", target, "symbol", str(a, "Currency"),
              "percent", (target - last) / last * 100, "date", a.get("Date").getAsLong()));
        }
        return obj("type", 0, "headline", "Kursziele", "values", rows);
      case "signals":
        for (JsonElement e : d.has("signals") ? d.getAsJsonArray("signals") : new JsonArray()) {
          JsonObject sig = dated(e.getAsJsonObject());
          rows.add(obj("key", str(sig, "key"), "value", str(sig, "value"), "date", sig.get("Date").getAsLong()));
        }
        return obj("type", 0, "headline", "Signale", "values", rows);
      case "peergroup":
        for (JsonElement e : filter(data.getAsJsonArray("instruments"), i -> num(i, "InstrumentType") == 1 && num(i, "ID") != num(inst, "ID"))) {
          JsonObject peer = e.getAsJsonObject();
          double p = peer.get("Last").getAsDouble(), prev = peer.get("PreviousDayQuote").getAsDouble();
          rows.add(obj("key", str(peer, "Name"), "id", num(peer, "ID"), "instrumentType", 1, "current", p, "absolute", p - prev,
              "percent", (p - prev) / prev * 100, "date", now - 5 * 60_000L));
        }
        return obj("type", 0, "headline", "Peer Group", "values", rows);
      case "companyowners": {
        double held = 0;
        for (Map.Entry<String, JsonElement> e : section(d, "owners").entrySet()) {
          held += e.getValue().getAsDouble();
          rows.add(obj("key", e.getKey(), "percent", e.getValue().getAsDouble()));
        }
        rows.add(obj("key", "Streubesitz", "percent", 100 - held));
        return rows;
      }
      case "estimates": return yearTable("Schätzungen", section(d, "estimates"), str(inst, "Currency"));
      case "balances":
        for (Map.Entry<String, JsonElement> e : section(d, "balances").entrySet())
          rows.add(yearTable(e.getKey(), e.getValue().getAsJsonObject(), str(inst, "Currency")));
        return rows;
      default: return null;
    }
  }

  private static JsonObject section(JsonObject details, String key) {
    return details.has(key) ? details.getAsJsonObject(key) : new JsonObject();
  }

  /** A fact list with one fact per year (its headline) holding that year's figures as CURRENT rows in the share's currency. */
  private JsonObject yearTable(String headline, JsonObject years, String currency) {
    JsonArray facts = new JsonArray();
    for (Map.Entry<String, JsonElement> y : years.entrySet()) {
      JsonArray values = new JsonArray();
      for (Map.Entry<String, JsonElement> f : y.getValue().getAsJsonObject().entrySet())
        values.add(obj("type", 7, "key", f.getKey(), "current", f.getValue().getAsDouble(), "symbol", currency));
      facts.add(obj("type", 0, "headline", y.getKey(), "values", values));
    }
    return obj("headline", headline, "values", facts);
  }

  // --- end of share detail tabs ---

  /**
   * The depots of one connection (or of all): its bank's depots in data.json, each security valued at its
   * instrument's last quote against its entry quote and the day before, the depot's totals summed from them.
   */
  private JsonArray finDepots(JsonObject only) {
    JsonArray out = new JsonArray();
    synchronized (bankConnections) {
      for (JsonObject c : bankConnections) {
        if (only != null && c != only) continue;
        JsonArray bank = filter(data.getAsJsonArray("banks"), bk -> num(bk, "id") == num(c, "bankId"));
        JsonArray held = bank.size() == 0 ? new JsonArray() : bank.get(0).getAsJsonObject().getAsJsonArray("depots");
        for (int k = 0; k < held.size(); k++) {
          JsonObject depot = held.get(k).getAsJsonObject();
          long id = num(c, "id") * 10 + k + 1;
          JsonArray securities = new JsonArray();
          double worth = 0, paid = 0, before = 0;
          for (JsonElement e : depot.getAsJsonArray("securities")) {
            JsonObject sec = e.getAsJsonObject(), inst = instrument(str(sec, "isin"), true, 0);
            double n = sec.get("quantity").getAsDouble(), last = inst.get("Last").getAsDouble(), prev = inst.get("PreviousDayQuote").getAsDouble(), entry = sec.get("entryQuote").getAsDouble();
            worth += n * last; paid += n * entry; before += n * prev;
            securities.add(obj("id", id * 100 + securities.size() + 1, "instrumentId", num(inst, "ID"), "instrumentType", FIN_TYPES.getOrDefault(num(inst, "InstrumentType"), ""),
                "isin", str(inst, "ISIN"), "wkn", str(inst, "Wkn"), "name", str(inst, "Name"), "quantity", n, "sortingIndex", securities.size(), "telekursTuple", "",
                "currentQuote", total(last), "previousQuote", total(prev), "entryQuote", total(entry), "currentValue", total(n * last), "previousValue", total(n * prev),
                "entryValue", total(n * entry), "dailyProfit", total(n * (last - prev)), "dailyProfitPercent", percent(last, prev), "profit", total(n * (last - entry)), "profitPercent", percent(last, entry)));
          }
          out.add(obj("id", id, "name", str(depot, "name"), "accountNumber", str(depot, "accountNumber"), "iban", iban(str(bank.get(0).getAsJsonObject(), "blz"), str(depot, "accountNumber")), "bankConnection", c, "status", "UPDATED",
              "securitiesCount", securities.size(), "securitiesInTotalCount", securities.size(), "securities", obj("moneyQuotedSecurities", securities),
              "currentTotal", total(worth), "entryTotal", total(paid), "previousTotal", total(before), "totalProfit", total(worth - paid), "totalProfitPercent", percent(worth, paid),
              "totalDailyProfit", total(worth - before), "totalDailyProfitPercent", percent(worth, before), "todayPerformanceAbsolute", total(worth - before), "todayPerformancePercentage", percent(worth, before)));
        }
      }
    }
    return out;
  }

  private static final Map<Long, String> FIN_TYPES = Map.of(1L, "share", 5L, "fund", 6L, "etf", 7L, "derivative", 8L, "bond", 10L, "etc"); // as FinApiUtil reads them

  /** The German IBAN of an account: check digits over bank code and account number (ISO 13616, mod 97). */
  private static String iban(String blz, String account) {
    String bban = blz + String.format("%10s", account).replace(' ', '0');
    return String.format("DE%02d%s", 98 - new java.math.BigInteger(bban + "131400").mod(java.math.BigInteger.valueOf(97)).intValue(), bban);
  }

  private static double percent(double now, double then) { return then == 0 ? 0 : (now - then) / then * 100; }

  private static double amount(JsonObject o, String total) { return o.getAsJsonObject(total).get("amount").getAsDouble(); }

  private JsonObject total(double amount) { return obj("amount", amount, "currency", "EUR", "isConverted", false); }

  /** An answer with an error status; its message is the one the app shows. */
  private static final class Refused extends RuntimeException {
    final int status; final String code;
    Refused(int status, String code, String message) { super(message); this.status = status; this.code = code; }
  }

  private Object user(String b, String sub, JsonObject in, Long uid) {
    if ("register".equals(b)) {
      String email = str(in, in.has("Email") ? "Email" : "EMail");
      if (email.isEmpty() || users.containsKey(email)) throw new Refused(400, "RegistrationFailed", "Diese E-Mail-Adresse kann nicht registriert werden.");
      // A new web account stays locked until the link of its confirmation mail is opened (Locked false).
      JsonObject u = obj("UserID", users.values().stream().mapToLong(x -> num(x, "UserID")).max().orElse(0) + 1, "EMail", email, "Password", str(in, "Password"), "Locked", true);
      users.put(email, u);
      mail("confirm", email, "Bitte bestätigen Sie Ihre E-Mail-Adresse");
      JsonObject out = u.deepCopy();
      out.addProperty("Id", num(u, "UserID")); out.addProperty("Email", email);
      return out;
    }
    if ("sendregistrationmail".equals(b)) { // the app sends the address as typed here, the account holds it encrypted
      String email = new app.actions.StringCipher().encrypt(str(in, "Email"));
      if (!users.containsKey(email) || !locked(users.get(email))) throw new Refused(400, "NoUnconfirmedAccount", "Zu dieser E-Mail-Adresse wartet kein Konto auf die Bestätigung.");
      mail("confirm", email, "Bitte bestätigen Sie Ihre E-Mail-Adresse");
      return "";
    }
    if ("forgotpassword".equals(b)) {
      if (!users.containsKey(str(in, "Email"))) throw new Refused(404, "UserNotFound", "Zu dieser E-Mail-Adresse gibt es kein Konto.");
      mail("resetpassword", str(in, "Email"), "Passwort zurücksetzen");
      return "";
    }
    if ("login".equals(b)) return login(str(in, "UserNameOrEmail"), str(in, "Password"), true);
    if ("loginidpwithpkce".equals(b)) {
      // The sign-in page's one-time code and the app's PKCE verifier: the Google account gets a web account of its own.
      String email = signin.SignInService.redeem(str(in, "AuthorizationCode"), str(in, "Verifier"));
      if (email == null) throw new Refused(400, "InvalidGrant", "Die Anmeldung mit Google ist fehlgeschlagen.");
      boolean isNew = !users.containsKey(email);
      if (isNew) users.put(email, obj("UserID", users.values().stream().mapToLong(x -> num(x, "UserID")).max().orElse(0) + 1, "EMail", email, "Password", ""));
      JsonObject u = users.get(email);
      return obj("Account", obj("Id", num(u, "UserID"), "Email", email, "UserName", email), "Token", token(num(u, "UserID")), "IsNewRegistration", isNew);
    }
    if ("token".equals(b)) {
      Long id = refreshTokens.get(str(in, "RefreshToken"));
      return id == null ? null : token(id);
    }
    if ("logoutclient".equals(b)) { // the app's logout: its refresh token and the user's access tokens end
      Long id = refreshTokens.remove(str(in, "RefreshToken"));
      if (id != null) accessTokens.values().removeIf(id::equals);
      return "";
    }
    if ("account".equals(b) && sub.equals("islocked")) return users.values().stream().anyMatch(u -> num(u, "UserID") == num(in, "UserId") && locked(u));
    if ("flagfordeletion".equals(b)) {
      if (uid == null) throw new Refused(401, "", "");
      users.values().removeIf(u -> num(u, "UserID") == uid);
      return "";
    }
    return null; // a route not named here is unknown (404)
  }

  private static boolean locked(JsonObject u) { return u.has("Locked") && u.get("Locked").getAsBoolean(); }

  /** Prints the mail's link to the account on standard output, as the real service mails it. */
  private void mail(String page, String account, String subject) {
    String token = UUID.randomUUID().toString();
    mailLinks.put(page + "/" + token, account);
    String link = "https://" + host() + "/api/" + page + "/" + token;
    synchronized (mailedLinks) { mailedLinks.add(link); }
    System.out.println("E-Mail (" + subject + "): " + link);
  }

  /** A mailed link's page: confirm unlocks the account; resetpassword asks for a new password and sets it. Each link serves once. */
  private String mailPage(String page, String token, Map<String, String> q) {
    JsonObject u = users.get(mailLinks.getOrDefault(page + "/" + token, ""));
    if (u == null) return null;
    if (page.equals("confirm")) {
      u.addProperty("Locked", false);
      mailLinks.remove(page + "/" + token);
      return "<html><body><h1>E-Mail-Adresse bestätigt</h1><p>Sie können sich jetzt in der App anmelden.</p></body></html>";
    }
    if (q.getOrDefault("password", "").isEmpty())
      return "<html><body><h1>Neues Passwort</h1><form method=\"get\"><input type=\"password\" name=\"password\"><button>Speichern</button></form></body></html>";
    u.addProperty("Password", new app.actions.StringCipher().encrypt(q.get("password"))); // the app sends it encrypted at login
    mailLinks.remove(page + "/" + token);
    return "<html><body><h1>Passwort geändert</h1></body></html>";
  }

  private Object login(String email, String password, boolean api) {
    JsonObject u = users.get(email == null ? "" : email);
    if (api && (u == null || !str(u, "Password").equals(password))) throw new Refused(400, "InvalidCredentials", "E-Mail oder Passwort falsch.");
    if (api && locked(u)) throw new Refused(400, "UserIsLockedException", "");
    if (u == null || !str(u, "Password").equals(password)) return null;
    long id = num(u, "UserID");
    if (!api) { JsonObject web = u.deepCopy(); web.addProperty("Token", issue(id, accessTokens)); return web; }
    return obj("Account", obj("Id", id, "Email", email, "UserName", email), "Token", token(id), "IsNewRegistration", false);
  }

  /** Crypto partner: "token" issues a client token for a user name and device; "token/status" answers it again while it is known, else no content. */
  private Object enrolment(List<String> s, JsonObject in) {
    String key = str(in, "userName") + "/" + str(in, "clientId");
    if (s.size() == 2 && s.get(1).equals("token")) {
      if (str(in, "userName").isEmpty()) return null;
      String token = UUID.randomUUID().toString();
      partnerTokens.put(key, token);
      return obj("token", token, "expires", now(-60));
    }
    if (s.size() == 3 && s.get(1).equals("token") && s.get(2).equals("status")) {
      return str(in, "clientToken").equals(partnerTokens.get(key)) ? obj("token", partnerTokens.get(key), "expires", now(-60)) : NO_CONTENT;
    }
    return null;
  }

  private JsonObject token(long id) {
    return obj("AccessToken", issue(id, accessTokens), "RefreshToken", issue(id, refreshTokens), "ExpiresIn", (int) (tokenLifetimeMs / 1000));
  }

  /** A JWT (unsigned for the app's purposes) carrying exp, so the app can read its expiry. */
  private String issue(long id, Map<String, Long> store) {
    Base64.Encoder enc = Base64.getUrlEncoder().withoutPadding();
    long exp = (System.currentTimeMillis() + tokenLifetimeMs * (store == refreshTokens ? 8 : 1)) / 1000;
    String t = enc.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
        + enc.encodeToString(("{\"sub\":\"" + id + "\",\"exp\":" + exp + ",\"jti\":\"" + UUID.randomUUID() + "\"}").getBytes(StandardCharsets.UTF_8))
        + "." + enc.encodeToString(UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8));
    store.put(t, id);
    return t;
  }

  private Long validUser(String t) {
    Long id = accessTokens.get(t);
    if (id == null) return null;
    String payload = new String(Base64.getUrlDecoder().decode(t.split("\\.")[1]), StandardCharsets.UTF_8);
    return JsonParser.parseString(payload).getAsJsonObject().get("exp").getAsLong() * 1000 > System.currentTimeMillis() ? id : null;
  }

  /**
   * The user's web depots and watchlists: create (PUT), copy (duplicate), rename (PATCH), delete;
   * an order (POST on one depot) buys, edits, sells or deletes a position; entries are copied or
   * moved by their DepotInstrumentID. Positions are valued at the instrument's last quote.
   */
  private Object portfolio(String m, List<String> s, Map<String, String> q, JsonObject in, long uid) {
    List<JsonObject> mine = depots.computeIfAbsent(uid, k -> new ArrayList<>());
    String b = s.size() > 1 ? s.get(1) : "";
    synchronized (mine) {
      if (b.equals("overview")) {
        JsonArray list = new JsonArray();
        mine.forEach(d -> list.add(summary(d)));
        return obj("Date", now(0), "Depots", list, "Token", q.getOrDefault("webtoken", q.getOrDefault("anonymousToken", "")));
      }
      if (b.equals("exchanges")) { // the instrument's one listing at its last quote, its time as the form shows it
        String at = new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.GERMANY).format(new Date(System.currentTimeMillis() - 5 * 60_000L));
        JsonObject inst = instrument(str(in, "InstrumentISIN"), true, 0);
        JsonArray listings = new JsonArray();
        if (inst != null) listings.add(obj("Exchange", str(inst, "Exchange"), "ExchangeSymbol", str(inst, "Exchange"),
            "Quote", inst.get("Last").getAsDouble(), "ExchangeRate", 1.0, "QuoteDate", at, "Currency", str(inst, "Currency")));
        in.add("Listings", listings);
        return in;
      }
      if (!b.equals("depot")) return null;
      String op = s.size() > 2 ? s.get(2) : "";
      if (op.equals("entries")) { // copy or move: the entries named by DepotInstrumentID go to the target
        JsonObject from = find(mine, str(in.getAsJsonObject("SourceDepotIdentifier"), "id"));
        JsonObject to = find(mine, str(in.getAsJsonObject("TargetDepotIdentifier"), "id"));
        if (from == null || to == null) return null;
        for (JsonElement nr : in.getAsJsonArray("depotProduktNrsList")) {
          JsonObject entry = position(from, nr.getAsString());
          if (entry == null) continue;
          if (s.size() > 3 && s.get(3).equals("move")) positions(from).remove(entry);
          JsonObject copy = entry.deepCopy();
          copy.addProperty("DepotInstrumentID", nextEntryId());
          positions(to).add(copy);
        }
        return in;
      }
      if (op.equals("duplicate")) {
        JsonObject ident = in.getAsJsonObject("depotIdentifier");
        JsonObject from = find(mine, str(ident, "id"));
        JsonObject d = newDepot(mine, str(in, "alteredDepotName"), num(ident, "type"));
        if (from != null) for (JsonElement e : positions(from)) {
          JsonObject copy = e.getAsJsonObject().deepCopy();
          copy.addProperty("DepotInstrumentID", nextEntryId());
          positions(d).add(copy);
        }
        return obj("DepotId", num(d, "ID"), "DepotName", str(d, "Name"), "DepotType", num(d, "Type"));
      }
      if (s.size() >= 4) { // GET depot/{id}/{type}: the detail; POST depot/{type}/{id} (or depot/{id}/{type}/{entry}): an order
        boolean order = m.equals("POST");
        JsonObject d = find(mine, s.get(order && s.size() == 4 ? 3 : 2));
        if (d == null) return null;
        if (order) return order(d, in);
        return obj("Date", now(0), "Depot", summary(d), "ID", num(d, "ID"), "Type", num(d, "Type"),
            "InstrumentGroups", d.getAsJsonArray("InstrumentGroups"), "Token", q.getOrDefault("token", ""));
      }
      if (m.equals("PUT")) {
        JsonObject d = newDepot(mine, str(in, "DepotName"), in.has("DepotType") ? num(in, "DepotType") : 1);
        in.addProperty("DepotId", num(d, "ID"));
        return in;
      }
      JsonObject d = find(mine, in.has("DepotIdentifier") ? str(in.getAsJsonObject("DepotIdentifier"), "id") : "");
      if (d == null) return null;
      if (m.equals("DELETE")) mine.remove(d);
      if (m.equals("PATCH")) d.addProperty("Name", str(in, "AlteredDepotName"));
      return in;
    }
  }

  private long entryIds;

  private synchronized long nextEntryId() { return ++entryIds; }

  private JsonObject newDepot(List<JsonObject> mine, String name, long type) {
    long id = 1;
    for (JsonObject d : mine) id = Math.max(id, num(d, "ID") + 1);
    JsonObject d = obj("ID", id, "Name", name, "Type", type, "DepotCurrency", "EUR",
        "InstrumentGroups", arr(obj("Name", "Positionen", "Instruments", new JsonArray())));
    mine.add(d);
    return d;
  }

  private static JsonArray positions(JsonObject depot) {
    return depot.getAsJsonArray("InstrumentGroups").get(0).getAsJsonObject().getAsJsonArray("Instruments");
  }

  private static JsonObject position(JsonObject depot, String entryId) {
    for (JsonElement e : positions(depot)) if (str(e.getAsJsonObject(), "DepotInstrumentID").equals(entryId)) return e.getAsJsonObject();
    return null;
  }

  /**
   * buy opens a position of the order's instrument (Price is what was paid in all, OrderQuote per
   * piece), edit sets its quantity, price and notes anew, sell takes the quantity off (the last
   * piece closes it), delete closes it. The order comes back with IsSuccess and its entry's id.
   */
  private JsonObject order(JsonObject d, JsonObject in) {
    String type = str(in, "OrderType");
    JsonObject p = position(d, str(in, "DepotInstrumentID"));
    double qty = in.has("Quantity") ? in.get("Quantity").getAsDouble() : 0, price = in.has("Price") ? in.get("Price").getAsDouble() : 0;
    if (type.equals("buy") && p == null) {
      JsonObject inst = instrument(str(in, "InstrumentISIN"), true, 0);
      if (inst == null) return null;
      p = obj("ID", num(inst, "ID"), "DepotInstrumentID", nextEntryId(), "Type", num(inst, "InstrumentType"), "Name", str(inst, "Name"),
          "WKN", str(inst, "Wkn"), "ISIN", str(inst, "ISIN"), "Currency", str(inst, "Currency"), "ExchangeSymbol", str(inst, "Exchange"),
          "AmountRaw", 0.0, "BuyingPrice", 0.0, "BuyingDate", str(in, "OrderDate"), "Notes", "");
      positions(d).add(p);
    }
    if (p == null) return null;
    double held = p.get("AmountRaw").getAsDouble(), paid = p.get("BuyingPrice").getAsDouble();
    switch (type) {
      case "buy": held += qty; paid += price; break;
      case "edit": held = qty; paid = price; p.addProperty("Notes", str(in, "Notes")); p.addProperty("BuyingDate", str(in, "OrderDate")); break;
      case "sell": paid = held <= qty ? 0 : paid * (held - qty) / held; held = Math.max(0, held - qty); break;
      default: held = 0;
    }
    if (held <= 0) positions(d).remove(p);
    p.addProperty("AmountRaw", held);
    p.addProperty("BuyingPrice", paid);
    p.addProperty("BuyingPriceOriginal", held == 0 ? 0 : paid / held);
    value(p);
    in.addProperty("DepotInstrumentID", num(p, "DepotInstrumentID"));
    in.addProperty("IsSuccess", true);
    return in;
  }

  /** A position's worth at its instrument's last quote, against what was paid and the day before. */
  private void value(JsonObject p) {
    JsonObject inst = instrument(str(p, "ISIN"), true, 0);
    double last = inst == null ? 0 : inst.get("Last").getAsDouble(), prev = inst == null ? 0 : inst.get("PreviousDayQuote").getAsDouble();
    double held = p.get("AmountRaw").getAsDouble(), paid = p.get("BuyingPrice").getAsDouble();
    p.addProperty("Amount", held == Math.rint(held) ? String.valueOf((long) held) : String.valueOf(held));
    p.addProperty("Quote", last);
    p.addProperty("QuoteOriginal", last);
    p.addProperty("PreviousDayQuote", prev);
    p.addProperty("Worth", held * last);
    p.addProperty("WorthToday", held * (last - prev));
    p.addProperty("WorthAll", held * last - paid);
    p.addProperty("TodayAbsolute", last - prev);
    p.addProperty("TodayPercent", prev == 0 ? 0 : (last - prev) / prev * 100);
    p.addProperty("AllAbsolute", held * last - paid);
    p.addProperty("AllPercent", paid == 0 ? 0 : (held * last - paid) / paid * 100);
  }

  private Object limits(String m, List<String> s, Map<String, String> q, JsonObject in, long uid) {
    List<JsonObject> mine = limits.computeIfAbsent(uid, k -> new ArrayList<>());
    synchronized (mine) {
      if (s.size() > 1 && s.get(1).equals("calrolin")) return instruments(i -> str(i, "ISIN").equals(q.get("isin")));
      String id = s.size() > 1 ? s.get(s.size() - 1) : str(in, "Id"); // limits/byId/{provider}/{id}, or the limit in the body
      JsonObject old = null;
      for (JsonObject l : mine) if (!str(in, "Id").isEmpty() && str(l, "Id").equals(str(in, "Id"))) old = l;
      switch (m) {
        case "POST": case "PUT": case "PATCH":
          if (old != null) { // an update keeps what it does not send (status, creation time)
            JsonObject merged = old.deepCopy();
            in.entrySet().forEach(e -> { if (!e.getKey().equals("Created") && !e.getKey().equals("Status")) merged.add(e.getKey(), e.getValue()); });
            mine.set(mine.indexOf(old), merged);
            return merged;
          }
          // a new limit is active and named after its instrument
          JsonArray named = filter(data.getAsJsonArray("instruments"), i -> in.has("Listing") && str(i, "ISIN").equalsIgnoreCase(str(in.getAsJsonObject("Listing").getAsJsonObject("InstrumentId"), "Value")));
          in.addProperty("Id", UUID.randomUUID().toString()); in.addProperty("Created", System.currentTimeMillis()); in.addProperty("Status", "active");
          if (str(in, "Description").isEmpty() && named.size() > 0) in.addProperty("Description", str(named.get(0).getAsJsonObject(), "Name"));
          mine.add(in);
          return in;
        case "DELETE": mine.removeIf(l -> s.size() == 3 || str(l, "Id").equals(id)); return in;
        default:
          JsonArray list = new JsonArray();
          mine.stream().filter(l -> q.get("status") == null || q.get("status").equals(str(l, "Status"))).forEach(list::add);
          return obj("Limits", list);
      }
    }
  }

  private JsonArray chart(Map<String, String> q) {
    JsonObject inst = instrument(q.getOrDefault("id", "0"), false, 0);
    double last = inst == null ? 100 : inst.get("Last").getAsDouble();
    // The app asks by interval (FinnetChartView's loader), its period's points as the chart urls name them.
    int at = List.of("intraday", "oneweek", "onemonth", "threemonth", "oneyear", "tenyears", "fiveyears").indexOf(q.getOrDefault("interval", ""));
    int n = Integer.parseInt(q.getOrDefault("points", at < 0 ? "30" : String.valueOf(24 * (at + 1))));
    JsonArray points = new JsonArray();
    for (int k = n - 1; k >= 0; k--) {
      double v = last * (1 + 0.01 * Math.sin(k / 3.0) - 0.002 * k);
      points.add(obj("Date", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date(System.currentTimeMillis() - k * 86_400_000L)), "Open", v * 0.998, "Close", v, "High", v * 1.01, "Low", v * 0.99, "Volume", 1000 + 10 * k));
    }
    return points;
  }

  // --- detail tabs of indices, commodities, funds, ETFs, ETCs, derivatives and interest rates ---
  // data.json "details" holds, by instrument id, its fact groups (headline -> value specs), payouts
  // and asset allocations; values are computed from the instrument (and its underlying) as asked.

  private JsonObject details(JsonObject inst) {
    JsonObject all = data.getAsJsonObject("details");
    return all.has(str(inst, "ID")) ? all.getAsJsonObject(str(inst, "ID")) : null;
  }

  /** The instrument's own fact groups follow its quote fact; one without details has its previous day's quote. */
  private void ownFacts(JsonObject inst, JsonArray facts) {
    JsonObject d = details(inst);
    if (d == null) d = obj("facts", obj("Kennzahlen", arr(obj("key", "Vortag", "current", "PreviousDayQuote"))));
    int type = 1;
    for (Map.Entry<String, JsonElement> group : d.getAsJsonObject("facts").entrySet()) {
      JsonArray values = new JsonArray();
      for (JsonElement spec : group.getValue().getAsJsonArray()) values.add(factValue(inst, d, spec.getAsJsonObject()));
      facts.add(obj("type", type++, "headline", group.getKey(), "values", values));
    }
  }

  /**
   * A value spec as a fact value: text (value), a percentage (percent), an amount that may name a
   * field of the instrument or its details (current), the price per unit (per: units in the quoted
   * one), a range (low/high) or a derivative's figure from its underlying (calc).
   */
  private JsonObject factValue(JsonObject inst, JsonObject d, JsonObject spec) {
    double last = inst.get("Last").getAsDouble();
    String currency = spec.has("symbol") ? str(spec, "symbol") : str(inst, "Currency"); // amounts carry it, texts and percentages none
    JsonObject v = obj("key", str(spec, "key"), "value", str(spec, "value"), "unit", str(spec, "unit"), "symbol", "", "type", 3); // FactType.VALUE
    if (spec.has("percent")) { v.addProperty("type", 5); v.add("percent", spec.get("percent")); }
    if (spec.has("current")) {
      JsonElement c = spec.get("current");
      String field = c.getAsJsonPrimitive().isString() ? c.getAsString() : null;
      v.addProperty("type", 7); // FactType.CURRENT
      v.addProperty("symbol", currency);
      v.addProperty("current", field == null ? c.getAsDouble() : (inst.has(field) ? inst : d).get(field).getAsDouble());
    }
    if (spec.has("per")) { v.addProperty("type", 7); v.addProperty("symbol", currency); v.addProperty("current", Math.round(last / spec.get("per").getAsDouble() * 100) / 100.0); }
    if (spec.has("low")) { v.addProperty("type", 8); v.addProperty("symbol", currency); v.add("low", spec.get("low")); v.add("high", spec.get("high")); v.addProperty("current", last); }
    if (spec.has("calc")) {
      JsonObject u = instrument(str(d, "underlying"), false, 0);
      double ul = u.get("Last").getAsDouble(), up = u.get("PreviousDayQuote").getAsDouble(), strike = d.get("strike").getAsDouble();
      switch (str(spec, "calc")) {
        case "leverage": v.addProperty("value", String.format(Locale.GERMANY, "%.2f", ul * d.get("ratio").getAsDouble() / last)); break;
        case "distance": v.addProperty("type", 5); v.addProperty("percent", (ul - strike) / ul * 100); break;
        case "underlying": v.addProperty("type", 7); v.addProperty("key", str(u, "Name")); v.addProperty("current", ul); v.addProperty("symbol", str(u, "Currency")); break;
        default: v.addProperty("type", 5); v.addProperty("percent", (ul - up) / up * 100); // the underlying's change today
      }
    }
    return v;
  }

  /** payouts: each payout's date and amount; assetallocations: one group of shares in percent per kind. */
  private JsonArray detailTab(JsonObject inst, String sub) {
    JsonObject d = details(inst);
    if (d == null || !d.has(sub)) return null;
    JsonArray out = new JsonArray();
    if (sub.equals("payouts")) {
      for (JsonElement e : d.getAsJsonArray(sub)) {
        JsonObject p = e.getAsJsonObject();
        long date = java.time.LocalDate.parse(str(p, "date")).atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli();
        out.add(obj("key", str(p, "date").substring(0, 4), "date", date, "current", p.get("amount").getAsDouble(), "symbol", str(inst, "Currency"), "type", 7));
      }
      return out;
    }
    int type = 0;
    for (Map.Entry<String, JsonElement> group : d.getAsJsonObject(sub).entrySet()) {
      JsonArray values = new JsonArray();
      group.getValue().getAsJsonObject().entrySet().forEach(share -> values.add(obj("key", share.getKey(), "percent", share.getValue().getAsDouble(), "type", 5)));
      out.add(obj("type", type++, "headline", group.getKey(), "values", values));
    }
    return out;
  }

  // --- data helpers ---
  private JsonObject search(String term, Predicate<JsonObject> match) {
    return obj("Term", term, "Results", arr(obj("Name", "Suchergebnisse", "Instruments", instruments(match))));
  }

  // An asset class's list is named as the app's overview tabs name the class.
  private static final Map<String, String> CLASS_NAMES = Map.of("shares", "Aktien", "bonds", "Anleihen", "exchangerates", "Devisen", "etfs", "ETFs",
      "funds", "Fonds", "indices", "Indizes", "commodities", "Rohstoffe", "etcs", "ETCs", "derivatives", "Derivate", "interestrates", "Zinsen");

  private JsonObject group(String key, Predicate<JsonObject> match) {
    return obj("Key", key, "InstrumentGroups", arr(obj("Name", key, "Instruments", instruments(match))));
  }

  private JsonArray instruments(Predicate<JsonObject> match) {
    JsonArray out = new JsonArray();
    for (JsonElement e : filter(data.getAsJsonArray("instruments"), match)) out.add(withFacts(e.getAsJsonObject()));
    return out;
  }

  private JsonObject instrument(String id, boolean byIsin, int type) {
    for (JsonElement e : data.getAsJsonArray("instruments")) {
      JsonObject i = e.getAsJsonObject();
      // By id, or by the name as the website's links spell it ("Bayer AG" is bayer-ag).
      boolean named = !byIsin && str(i, "Name").toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-").equals(id);
      if (((byIsin ? str(i, "ISIN") : str(i, "ID")).equals(id) || named) && (type == 0 || num(i, "InstrumentType") == type)) return i;
    }
    return null;
  }

  private JsonObject withFacts(JsonObject base) {
    JsonObject b = base.deepCopy();
    double last = b.get("Last").getAsDouble(), prev = b.get("PreviousDayQuote").getAsDouble();
    b.addProperty("Bid", last);
    b.addProperty("Absolute", last - prev);
    b.addProperty("Percent", (last - prev) / prev * 100);
    b.addProperty("QuoteDate", System.currentTimeMillis() - 5 * 60_000L);
    b.addProperty("QuoteDateRaw", now(5));
    JsonArray charts = new JsonArray(); // one chart url per period (1 T, 1 W, 1 M, 3 M, 1 J, 10 J, 5 J), longer periods with more points
    int[] periods = {0, 1, 2, 3, 5, 6, 7};
    for (int k = 0; k < periods.length; k++)
      charts.add(obj("Period", periods[k], "Url", "https://" + host() + "/api/chart?id=" + str(b, "ID") + "&points=" + 24 * (k + 1), "Instruments", str(b, "ID")));
    b.add("ChartUrls", charts);
    // The lists show the first value: the instrument's name as its key (the ETC list's label), its price as text (the
    // derivative list's value) and as a number, and its change, a percentage (FactType.PERCENT).
    JsonArray facts = arr(obj("type", 0, "headline", "Kurs", "values", arr(obj("key", str(b, "Name"), "type", 5,
        "value", String.format(Locale.GERMANY, "%.2f %s", last, str(b, "Currency")), "current", last,
        "absolute", last - prev, "percent", (last - prev) / prev * 100, "date", System.currentTimeMillis() - 5 * 60_000L))));
    ownFacts(b, facts); // its fact groups from data.json (detail tabs block below)
    JsonArray tags = new JsonArray(); // the partner integrations whose white list names the instrument
    for (JsonElement t : definitions().getAsJsonArray("IntegrationTags"))
      if (t.getAsJsonObject().getAsJsonArray("WhiteListInstrumentIDs").contains(new JsonPrimitive(str(b, "ID")))) tags.add(t);
    return obj("BaseData", b, "Facts", facts, "IntegrationTags", tags);
  }

  /** The definitions, their banners linking to this server's pages and valid for ValidDays from now. */
  private JsonObject definitions() {
    JsonObject d = data.getAsJsonObject("definitions").deepCopy();
    List<JsonObject> banners = new ArrayList<>();
    d.getAsJsonArray("Tags").forEach(t -> t.getAsJsonObject().getAsJsonArray("BannerTags").forEach(x -> banners.add(x.getAsJsonObject())));
    d.getAsJsonArray("IntegrationTags").forEach(x -> banners.add(x.getAsJsonObject()));
    for (JsonObject tag : banners) {
      if (str(tag, "TargetUrl").startsWith("/")) tag.addProperty("TargetUrl", "https://" + host() + str(tag, "TargetUrl"));
      if (tag.has("ValidDays")) tag.addProperty("ValidDate", now((int) -num(tag, "ValidDays") * 24 * 60));
    }
    return d;
  }

  /** The page of the banner with that id: its title, or its first title. */
  private String bannerPage(String id) {
    for (JsonElement t : data.getAsJsonObject("definitions").getAsJsonArray("Tags"))
      for (JsonElement x : t.getAsJsonObject().getAsJsonArray("BannerTags")) {
        JsonObject tag = x.getAsJsonObject();
        if (str(tag, "Id").equals(id)) return "<html><body><h1>" + (tag.has("Title") ? str(tag, "Title") : tag.getAsJsonArray("Titles").get(0).getAsString()) + "</h1></body></html>";
      }
    return null;
  }

  /** The instrument as quoted on the exchange with that key: its price moved by the exchange's spread. */
  private JsonObject atExchange(JsonObject inst, String key) {
    JsonObject at = inst.deepCopy();
    for (JsonElement e : data.getAsJsonArray("exchanges")) {
      JsonObject x = e.getAsJsonObject();
      if (!str(x, "key").equals(key)) continue;
      at.addProperty("Exchange", key);
      at.addProperty("Last", Math.round(inst.get("Last").getAsDouble() * (1 + x.get("spread").getAsDouble()) * 100) / 100.0);
    }
    return at;
  }

  /** The exchanges the instrument trades on (its calrolin), each with its price there, its change on the day and its quote's time. */
  private JsonArray calrolin(JsonObject inst) {
    JsonArray values = new JsonArray();
    for (JsonElement e : data.getAsJsonArray("exchanges")) {
      JsonObject x = e.getAsJsonObject();
      double last = atExchange(inst, str(x, "key")).get("Last").getAsDouble(), prev = inst.get("PreviousDayQuote").getAsDouble() * (1 + x.get("spread").getAsDouble());
      values.add(obj("key", str(x, "key"), "value", str(x, "name"), "current", last, "symbol", str(inst, "Currency"), "absolute", last - prev,
          "percent", (last - prev) / prev * 100, "date", System.currentTimeMillis() - 5 * 60_000L, "type", 0));
    }
    return arr(obj("type", 0, "headline", "Börsenplätze", "values", values));
  }

  private JsonObject newsList(Map<String, String> q, Predicate<JsonObject> match) {
    return obj("ID", Long.parseLong(q.getOrDefault("id", "0")), "News", page(datedAll(news(match)), q, 24), "Category", 0);
  }

  /** The articles, each with the instruments it names (InstrumentIDs) as its List and the first share among them as its PrimaryShare. */
  private JsonArray news(Predicate<JsonObject> match) {
    JsonArray out = new JsonArray();
    for (JsonElement e : filter(data.getAsJsonArray("news"), match)) {
      JsonObject n = e.getAsJsonObject().deepCopy();
      JsonArray named = new JsonArray();
      for (long id : ids(n)) { JsonObject i = instrument(String.valueOf(id), false, 0); if (i != null) named.add(withFacts(i)); }
      n.add("List", arr(obj("Instruments", named)));
      for (JsonElement i : named) if (num(i.getAsJsonObject().getAsJsonObject("BaseData"), "InstrumentType") == 1) { n.add("PrimaryShare", i.getAsJsonObject().get("BaseData")); break; }
      out.add(n);
    }
    return out;
  }

  /** offset is an index, or (above a million) a date in ms: then only older entries follow it. */
  private JsonArray page(JsonArray items, Map<String, String> q, int defaultLimit) {
    int limit = Integer.parseInt(q.getOrDefault("limit", String.valueOf(defaultLimit)));
    long offset = Long.parseLong(q.getOrDefault("offset", "0"));
    int from = offset > 1_000_000 ? 0 : (int) offset;
    if (q.containsKey("pageIndex")) from = Integer.parseInt(q.get("pageIndex")) * limit;
    JsonArray out = new JsonArray();
    for (int k = from; k < items.size() && out.size() < limit; k++) {
      JsonObject i = items.get(k).getAsJsonObject();
      if (offset > 1_000_000 && i.get("Date").getAsLong() >= offset) continue;
      out.add(i);
    }
    return out;
  }

  private JsonArray datedAll(JsonArray items) {
    JsonArray out = new JsonArray();
    for (JsonElement e : items) out.add(dated(e.getAsJsonObject()));
    return out;
  }

  /** Entries carry an age in minutes; their dates are that far before now. */
  private JsonObject dated(JsonObject i) {
    JsonObject o = i.deepCopy();
    int minutes = o.has("Minutes") ? o.get("Minutes").getAsInt() : 0;
    o.addProperty("Date", System.currentTimeMillis() - minutes * 60_000L); // ms, DateRaw as ISO text
    o.addProperty("DateRaw", now(minutes));
    return o;
  }

  private List<Integer> instrumentTypes(JsonObject news) {
    List<Integer> types = new ArrayList<>();
    for (long id : ids(news)) { JsonObject i = instrument(String.valueOf(id), false, 0); if (i != null) types.add((int) num(i, "InstrumentType")); }
    return types;
  }

  private static List<Long> ids(JsonObject news) {
    List<Long> ids = new ArrayList<>();
    news.getAsJsonArray("InstrumentIDs").forEach(e -> ids.add(e.getAsLong()));
    return ids;
  }

  /** A depot without its positions, with their totals. */
  private JsonObject summary(JsonObject d) {
    JsonObject o = d.deepCopy();
    o.remove("InstrumentGroups");
    double paid = 0, worth = 0, today = 0;
    for (JsonElement e : positions(d)) {
      JsonObject p = e.getAsJsonObject();
      value(p);
      paid += p.get("BuyingPrice").getAsDouble();
      worth += p.get("Worth").getAsDouble();
      today += p.get("WorthToday").getAsDouble();
    }
    o.addProperty("BuyingPrice", paid);
    o.addProperty("AllValue", worth);
    o.addProperty("AllAbsolute", worth - paid);
    o.addProperty("AllPercent", paid == 0 ? 0 : (worth - paid) / paid * 100);
    o.addProperty("TodayAbsolute", today);
    o.addProperty("TodayPercent", worth - today == 0 ? 0 : today / (worth - today) * 100);
    return o;
  }

  private static JsonObject find(List<JsonObject> list, String id) {
    for (JsonObject d : list) if (str(d, "ID").equals(id)) return d;
    return null;
  }

  private static JsonArray filter(JsonArray items, Predicate<JsonObject> match) {
    JsonArray out = new JsonArray();
    for (JsonElement e : items) if (match.test(e.getAsJsonObject())) out.add(e);
    return out;
  }

  private static String now(int minutesAgo) {
    SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT);
    f.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
    return f.format(new Date(System.currentTimeMillis() - minutesAgo * 60_000L));
  }

  private static String str(JsonObject o, String k) { return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : ""; }

  private static long num(JsonObject o, String k) { return o.has(k) ? o.get(k).getAsLong() : 0; }

  private JsonObject obj(Object... kv) {
    JsonObject o = new JsonObject();
    for (int k = 0; k < kv.length; k += 2) o.add((String) kv[k], gson.toJsonTree(kv[k + 1]));
    return o;
  }

  private static JsonArray arr(JsonElement... items) {
    JsonArray a = new JsonArray();
    for (JsonElement i : items) a.add(i);
    return a;
  }

  private static Map<String, String> query(String raw) throws Exception {
    Map<String, String> q = new LinkedHashMap<>();
    if (raw == null) return q;
    for (String kv : raw.split("&")) {
      int eq = kv.indexOf('=');
      if (eq > 0) q.put(URLDecoder.decode(kv.substring(0, eq), "UTF-8"), URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
    }
    return q;
  }

  private void reply(HttpExchange ex, int status, Object out) {
    try {
      byte[] bytes = (out instanceof String ? (String) out : gson.toJson(out)).getBytes(StandardCharsets.UTF_8);
      ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
      ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
      if (bytes.length > 0) ex.getResponseBody().write(bytes);
    } catch (Exception ignored) {
      // the client went away
    } finally {
      ex.close();
    }
  }
}
