/*
 * Callback with two hooks: a response with its source, or a cancel.
 */
package app.actions;

public interface ReviewCallback {

  void onResponse(String source);

  void onCancel();
}
