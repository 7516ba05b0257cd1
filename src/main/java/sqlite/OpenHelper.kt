package sqlite

/** androidx.sqlite's SupportSQLiteOpenHelper. */
typealias OpenHelper = androidx.sqlite.db.SupportSQLiteOpenHelper
