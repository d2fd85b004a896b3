/*
 * Subclasses Material's bottom sheet behavior with only the XML-inflation constructor, so layouts
 * can attach it and subclasses extend it.
 */
package com.pellaza.archBase.view.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

open class FbsBottomSheetBehavior<V : View> : BottomSheetBehavior<V> {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

}
