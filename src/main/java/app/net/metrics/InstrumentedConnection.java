/*
 * Wraps an HttpURLConnection so each forwarded call also fills a NetworkMetricRecorder: the URL at
 * construction, then request start time, HTTP method, response code, content type, payload size
 * and timings. Streams handed back are wrapped in InstrumentedInputStream or
 * InstrumentedOutputStream sharing the same recorder and timer, which leaves completion to them,
 * while non-stream content is finished at once with build(). An IOException from the connection
 * goes to ErrorReporter.reportError and is then rethrown unchanged. connectTime and responseTime
 * use -1 as a not-yet-recorded marker, so each moment is written once per wrapper.
 */
package app.net.metrics;

import app.parcel.NetworkMetricRecorder;
import app.perf.ErrorReporter;
import app.proto.NetworkMetricBuilder;
import app.widget.util.PerfLogger;

import com.google.firebase.perf.util.Timer;
import com.google.protobuf.n_2;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

/**
 * A decorator for {@link HttpURLConnection} that reports response size and response time to a
 * {@link NetworkMetricRecorder}.
 */
public final class InstrumentedConnection {
  public final HttpURLConnection connection;
  public final Timer timer;
  public final NetworkMetricRecorder metrics;
  public static final PerfLogger logger = PerfLogger.getInstance();
  /**
   * Stays -1 until connect or recordRequestMethod, whichever runs first, captures the request
   * start; later calls keep that first value.
   */
  public long connectTime = -1;
  /**
   * Stays -1 until the first getResponseCode or getResponseMessage records
   * time-to-response-initiated; later calls skip that step.
   */
  public long responseTime = -1;

  public InstrumentedConnection(HttpURLConnection connection, Timer timer,
                                NetworkMetricRecorder metrics) {
    this.connection = connection;
    this.metrics = metrics;
    this.timer = timer;
    // The URL is set before any request call, so it is recorded even if the caller only ever
    // connects.
    this.metrics.setUrl(connection.getURL().toString());
  }

  /**
   * Connects the underlying {@link HttpURLConnection} and records the request start time once.
   *
   * @see HttpURLConnection#connect()
   */
  public void connect() throws IOException {
    // Shares the -1 guard with recordRequestMethod, so calling connect twice, or after
    // getInputStream, leaves the original start time.
    if (connectTime == -1) {
      timer.c();
      connectTime = timer.a;
      metrics.setRequestStartTime(connectTime);
    }

    try {
      connection.connect();
    } catch (IOException e) {
      // The failure is recorded against the same recorder, and the original exception still
      // reaches the caller.
      ErrorReporter.reportError(timer, metrics, metrics);
      throw e;
    }
  }

  /** @see HttpURLConnection#getContent(Class[]) */
  public Object getContentWithTypes(Class[] types) throws IOException {
    final Timer timer = this.timer;
    // Runs first so the start time and method exist even when content is fetched without an
    // explicit connect.
    recordRequestMethod();
    final NetworkMetricRecorder metrics = this.metrics;
    // This lookup sits outside the try below, so an IOException here propagates without going
    // through ErrorReporter.
    metrics.setResponseCode(connection.getResponseCode());

    Object content;
    try {
      content = connection.getContent(types);
    } catch (IOException e) {
      ErrorReporter.reportError(timer, metrics, metrics);
      throw e;
    }

    // A stream result leaves size and completion to InstrumentedInputStream; anything else is
    // finished now, with the size taken from Content-Length, which HttpURLConnection gives as -1
    // when unknown.
    if (content instanceof InputStream) {
      metrics.setResponseContentType(connection.getContentType());
      content = new InstrumentedInputStream((InputStream) content, metrics, timer);
    } else {
      metrics.setResponseContentType(connection.getContentType());
      metrics.setResponsePayloadBytes(connection.getContentLength());
      metrics.setTimeToResponseCompleted(timer.a());
      metrics.build();
    }
    return content;
  }

  /**
   * @see HttpURLConnection#getContent()
   */
  public Object getContent() throws IOException {
    // Same flow as getContentWithTypes, only calling the no-argument getContent.
    final Timer timer = this.timer;
    recordRequestMethod();
    final NetworkMetricRecorder metrics = this.metrics;
    metrics.setResponseCode(connection.getResponseCode());

    Object content;
    try {
      content = connection.getContent();
    } catch (IOException e) {
      ErrorReporter.reportError(timer, metrics, metrics);
      throw e;
    }

    if (content instanceof InputStream) {
      metrics.setResponseContentType(connection.getContentType());
      content = new InstrumentedInputStream((InputStream) content, metrics, timer);
    } else {
      metrics.setResponseContentType(connection.getContentType());
      metrics.setResponsePayloadBytes(connection.getContentLength());
      metrics.setTimeToResponseCompleted(timer.a());
      metrics.build();
    }
    return content;
  }

