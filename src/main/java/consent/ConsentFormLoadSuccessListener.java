/*
 * Callback that receives the ConfigCode form once a form has loaded.
 */
package consent;

public interface ConsentFormLoadSuccessListener {
  void onConsentFormLoadSuccess(ConfigCode form);
}
