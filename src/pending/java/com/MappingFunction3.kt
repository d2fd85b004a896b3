/*
 * A single Function1 whose behavior is picked by classId. Its cases turn an accounts response into
 * its primary account, an account into its id, a two-element list of saved timestamps into a Flag,
 * a startup result into a request/result pair, and a bounding box into a BoundingRect. Cases 1 and
 * 3 only cast the input and return a constant, and any id outside 0 to 6 takes the bounding-box
 * case.
 */
package com

public class MappingFunction3(@JvmField val classId: Int) : Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        when (classId) {
            0 -> {
                val response = obj as AccountsResponse
                val account = response.items.firstOrNull { it.id == response.primaryAccountId }
                // When no item matches primaryAccountId, Account(0) is returned instead of null.
                return account ?: Account(0)
            }
            1 -> {
                obj as androidx.compose.ui.layout.Placeable.PlacementScope
                return Unit
            }
            2 -> return (obj as Account).id
            3 -> {
                obj as Int
                return EmptyValues.INSTANCE
            }
            4 -> return (obj as Account).id
            5 -> {
                val list = obj as List<*>
                val decode = Savers.timestampSaver.restore
                val first = list[0]
                // A null element makes the !! throw, so the list must hold two non-null entries,
                // each restored by the timestamp saver.
                val start = (if (first != null) decode.invoke(first) as Timestamp else null)!!.value
                val second = list[1]
                val end = (if (second != null) decode.invoke(second) as Timestamp else null)!!.value
                return Flag(start, end)
            }
            6 -> {
                val result = obj as StartupMessages.StartupRequestResult
                return Pair(result.getStartupRequest(), result.getStartupResult())
            }
            else -> {
                val box = obj as BoundingBox
                return BoundingRect(box.left, box.top, box.right, box.bottom)
            }
        }
    }
}
