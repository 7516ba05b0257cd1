/*
 * Builds and shows the rating dialog on the given activity when the coroutine runs, wiring its
 * four clickable views to handlers that report to the controller. create copies the job with a new
 * continuation, invoke runs that copy at once, and invokeSuspend never returns the suspended
 * marker. The shown dialog is stored on the controller, where each RatingDialogClickListener reads
 * it to dismiss it.
 */
package app.actions;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.click.ClickHandler;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import de.oblefen.net.R;
import kotlin.ResultKt;

/**
 * Job to show the rating dialog.
 *
 * @param completion The continuation to resume the coroutine.
 * @param dialogController The controller that records the responses and holds the dialog.
 * @param activity The activity context used to build and show the dialog.
 */
public final class RatingDialogShowJob extends SuspendLambda
    implements Function2<Object, Object, Object> {

  public final Activity activity;
  public final RatingDialogController dialogController;

  public RatingDialogShowJob(
      Continuation completion,
      RatingDialogController dialogController,
      Activity activity) {
    super(2, completion);
    this.activity = activity;
    this.dialogController = dialogController;
  }

  @Override
  public final Continuation create(
      Object value, Continuation continuation) {
    Activity activity = this.activity;
    // The value argument is ignored; the copy differs from this job only in its continuation.
    return new RatingDialogShowJob(
        continuation, dialogController, activity);
  }

  @Override
  public final Object invoke(Object coroutineScope, Object continuation) {
    Object result =
        create((CoroutineScope) coroutineScope, (Continuation) continuation);
    return ((RatingDialogShowJob) result)
        .invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    Object suspended =
        CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure($result);
    Activity activity = this.activity;
    // A finishing or destroyed activity gets no dialog, and the job just returns Unit.
    if (!activity.isFinishing() && !activity.isDestroyed()) {
      RatingDialogController dialogController = this.dialogController;
      dialogController.getClass();

      LayoutInflater inflater = activity.getLayoutInflater();
      View view =
          inflater.inflate(R.layout.dialog_rating, null);
      Button popupBadButton = (Button) view.findViewById(R.id.rating_popup_bad);
      // Codes 0 and 1 both record response 0, labelled "bad" and "ok"; code 2 records response 2,
      // "ask_later", which also stamps the ask-later time.
      popupBadButton.setOnClickListener(new RatingDialogClickListener(dialogController, 0));

      Button popupOkButton = (Button) view.findViewById(R.id.rating_popup_ok);
      popupOkButton.setOnClickListener(new RatingDialogClickListener(dialogController, 1));

      Button maybeLaterButton = (Button) view.findViewById(R.id.rating_popup_good);
      maybeLaterButton.setOnClickListener(new ClickHandler(1, dialogController, activity));

      TextView laterButton = (TextView) view.findViewById(R.id.rating_later);
      laterButton.setOnClickListener(new RatingDialogClickListener(dialogController, 2));

      // With setCancelable(false), back and outside touches do not close the dialog; only a button
      // choice dismisses it through the listeners.
      AlertDialog builder =
          new AlertDialog.Builder(activity, 2132017155)
              .setTitle(activity.getString(R.string.rating_dialog_title))
              .setView(view)
              .setCancelable(false)
              .setOnCancelListener(new CancelActionListener(dialogController, 1))
              .show();

      // Stored after show() so the listeners can dismiss this dialog; a later run replaces the
      // reference.
      dialogController.dialog = builder;
    }
    return Unit.INSTANCE;
  }

}
