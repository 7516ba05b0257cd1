package bd

import java.nio.charset.Charset

/** kotlin.text's Charsets under the short name the code uses: a is UTF-8. */
object a_2 {
    @JvmField
    val a: Charset = Charsets.UTF_8
}
