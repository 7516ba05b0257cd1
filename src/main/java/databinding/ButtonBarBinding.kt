package databinding

/** The push-alerts activation sheet in the settings (bottom_sheet_activate_push_alerts_in_settings) under the name its caller imports. */
typealias ButtonBarBinding = app.ui.binding.ButtonBarBinding2
