package http

import okhttp3.OkHttpClient

/** The analytics dispatcher's HTTP client, built from [builder]. */
fun DispatcherAdapter(builder: EntityBuilder): OkHttpClient = builder.build()
