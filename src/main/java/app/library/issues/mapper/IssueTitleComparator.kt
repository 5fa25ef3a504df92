/*
 * Orders map entries keyed by a (String, Int) pair by the String alone, using the standard
 * null-first comparison.
 */
package app.library.issues.mapper

class IssueTitleComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int =
        compareValues(
            (o1 as Map.Entry<Pair<String, Int>, *>).key.first,
            (o2 as Map.Entry<Pair<String, Int>, *>).key.first
        )
}
