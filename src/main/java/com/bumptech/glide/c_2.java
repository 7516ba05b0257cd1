package com.bumptech.glide;

/** Short names the code uses for Kotlin's lazy builders (not Glide). */
public final class c_2 {
  private c_2() {}

  public static <T> kotlin.Lazy<T> D(
      kotlin.LazyThreadSafetyMode mode, kotlin.jvm.functions.Function0<? extends T> initializer) {
    return kotlin.LazyKt.lazy(mode, initializer);
  }

  /** The same, with the mode under the code's own name (lazy.LazyMode). */
  public static <T> kotlin.Lazy<T> D(
      lazy.LazyMode mode, kotlin.jvm.functions.Function0<? extends T> initializer) {
    return kotlin.LazyKt.lazy(mode.kotlinMode, initializer);
  }

  /** Coil's isHardware under the same short name: whether config is Bitmap.Config.HARDWARE (API 26+). */
  public static boolean B(android.graphics.Bitmap.Config config) {
    return android.os.Build.VERSION.SDK_INT >= 26 && config == android.graphics.Bitmap.Config.HARDWARE;
  }

  public static <T> kotlin.Lazy<T> E(kotlin.jvm.functions.Function0<? extends T> initializer) {
    return kotlin.LazyKt.lazy(initializer);
  }

  /** Argument check: a null value fails with IllegalArgumentException and the message. */
  public static void c(Object value, String message) {
    if (value == null) {
      throw new IllegalArgumentException(message);
    }
  }

  /** The ad event logger once one is set up; ad events go unlogged while it is null. */
  public static app.analytics2.AdLogger adLogger;

  public static app.analytics2.AdLogger r() {
    return adLogger;
  }

  /** The sizes of an ad view as "300x250,320x50". */
  public static String u(java.util.List<com.google.android.gms.ads.AdSize> sizes) {
    StringBuilder text = new StringBuilder();
    for (com.google.android.gms.ads.AdSize size : sizes) {
      if (text.length() > 0) text.append(',');
      text.append(size.getWidth()).append('x').append(size.getHeight());
    }
    return text.toString();
  }

  /** Logs the creation of an ad view. */
  public static void e(app.analytics2.AdLogger logger, String viewId, String adUnitId, String sizes,
      eventdomain.AdFormat format, eventdomain.AdSubtype creativeType) {
    logger.logImpression(adEvent(eventdomain.EventType.AD_CREATION, null, adUnitId, viewId, null, null, null, null,
        sizes, format, creativeType));
  }

  /** Logs an ad request. */
  public static void i(app.analytics2.AdLogger logger, String adUnitId, String viewId, boolean hasBids,
      long auctionTimeout, boolean isRefresh, String sizes, eventdomain.AdFormat format, eventdomain.AdSubtype creativeType) {
    logger.logImpression(adEvent(eventdomain.EventType.AD_REQUEST, null, adUnitId, viewId, null, hasBids, auctionTimeout,
        isRefresh, sizes, format, creativeType));
  }

  /** Logs the answer to a demand request with its result and the bid keywords. */
  public static void j(app.analytics2.AdLogger logger, String resultCode, String adUnitId, String viewId,
      java.util.List<String> keywords, boolean hasBids, long auctionTimeout, boolean isRefresh, String sizes,
      eventdomain.AdFormat format, eventdomain.AdSubtype creativeType) {
    logger.logImpression(adEvent(eventdomain.EventType.AD_RESPONSE, resultCode, adUnitId, viewId, keywords, hasBids,
        auctionTimeout, isRefresh, sizes, format, creativeType));
  }

  /** Logs an ad that failed to load, with the SDK's message. */
  public static void f(app.analytics2.AdLogger logger, String adUnitId, String errorMessage) {
    logger.logImpression(new eventdomain.EventDomain(null, null, null, null, null, null, eventdomain.EventType.AD_RESPONSE,
        System.currentTimeMillis(), null, adUnitId, null, null, null, null, null, null, eventdomain.AdFormat.INTERSTITIAL,
        null, eventdomain.ApiType.ORIGINAL, errorMessage, null));
  }

  private static eventdomain.EventDomain adEvent(eventdomain.EventType type, String resultCode, String adUnitId,
      String viewId, java.util.List<String> keywords, Boolean autorefresh, Long autorefreshTime, Boolean isRefresh,
      String sizes, eventdomain.AdFormat format, eventdomain.AdSubtype creativeType) {
    return new eventdomain.EventDomain(null, null, null, null, null, null, type, System.currentTimeMillis(), resultCode,
        adUnitId, viewId, keywords, autorefresh, autorefreshTime, isRefresh, sizes, format, creativeType,
        eventdomain.ApiType.ORIGINAL, null, null);
  }

  /** RxJava's Exceptions.throwIfFatal: rethrows errors no one should catch (VirtualMachineError, ThreadDeath, LinkageError). */
  public static void T(Throwable t) {
    io.reactivex.rxjava3.exceptions.Exceptions.throwIfFatal(t);
  }

  /** kotlin-reflect's asTypeProjection under the same short name: the type as a type argument. */
  public static types.ValueParameter g(types.CallableMember type) {
    return new types.ValueParameter(type);
  }
}
