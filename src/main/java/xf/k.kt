package xf

/** Retrofit's @Headers under its R8 name. */
typealias k = retrofit2.http.Headers
