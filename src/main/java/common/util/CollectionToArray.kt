/*
 * Copies a collection into an array by walking its iterator, with size only setting the starting
 * length. The array grows by about half when more elements arrive and is trimmed when fewer do.
 * The typed overload reuses the caller's array when it is long enough.
 */
@file:JvmName("CollectionToArray")

package common.util

/**
 * 集合转数组的辅助函数。
 */

// 空集合时返回的共享空数组
@JvmField
val EMPTY: Array<Any?> = arrayOfNulls(0)

// 将集合复制为新数组；迭代中元素多于 size 时扩容，少于时截断。
fun toArray(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    if (size != 0) {
        val iterator = collection.iterator()
        if (iterator.hasNext()) {
            // Take size 2 with three elements: after two writes newSize is (2*3+1)>>>1 = 3, so the
            // grown copy holds the third.
            var array: Array<Any?> = arrayOfNulls(size)
            var i = 0
            while (true) {
                array[i] = iterator.next()
                i++
                if (i >= array.size) {
                    if (!iterator.hasNext()) return array
                    // 约 1.5 倍扩容，溢出时取上限
                    var newSize = (i * 3 + 1).ushr(1)
                    // newSize can only be at most i when i*3+1 overflowed. The length is then
                    // capped at 2147483645, or OutOfMemoryError is thrown once i has reached that
                    // cap.
                    if (newSize <= i) {
                        if (i >= 2147483645) throw OutOfMemoryError()
                        newSize = 2147483645
                    }
                    array = array.copyOf(newSize)
                } else if (!iterator.hasNext()) {
                    // With fewer elements than size, such as size 5 but three delivered, a copy of
                    // length 3 is returned.
                    return array.copyOf(i)
                }
            }
        }
    }
    return EMPTY
}

// 将集合复制到给定数组：容量足够时复用该数组并在末尾置 null，否则新建同类型数组。
@Suppress("UNCHECKED_CAST")
fun <T> toArray(collection: Collection<*>, array: Array<T?>): Array<T?> {
    var result = array
    val size = collection.size
    if (size == 0) {
        if (result.size > 0) result[0] = null
    } else {
        val iterator = collection.iterator()
        if (iterator.hasNext()) {
            var arr: Array<T?> = if (size <= result.size) result else java.lang.reflect.Array.newInstance(result.javaClass.componentType, size) as Array<T?>
            var i = 0
            while (true) {
                arr[i] = iterator.next() as T?
                i++
                if (i >= arr.size) {
                    if (!iterator.hasNext()) {
                        result = arr
                        break
                    }
                    // 约 1.5 倍扩容，溢出时取上限
                    var newSize = (i * 3 + 1).ushr(1)
                    if (newSize <= i) {
                        if (i >= 2147483645) throw OutOfMemoryError()
                        newSize = 2147483645
                    }
                    arr = arr.copyOf(newSize)
                } else if (!iterator.hasNext()) {
                    // When the caller's array was reused and is longer than the elements, null is
                    // written right after the last element to mark the end.
                    result = if (arr === result) {
                        result.also { it[i] = null }
                    } else {
                        arr.copyOf(i)
                    }
                    break
                }
            }
        } else {
            // A nonzero size with an iterator that gives nothing is handled like the empty case.
            if (result.size > 0) result[0] = null
        }
    }
    return result
}
