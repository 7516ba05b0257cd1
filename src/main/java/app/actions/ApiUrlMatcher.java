package app.actions;

import java.util.regex.Pattern;

/**
 * Both patterns use matches(), so the whole URL must fit. A null URL throws from matcher().
 */
public final class ApiUrlMatcher {

  /**
   * A regular expression pattern used to check if the URL matches the structure of the indices list
   * API endpoint.
   */
  public final Pattern indicesPattern =
      Pattern.compile(".*api/indices/\\d+/list\\?offset=\\d+");

  /**
   * A regular expression pattern used to check if the URL matches the structure of the commodities
   * API endpoint.
   */
  public final Pattern commoditiesPattern =
      Pattern.compile(".*api/commodities/\\d+\\?currency=\\D+");

  /**
   * Matches a given URL string against known API patterns to determine its category.
   *
   * @param urlString The URL string to match against known API patterns.
   * @return A [String] representing the API category (e.g., "api/indices", "api/commodities"), or
   *     null if the URL does not match any known patterns.
   */
  public final String matchApiCategory(String urlString) {
    // Try matching against indices pattern
    if (this.indicesPattern.matcher(urlString).matches()) {
      // The leading .* allows any host, but nothing may follow the offset digits, so
      // "…list?offset=20&limit=5" returns null.
      return "api/indices";
    }
    // Try matching against commodities pattern
    if (this.commoditiesPattern.matcher(urlString).matches()) {
      // \D+ needs at least one non-digit after currency=, so "currency=EUR" matches, while an
      // empty currency or "currency=1" does not.
      return "api/commodities";
    }
    // No match found
    return null;
  }

  /** The LIKE pattern for every page of the list the url reads: the url up to its offset value, then %. */
  public final String toQueryPattern(String url) {
    int offset = url.indexOf("offset=");
    return offset < 0 ? url : url.substring(0, offset + "offset=".length()) + "%";
  }
}
