package ra

/** A content-type matcher under R8's short name ra.g_2. */
interface g_2 {
    fun a(contentType: f_2): Boolean
}
