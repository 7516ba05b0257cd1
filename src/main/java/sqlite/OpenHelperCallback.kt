package sqlite

/** androidx.sqlite's SupportSQLiteOpenHelper.Callback. */
typealias OpenHelperCallback = androidx.sqlite.db.SupportSQLiteOpenHelper.Callback
