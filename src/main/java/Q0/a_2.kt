package Q0

/** androidx.sqlite's connection under the short name the Room DAO lambdas use. */
typealias a_2 = androidx.sqlite.SQLiteConnection
