/*
 * Adapts a Kotlin function to the LiveData Observer interface, so that code comparing observers by
 * equality treats adapters built around one function as the same observer. onChanged passes each
 * value straight to the function, and equality and hashing both go through the function delegate
 * rather than the adapter's identity.
 */
package androidx.lifecycle

import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a function as an [Observer]; two adapters are equal when they wrap the same function.
 */
class `Transformations$sam$androidx_lifecycle_Observer$0`(
    @JvmField val classId: Int,
    @JvmField val function: (Any?) -> Any?
) : Observer<Any?>, FunctionAdapter {

    /** The library's own constructor (Transformations.map/switchMap call it). */
    constructor(function: (Any?) -> Any?) : this(0, function)

    /**
     * Both branches do the same thing, so classId has no effect on how values are delivered.
     */
    override fun onChanged(value: Any?) {
        when (this.classId) {
            0 -> function.invoke(value)
            else -> function.invoke(value)
        }
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Any object that is both an Observer and a FunctionAdapter can match, including adapters of
     * other classes or with another classId, as long as the delegates are equal.
     */
    override fun equals(other: Any?): Boolean {
        when (this.classId) {
            0 -> {
                if (other !is Observer<*>) {
                    return false
                }
                if (other !is FunctionAdapter) {
                    return false
                }
                return this.function == other.getFunctionDelegate()
            }
            else -> {
                if (other !is Observer<*>) {
                    return false
                }
                if (other !is FunctionAdapter) {
                    return false
                }
                return this.function == other.getFunctionDelegate()
            }
        }
    }

    /**
     * Hashing the function keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int {
        when (this.classId) {
            0 -> {
                return function.hashCode()
            }
            else -> {
                return function.hashCode()
            }
        }
    }
}
