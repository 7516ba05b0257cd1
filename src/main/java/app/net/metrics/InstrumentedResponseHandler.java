/*
 * Wraps an Apache HttpClient ResponseHandler so that, before the delegate sees the response,
 * completion time, status code and any available content length and type go into a
 * NetworkMetricRecorder and the metric is built.
 */
package app.net.metrics;

import app.parcel.NetworkMetricRecorder;

import com.google.firebase.perf.util.Timer;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;

public final class InstrumentedResponseHandler implements ResponseHandler {
  public final ResponseHandler delegate;
  public final Timer timer;
  public final NetworkMetricRecorder metrics;

  public InstrumentedResponseHandler(ResponseHandler responseHandler, Timer timer,
                                     NetworkMetricRecorder metrics) {
    this.delegate = responseHandler;
    this.timer = timer;
    this.metrics = metrics;
  }

  @Override
  public Object handleResponse(HttpResponse response) throws IOException {
    metrics.setTimeToResponseCompleted(timer.a());
    this.metrics.setResponseCode(response.getStatusLine().getStatusCode());

    Long httpResponseSizeBytes = SessionType.getContentLength(response);
    // A null length or type is skipped, leaving that field unset in the metric.
    if (httpResponseSizeBytes != null) {
      metrics.setResponsePayloadBytes(httpResponseSizeBytes);
    }

    String apacheMimeType = SessionType.getContentType(response);
    if (apacheMimeType != null) {
      metrics.setResponseContentType(apacheMimeType);
    }

    metrics.build();

    // The delegate runs only after build(), so its own processing time and any exception it throws
    // are not in the metric.
    return delegate.handleResponse(response);
  }
}
