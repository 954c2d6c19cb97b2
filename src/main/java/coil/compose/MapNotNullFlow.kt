/*
 * Adapts an upstream flow into a flow of R by choosing how each collection forwards values, based
 * on classId. Most ids wrap the downstream collector in the mapNotNull collector with a matching
 * case number, so that collector's emit does the mapping or filtering. Id 8 instead forwards
 * values unchanged after skipping the first one.
 */
@file:Suppress("UNCHECKED_CAST")

package coil.compose

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class `ConstraintsSizeResolver$size$$inlined$mapNotNull$1`<T : Any?, R : Any?> constructor(
    private val upstream: kotlinx.coroutines.flow.Flow<T>,
    private val classId: Int,
) : Flow<R> {
    public override suspend fun collect(collector: FlowCollector<R>) {
        // Flow ids and collector cases differ: for example, id 1 passes case 2, so Compose sizes
        // become image sizes, and id 3 passes case 6 for the onboarding step.
        when (classId) {
            0 -> {
                upstream.collect(`ConstraintsSizeResolver$size$$inlined$mapNotNull$1$2`(collector, 0))
            }
            1 -> {
                upstream.collect(`ConstraintsSizeResolver$size$$inlined$mapNotNull$1$2`(collector, 2))
            }
            2 -> {
                upstream.collect(`ConstraintsSizeResolver$size$$inlined$mapNotNull$1$2`(collector, 5))
            }
            3 -> {
                upstream.collect(`ConstraintsSizeResolver$size$$inlined$mapNotNull$1$2`(collector, 6))
            }
            4 -> {
                upstream.collect(`ConstraintsSizeResolver$size$$inlined$mapNotNull$1$2`(collector, 7))
            }
            5 -> {
                upstream.collect(`ConstraintsSizeResolver$size$$inlined$mapNotNull$1$2`(collector, 8))
            }
            6 -> {
                upstream.collect(`ConstraintsSizeResolver$size$$inlined$mapNotNull$1$2`(collector, 9))
            }
            7 -> {
                upstream.collect(`ConstraintsSizeResolver$size$$inlined$mapNotNull$1$2`(collector, 10))
            }
            8 -> {
                // The counter is created inside collect, so each new collection skips its own
                // first value.
                val flag: Ref.IntRef = Ref.IntRef()
                // Skips the first upstream value
                upstream.collect { value ->
                    if (flag.element >= 1) collector.emit(value as R) else flag.element++
                }
            }
            else -> {
                // Case 18 matches no collector branch, so it reaches the collector's else branch,
                // which forwards values and drops nulls.
                upstream.collect(`ConstraintsSizeResolver$size$$inlined$mapNotNull$1$2`(collector, 18))
            }
        }
    }
}
