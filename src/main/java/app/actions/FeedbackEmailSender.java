package app.actions;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.work.request.WorkHelpers;
import app.account.UserManager;
import de.oblefen.net.R;

/**
 * Handles launching an email intent for the user to provide feedback.
 *
 * @param context The application context used for package manager and resource access.
 * @param stringProvider Service to retrieve localized string resources.
 * @param userSession Manages user state to include the current user ID in the email.
 */
public final class FeedbackEmailSender {
  public final Context context;
  public final ResourceReader stringProvider;
  public final UserManager userSession;

  public FeedbackEmailSender(
      Context context, ResourceReader stringProvider, UserManager userSession) {
    this.context = context;
    this.stringProvider = stringProvider;
    this.userSession = userSession;
  }

  /**
   * Constructs and starts an Intent to send an email with pre-filled recipient and subject. If no
   * email apps are installed, displays an error toast.
   */
  public final void sendFeedbackEmail() {
    // Both stay null when the package lookup fails, and then the subject holds only the base
    // string.
    Long longVersionCode = null;
    String versionName = null;

    Context context = this.context;
    try {
      PackageInfo packageInfo =
          context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
      versionName = packageInfo.versionName;
      // getLongVersionCode needs API 28; on older devices NoSuchMethodError is caught, so
      // versionName is kept while longVersionCode stays null.
      longVersionCode = packageInfo.getLongVersionCode();
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    } catch (NoSuchMethodError e) {
      e.printStackTrace();
    }

    Intent intent = new Intent("android.intent.action.SENDTO");
    // Needed to start an activity from a context that
    // may not be an activity.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    // SENDTO with a bare mailto: URI limits resolution to apps that handle email.
    intent.setData(Uri.parse("mailto:"));
    intent.putExtra(
        "android.intent.extra.EMAIL", new String[] {context.getString(R.string.p10_feedback_mail_address)});
    // With name 1.2.3 and code 45 this gives "<base> 1.2.3 (45)". With no version data it gives
    // just "<base>".
    String content =
        context.getString(R.string.p10_feedback_mail_subject)
            + (versionName != null ? ' ' + versionName : "")
            + (longVersionCode != null ? " (" + longVersionCode + ')' : "");
    intent.putExtra("android.intent.extra.SUBJECT", content);

    UserManager userSession = this.userSession;
    // The body line is added only when a user exists; otherwise the email has no body text.
    if (userSession.hasAppUser()) {
      intent.putExtra(
          "android.intent.extra.TEXT",
          "AppUser:" + userSession.getAppUser().getUserId());
    }

    // Branch execution based on the availability of an email client app
    if (intent.resolveActivity(context.getPackageManager()) != null) {
      context.startActivity(intent, null);
    } else {
      // Shown instead of calling startActivity, which would throw ActivityNotFoundException with
      // no matching app.
      WorkHelpers.makeToast(
              context, 1, stringProvider.loadString(2131952034))
          .show();
    }
  }
}
