/*
 * On the widget configure screen, stores the checked radio button's label as the activity's
 * default group whenever the selection changes.
 */
package news.widget.config;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import de.oblefen.net.widget.news.NewsWidgetConfigureActivity;

public final class ConfigureRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final NewsWidgetConfigureActivity activity;

    public ConfigureRadioListener(NewsWidgetConfigureActivity newsWidgetConfigureActivity) {
        this.activity = newsWidgetConfigureActivity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Expects checkedId to name a RadioButton in this activity. When a selection is cleared
        // RadioGroup passes -1, findViewById finds no view, and getText would hit null.
        NewsWidgetConfigureActivity newsWidgetConfigureActivity = this.activity;
        int defaultResult = NewsWidgetConfigureActivity.defaultResult;
        // Remember the label of the selected radio button.
        newsWidgetConfigureActivity.setDefaultGroup(((RadioButton) newsWidgetConfigureActivity.findViewById(checkedId)).getText().toString());
    }
}
