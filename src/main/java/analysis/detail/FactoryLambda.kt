/*
 * Provides values on demand, with the index choosing between returning the captured value, calling
 * a captured provider, or building an array. Delegating indexes call another FactoryLambda, so
 * these lambdas nest and resolve only when the outermost one is invoked.
 */
package analysis.detail

import app.flow.CombinedItem
import app.talralio.ViewModelOwnerGetter

/**
 * Provider lambdas that either return the captured value or invoke a captured provider.
 */
class FactoryLambda(private val captured: Any?, private val switchingField: Int) : () -> Any? {
    /**
     * Odd indexes up to 15 and even indexes from 18 to 28 return the captured value. Index 0 calls
     * a ViewModelOwnerGetter and 17 builds an array. Every other index, including those above 28
     * and negative ones, delegates to another FactoryLambda.
     */
    override fun invoke(): Any? {
        return when (switchingField) {
            0 -> (captured as ViewModelOwnerGetter).invoke()
            1 -> captured
            2 -> (captured as FactoryLambda).invoke()
            3 -> captured
            4 -> (captured as FactoryLambda).invoke()
            5 -> captured
            6 -> (captured as FactoryLambda).invoke()
            7 -> captured
            8 -> (captured as FactoryLambda).invoke()
            9 -> captured
            10 -> (captured as FactoryLambda).invoke()
            11 -> captured
            12 -> (captured as FactoryLambda).invoke()
            13 -> captured
            14 -> (captured as FactoryLambda).invoke()
            15 -> captured
            16 -> (captured as FactoryLambda).invoke()
            // Only the captured array's length is used: a 3-element array yields a CombinedItem
            // array of 3 nulls.
            17 -> arrayOfNulls<CombinedItem>((captured as Array<*>).size)
            18 -> captured
            19 -> (captured as FactoryLambda).invoke()
            20 -> captured
            21 -> (captured as FactoryLambda).invoke()
            22 -> captured
            23 -> (captured as FactoryLambda).invoke()
            24 -> captured
            25 -> (captured as FactoryLambda).invoke()
            26 -> captured
            27 -> (captured as FactoryLambda).invoke()
            28 -> captured
            else -> (captured as FactoryLambda).invoke()
        }
    }
}
