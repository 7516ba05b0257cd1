package vf

/** Retrofit's Call under its R8 name. */
typealias d_2<T> = retrofit2.Call<T>
