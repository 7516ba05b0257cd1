package app.actions;

import android.os.Bundle;

import de.oblefen.net.data.model.BannerTag;

import java.util.Calendar;

import androidx.fragment.app.Fragment;
import app.flow.BaseMainActivity;
import banner2.BannerFragment;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.ResultKt;

/**
 * Coroutine job that shows a full-bar banner fragment in the main activity. If a BannerTag is
 * provided, it checks whether the banner is still suppressed or is already shown. If neither, the
 * BannerFragment is shown. If no tag is specified, the existing banner fragment is popped from the
 * back stack.
 *
 * @param bannerTag The tag describing the banner to show or null to remove the banner fragment.
 * @param host The main activity hosting the fragment.
 * @param bannerPrefs Used to read banner suppression preferences.
 * @param $completion The continuation provided by the coroutine scope.
 */
public final class BannerFragmentShowJob extends SuspendLambda
    implements Function2<Object, Object, Object> {
  public final BaseMainActivity host;
  public final BannerTag bannerTag;
  public final BannerLoader bannerPrefs;

  public BannerFragmentShowJob(
      BannerTag bannerTag,
      BaseMainActivity host,
      BannerLoader bannerPrefs,
      Continuation $completion) {
    super(2, $completion);
    this.bannerTag = bannerTag;
    this.host = host;
    this.bannerPrefs = bannerPrefs;
  }

  @Override
  public final Continuation create(
      Object value, Continuation continuation) {
    BaseMainActivity host = this.host;
    BannerLoader bannerPrefs = this.bannerPrefs;
    return new BannerFragmentShowJob(
        this.bannerTag, host, bannerPrefs, continuation);
  }

  @Override
  public final Object invoke(Object coroutineScope, Object continuation) {
    Object result =
        create((CoroutineScope) coroutineScope, (Continuation) continuation);
    return ((BannerFragmentShowJob) result)
        .invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    Object suspended =
        CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure($result);
    BaseMainActivity host = this.host;
    BannerTag bannerTag = this.bannerTag;
    if (bannerTag == null) {
      // A null tag removes the banner instead of showing one. The same tag string is used for the
      // pop, the visibility check and the lookup, so they must stay in sync.
      host.getNavigator()
          .popBackStack("Banner_FullbarBannerFragment");
    } else {
      int id = bannerTag.getId();
      boolean hasExpired = true;
      BannerLoader bannerPrefs = this.bannerPrefs;
      bannerPrefs.getClass();
      // For id 42 the key is "BANNER_NOT_SHOW_UNTIL_42".
      String key = "BANNER_NOT_SHOW_UNTIL_" + id;
      // A missing key reads as 0, so a banner that was never suppressed always passes the check.
      long until = bannerPrefs.navigator.getLong(key, 0);
      long now = Calendar.getInstance().getTimeInMillis();
      // The until value is compared with wall-clock millis, and equality counts as expired.
      hasExpired = until <= now;

      // Proceed once the suppression period has passed
      if (hasExpired) {
        int id1 = this.bannerTag.getId();
        boolean shouldAdd = true;
        boolean isVisible =
            host.isFragmentVisible("Banner_FullbarBannerFragment");
        // Do not show if the same banner is already visible
        if (isVisible) {
          Fragment f =
              host.getNavigator()
                  .findFragmentByTag("Banner_FullbarBannerFragment");
          // The instanceof check also covers a null lookup. Only a visible banner with the same id
          // blocks showing; a different visible banner gets a new fragment.
          if (f instanceof BannerFragment
              && id1 == ((BannerFragment) f).getBannerTag().getId()) {
            shouldAdd = false;
          }
        }

        // Show the new fragment instance
        if (shouldAdd) {
          Fragment fragment = new BannerFragment();
          Bundle args = new Bundle();
          // Passing the tag in the arguments bundle keeps it across fragment recreation.
          args.putParcelable("arg_banner_tag_key", this.bannerTag);
          fragment.setArguments(args);
          host.getNavigator().show(fragment, true);
        }
      }
    }
    return Unit.INSTANCE;
  }

}
