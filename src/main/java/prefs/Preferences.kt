package prefs

import android.content.SharedPreferences

/** The SharedPreferences the event logger keeps its visitor id in. */
class Preferences(val sharedPreferences: SharedPreferences)
