/*
 * Holds an event's id, modules and optional campaign data as mutable fields. Its hand-written
 * equals, hashCode and toString each cover all nine properties, including lastModifiedTime from
 * the class body.
 */
package com

public class DefaultEventModel(
    public val id: String,
    public val modules: ArrayList<EventModule>,
    public var campaignId: String? = null,
    public var campaignFormId: String? = null,
    public var targetingId: String? = null,
    public var bannerPosition: String? = null,
    public var createdAt: String? = null,
    public var resetDuration: Long = 0
) {
    /**
     * Copied from createdAt once at construction, so later changes to createdAt do not reach it.
     */
    public var lastModifiedTime: String? = createdAt

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DefaultEventModel) return false

        // The var fields take part in equality. Changing one after the object is put in a hash set
        // or used as a map key leaves it stored under its old hash.
        return id == other.id && modules == other.modules && campaignId == other.campaignId && campaignFormId == other.campaignFormId && targetingId == other.targetingId && bannerPosition == other.bannerPosition && createdAt == other.createdAt && resetDuration == other.resetDuration && lastModifiedTime == other.lastModifiedTime
    }


    /**
     * Each field is folded in with a factor of 31, with null adding 0, in the same order and over
     * the same fields as equals, so equal objects hash alike.
     */
    override fun hashCode(): Int {
        return (((((((id.hashCode() * 31 + modules.hashCode()) * 31 + (campaignId?.hashCode()
            ?: 0))
            * 31 + (campaignFormId?.hashCode()
            ?: 0))
            * 31 + (targetingId?.hashCode()
            ?: 0))
            * 31 + (bannerPosition?.hashCode()
            ?: 0))
            * 31 + (createdAt?.hashCode()
            ?: 0)) * 31 + resetDuration.hashCode()) * 31 + (lastModifiedTime?.hashCode()
            ?: 0)
    }

    override fun toString(): String {
        return "DefaultEventModel(id=$id, modules=$modules, campaignId=$campaignId, campaignFormId=$campaignFormId, targetingId=$targetingId, bannerPosition=$bannerPosition, createdAt=$createdAt, resetDuration=$resetDuration, lastModifiedTime=$lastModifiedTime)"
    }
}
