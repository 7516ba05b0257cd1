package sqlite

/** androidx.sqlite's bindable program (statement or query) under the name the merged helpers use. */
typealias SqliteProgram = androidx.sqlite.db.SupportSQLiteProgram
