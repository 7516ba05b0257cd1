package xf

/** Retrofit's @Body under its R8 name. */
typealias a_2 = retrofit2.http.Body
