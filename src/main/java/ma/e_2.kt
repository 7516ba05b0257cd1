package ma

/** The request helpers' statics under the short name: a is the key of a request's response adapter. */
object e_2 {
    @JvmField
    val a = net.jalvovia.client.ResponseAdapterAttributeKey
}
