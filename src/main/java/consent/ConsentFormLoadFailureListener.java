/*
 * Callback that receives a ConsentFormError when a form load fails.
 */
package consent;

public interface ConsentFormLoadFailureListener {
  void onConsentFormLoadFailure(ConsentFormError error);
}
