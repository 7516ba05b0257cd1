package xf

/** Retrofit's @POST under its R8 name. */
typealias o_2 = retrofit2.http.POST
