package de.oblefen.net.ui.preference

/** The settings screen under the name the navigation host uses. */
typealias SettingsFragment = app.settings.SettingsFragment
