/*
 * Single callable whose behavior is chosen by the type code given at construction. Codes 0, 1 and
 * 3 return Unit, 2 returns an item's id as a string, 4 rebuilds a list of saved entries, and any
 * other code returns an iterator over the argument.
 */
package com

internal class FunctionDispatcher(private val type:Int): (Any?)->Any? {

    override fun invoke(o:Any?): Any?{
        when(type){
            0->{
                return Unit
            }
            1->{
                return Unit
            }
            2->{
                return (o as ListEntry.Item).id.toString()
            }
            3->{
                return Unit
            }
            4->{
                val list = o as List<*>
                // The output keeps the size and positions of the input; each null or false entry
                // becomes a null element instead of being dropped.
                val restored = ArrayList<RestoredItem?>(list.size)
                val size = list.size
                for (i in 0 until size) {
                    val item = list[i]
                    val saver = StateSavers.itemSaver
                    // A stored false marks an absent entry
                    var element: RestoredItem? = null
                    if (item != false && item != null) {
                        element = (saver.restore as (Any) -> Any?).invoke(item) as RestoredItem?
                    }
                    restored.add(element)
                }
                return RestoredItemList(restored)
            }
            else->{
                // A non-Iterable argument raises ClassCastException here.
                return (o as Iterable<*>).iterator()
            }
        }
    }


}
