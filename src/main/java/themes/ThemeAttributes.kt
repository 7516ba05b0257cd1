package themes

/** Material's theme-attribute lookup (resolve(context, attr) → TypedValue?) under the name the helpers use. */
typealias ThemeAttributes = com.google.android.material.resources.MaterialAttributes
