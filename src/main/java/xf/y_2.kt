package xf

/** Retrofit's @Url under its R8 name. */
typealias y_2 = retrofit2.http.Url
