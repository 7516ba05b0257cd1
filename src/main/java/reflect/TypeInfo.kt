package reflect

/** ktor's TypeInfo under the name the code uses. */
typealias TypeInfo = io.ktor.util.reflect.TypeInfo
