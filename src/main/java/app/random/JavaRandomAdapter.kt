/*
 * Adapts a java.util.Random to the Kotlin Random API: subclasses supply the instance through
 * getJavaRandom, and each method forwards to it.
 */
package app.random

import kotlin.random.Random

internal abstract class JavaRandomAdapter : Random() {
    public abstract fun getJavaRandom(): java.util.Random

    /**
     * Keeps the top bitCount bits of a 32-bit draw. The mask is all ones for bitCount 1 to 32 and
     * zero for bitCount 0, so 0 bits returns 0.
     */
    override fun nextBits(bitCount: Int): Int {
        val result = getJavaRandom().nextInt().ushr(32 - bitCount)
        return result and (-bitCount).shr(31)
    }

    override fun nextInt(): Int = getJavaRandom().nextInt()

    override fun nextInt(until: Int): Int = getJavaRandom().nextInt(until)

    override fun nextBoolean(): Boolean = getJavaRandom().nextBoolean()

    override fun nextDouble(): Double = getJavaRandom().nextDouble()

    override fun nextFloat(): Float = getJavaRandom().nextFloat()

    override fun nextLong(): Long = getJavaRandom().nextLong()

    override fun nextBytes(array: ByteArray): ByteArray {
        getJavaRandom().nextBytes(array)
        return array
    }

}
