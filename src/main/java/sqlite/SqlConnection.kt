package sqlite

/** androidx.sqlite's connection. */
typealias SqlConnection = androidx.sqlite.SQLiteConnection
