package com

/**
 * Returns a set containing all elements of the original set except the elements contained in the given [elements] set.
 *
 * The returned set preserves the element iteration order of the original set.
 */
 fun <T> minus(set:Set<T>, elements:Set<T>):Set<T>{
    val other:Collection<T> =if (elements is Collection) elements else elements.toList()
    // With nothing to remove, a copy of the original set is returned.
    if (other.isEmpty()){
        return set.toSet()
    }
    if (other is Set<T> ){
        // When the elements are a set, membership checks are cheap, so filtering keeps the
        // original order without copying first.
        return set.filterNotTo(LinkedHashSet()){it in other}
    }
    val result:LinkedHashSet<T> =LinkedHashSet(set)
    result.removeAll(other)
    return result
}

/**
 * Creates a new set that contains all elements of [set] as well as the elements of [iterable].
 *
 * The returned set preserves the element iteration order of the original set.
 */
fun <T> plus(set:Set<T>,iterable:Iterable<T>):LinkedHashSet<T>{
    val size:Int? =when (iterable){
        is Collection -> iterable.size
        else -> null
    }
    // With no known size, twice the set size is reserved as a guess; with a known size, the sum is
    // used, such as 3 + 4 = 7.
    val result =LinkedHashSet<T>(CollectionsCapacity.capacity(when(size){
        null -> set.size *2
        else -> set.size+size
        })
    )
    result.addAll(set)
    result.addAll(iterable)
    return result
}
