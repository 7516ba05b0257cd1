package storage

import android.content.SharedPreferences

/** The measurement's stored values in [preferences]. */
class Preferences(val preferences: SharedPreferences)
