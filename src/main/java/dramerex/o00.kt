/*
 * Suspending function that sets p on target.b() to the stored no1.
 */
package dramerex

class o00(@JvmField val b: no1) : suspend (lw0) -> Unit {
    override suspend fun invoke(target: lw0) {
        target.b().p = b
    }
}
