/*
 * Holds one campaign's identifiers, status, banner position, optional targeting and timing values,
 * and only the shown count can change. Because schemaVersion is declared in the class body, it
 * stays 1 and is left out of equals, hashCode, toString and copy. The companion searches a
 * FormElement tree for a repetition node.
 */
package com

data class CampaignModel(
    val campaignId: String,
    val campaignStatus: String,
    var campaignTimesShown: Int,
    val targetingId: String,
    val campaignFormId: String,
    val createdAt: String,
    val lastModified: String,
    val bannerPosition: BannerPosition,
    val targetingOptions: Campaign? = null,
    val resetDuration: Long,
    val lastShown: Long = 0,
    val percentage: Int = 1000
) {
    val schemaVersion: Int = 1

    companion object {
        @JvmStatic
        fun findRepetition(element: FormElement): FormElement? {
            if (ElementType2.REPETITION == element.tree) {
                return element
            } else {
                if(element.children.size <= 0) {
                    return null
                }
                // The search is depth-first in child order, so the first match found is returned
                // and earlier subtrees take precedence.
                for(c in element.children) {
                    val x: FormElement? = findRepetition(c)
                    if (x != null) {
                        return x
                    }
                }
            }
            return null
        }
    }
}
