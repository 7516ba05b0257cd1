package app.datepicker;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;
import java.util.Date;

/**
 * A [DialogFragment] that displays a date picker dialog.
 * The initial, minimum and maximum dates are read from the arguments provided at creation.
 */
public final class DatePickerFragment extends DialogFragment {

	public final DatePickerDialog.OnDateSetListener listener;

	/**
	 * Creates a new DatePickerFragment with the given listener.
	 * @param listener Listener to handle date set event.
	 */
	public DatePickerFragment(DatePickerDialog.OnDateSetListener listener) {
		this.listener = listener;
	}

	/**
	 * Creates a new DatePickerFragment without a listener, as required when the system recreates it.
	 */
	public DatePickerFragment() {
		this(null);
	}

	/**
	 * Creates the dialog instance once requested.
	 * @param savedInstanceState Saved instance state.
	 * @return Configured DatePickerDialog.
	 */
	@Override
	public final Dialog onCreateDialog(Bundle savedInstanceState) {
		// Obtain initial date argument or default to current date
		Bundle arguments = this.getArguments();
		// Bundle.getLong yields 0 when the key is absent, so arguments without an initial date
		// open the picker at the epoch, not today.
		long initialDate = arguments != null ? arguments.getLong("BuyingDatePickerFragment.ARG_INITIAL_DATE") : new Date().getTime();
		// Initialize calendar with initial date
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(initialDate);
		// Create DatePickerDialog with the app theme, the given listener and the initial date
		Context context = this.requireContext();
		// Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH; the month is zero-based,
		// which DatePickerDialog also expects.
		int year = calendar.get(1); // Year
		int month = calendar.get(2); // Month
		int day = calendar.get(5); // Day of month
		// The listener is called with the picked year, the zero-based month and the day.
		DatePickerDialog.OnDateSetListener dateSetListener = this.listener;
		DatePickerDialog dialog = new DatePickerDialog(context, 2132017170, dateSetListener, year, month, day);
		// Apply min date if provided
		Bundle minArguments = this.getArguments();
		long minDate = minArguments != null ? minArguments.getLong("BuyingDatePickerFragment.ARG_MIN_DATE") : 0L;
		// Zero or negative means no lower bound; a missing key also reads as 0.
		if (minDate > 0L) {
			dialog.getDatePicker().setMinDate(minDate);
		}
		// Apply max date if provided
		Bundle maxArguments = this.getArguments();
		long maxDate = maxArguments != null ? maxArguments.getLong("BuyingDatePickerFragment.ARG_MAX_DATE") : 0L;
		// Zero or negative means no upper bound, as for the minimum.
		if (maxDate > 0L) {
			dialog.getDatePicker().setMaxDate(maxDate);
		}

		return dialog;
	}
}
