package sqlite

/** androidx.sqlite's SupportSQLiteOpenHelper.Configuration. */
typealias OpenHelperConfiguration = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration
