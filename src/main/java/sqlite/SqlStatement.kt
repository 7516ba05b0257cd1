package sqlite

/** androidx.sqlite's prepared statement (step, column getters) under the name the merged lambdas use. */
typealias SqlStatement = androidx.sqlite.SQLiteStatement
