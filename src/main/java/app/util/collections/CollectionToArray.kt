package app.util.collections

/**
 * Shared result for collections that turn out to be empty.
 */
@JvmField
val EMPTY: Array<Any?> = arrayOfNulls<Any?>(0)

/**
 * Copies the elements of a collection into a new array. The array grows or is
 * trimmed when the collection yields more or fewer elements than its size said.
 */
fun Collection<*>.toArray(): Array<Any?> {
    val size = this.size
    if (size == 0) {
        return EMPTY
    }
    val it = this.iterator()
    // The size can claim elements that the iterator no longer has. An empty pass then returns the
    // shared empty array.
    if (!it.hasNext()) {
        return EMPTY
    }

    var result: Array<Any?> = arrayOfNulls(size)
    var i = 0
    while (true) {
        result[i] = it.next()
        i++
        if (i >= result.size) {
            if (!it.hasNext()) {
                return result
            }
            // Grows by about half, so i = 4 gives 13 ushr 1 = 6. If i * 3 + 1 wraps, newSize can
            // fall to i or below, and the cap is used.
            var newSize: Int = (i * 3 + 1).ushr(1)
            if (newSize <= i) {
                if (i >= 2147483645) {
                    throw OutOfMemoryError()
                }
                newSize = 2147483645
            }
            result = result.copyOf(newSize)
        } else if (!it.hasNext()) {
            // Fewer elements than size said, so the array is trimmed to the count read.
            return result.copyOf(i)
        }
    }
}

/**
 * Copies the elements of a collection into the given array when they fit,
 * otherwise into a new array of the same component type. When the given array
 * is used and has room left, the slot after the last element is set to null.
 */
fun Collection<*>.toArray(a: Array<Any?>?): Array<Any?> {
    if (a == null) {
        throw NullPointerException()
    }
    val size = this.size
    if (size == 0) {
        if (a.isNotEmpty()) {
            a[0] = null
        }
        return a
    }
    val it = this.iterator()
    if (!it.hasNext()) {
        if (a.isNotEmpty()) {
            a[0] = null
        }
        return a
    }

    var result: Array<Any?> = if (size <= a.size) {
        a
    } else {
        // The new array keeps the runtime component type of a.
        java.lang.reflect.Array.newInstance(
            a.javaClass.componentType, size
        ) as Array<Any?>
    }
    var i = 0
    while (true) {
        result[i] = it.next()
        i++
        if (i >= result.size) {
            if (!it.hasNext()) {
                return result
            }
            var newSize: Int = (i * 3 + 1).ushr(1)
            if (newSize <= i) {
                if (i >= 2147483645) {
                    throw OutOfMemoryError()
                }
                newSize = 2147483645
            }
            result = result.copyOf(newSize)
        } else if (!it.hasNext()) {
            // Marks the end of the elements when the caller's array has spare slots.
            if (result === a) {
                a[i] = null
                return a
            }
            return result.copyOf(i)
        }
    }
}
