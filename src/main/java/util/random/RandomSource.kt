package util.random

import java.util.Random

/** Kotlin's platform random base: hands out the java.util.Random that does the work. */
abstract class RandomSource {
    abstract fun getRandom(): Random
}