  /**
   * @see HttpURLConnection#getErrorStream()
   */
  public InputStream getErrorStream() {
    final HttpURLConnection connection = this.connection;

    recordRequestMethod();

    final Timer timer = this.timer;
    final NetworkMetricRecorder metrics = this.metrics;
    try {
      // This method declares no IOException, so a failed code lookup is only logged and the method
      // carries on.
      metrics.setResponseCode(connection.getResponseCode());
    } catch (IOException e) {
      logger.debug("IOException thrown trying to obtain the response code");
    }
    InputStream stream = connection.getErrorStream();
    // A null error stream is returned as is rather than wrapped, so callers still need their own
    // null check.
    return stream != null ? new InstrumentedInputStream(stream, metrics, timer) : stream;
  }

  /**
   * @see HttpURLConnection#getInputStream()
   */
  public InputStream getInputStream() throws IOException {
    final Timer timer = this.timer;
    recordRequestMethod();
    final NetworkMetricRecorder metrics = this.metrics;
    metrics.setResponseCode(connection.getResponseCode());
    // Code and content type are read before the try, so a failure in either one bypasses
    // ErrorReporter.
    metrics.setResponseContentType(connection.getContentType());
    try {
      InputStream stream = connection.getInputStream();
      return stream != null ? new InstrumentedInputStream(stream, metrics, timer) : stream;
    } catch (IOException e) {
      ErrorReporter.reportError(timer, metrics, metrics);
      throw e;
    }
  }

  /**
   * @see HttpURLConnection#getOutputStream()
   */
  public OutputStream getOutputStream() throws IOException {
    // Unlike the read paths this does not call recordRequestMethod, so neither start time nor
    // method is set here.
    final Timer timer = this.timer;
    final NetworkMetricRecorder metrics = this.metrics;
    try {
      OutputStream dataOutputStream = connection.getOutputStream();
      return dataOutputStream != null ?
          new InstrumentedOutputStream(dataOutputStream, metrics, timer) : dataOutputStream;
    } catch (IOException e) {
      ErrorReporter.reportError(timer, metrics, metrics);
      throw e;
    }
  }

  /**
   * @see HttpURLConnection#getResponseCode()
   */
  public int getResponseCode() throws IOException {
    recordRequestMethod();
    // Whichever of getResponseCode or getResponseMessage comes first writes
    // time-to-response-initiated straight into the recorder's message builder.
    if (responseTime == -1) {
      responseTime = timer.a();
      n_2 builder = metrics.messageBuilder;
      builder.i();
      NetworkMetricBuilder.setTimeToResponseInitiated((NetworkMetricBuilder) builder.b, responseTime);
    }

    try {
      int responseCode = connection.getResponseCode();
      metrics.setResponseCode(responseCode);
      return responseCode;
    } catch (IOException e) {
      ErrorReporter.reportError(timer, metrics, metrics);
      throw e;
    }
  }

  /**
   * @see HttpURLConnection#getResponseMessage()
   */
  public String getResponseMessage() throws IOException {
    final HttpURLConnection connection = this.connection;
    recordRequestMethod();
    if (responseTime == -1) {
      responseTime = timer.a();
      n_2 builder = metrics.messageBuilder;
      builder.i();
      NetworkMetricBuilder.setTimeToResponseInitiated((NetworkMetricBuilder) builder.b, responseTime);
    }

    try {
      String responseMessage = connection.getResponseMessage();
      // The code lookup shares the try with the message fetch, so a failure in either is reported.
      metrics.setResponseCode(connection.getResponseCode());
      return responseMessage;
    } catch (IOException e) {
      ErrorReporter.reportError(timer, metrics, metrics);
      throw e;
    }
  }

  /**
   * equals, hashCode and toString all forward to the wrapped connection.
   */
  @Override public boolean equals(Object obj) {
    return connection.equals(obj);
  }

  @Override public int hashCode() {
    return connection.hashCode();
  }

  @Override public String toString() {
    return connection.toString();
  }

  /**
   * Records the request start time on first use and the request method, falling back to POST
   * or GET when none is set.
   */
  public void recordRequestMethod() {
    if (connectTime == -1) {
      final Timer timer = this.timer;
      timer.c();
      connectTime = timer.a;
      metrics.setRequestStartTime(connectTime);
    }

    final HttpURLConnection connection = this.connection;
    String method = connection.getRequestMethod();

    if (method != null) {
      this.metrics.setHttpMethod(method);
    } else if (connection.getDoOutput()) {
      this.metrics.setHttpMethod("POST");
    } else {
      this.metrics.setHttpMethod("GET");
    }
  }
}
