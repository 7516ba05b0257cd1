/*
 * Gives each thread its own Random, created on that thread's first getRandom call.
 */
package util.random

import java.util.Random

class RandomProvider: RandomSource() {

    val randomLocal: ThreadLocal<Random> = object : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }

    override fun getRandom(): Random {
        return randomLocal.get()
    }

}
