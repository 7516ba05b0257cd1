package com.bumptech.glide;

/** Short names the code uses for Kotlin result helpers (not Glide). */
public final class d_2 {
  private d_2() {}

  /** The length a response's Content-Length header declares, or null (ktor's HttpMessage.contentLength()). */
  public static Long h(oa.b_2 message) {
    for (java.util.Map.Entry<String, java.util.List<String>> entry : message.a().entries()) {
      if (entry.getKey().equalsIgnoreCase("Content-Length") && !entry.getValue().isEmpty()) {
        try {
          return Long.parseLong(entry.getValue().get(0));
        } catch (NumberFormatException e) {
          return null;
        }
      }
    }
    return null;
  }
}
