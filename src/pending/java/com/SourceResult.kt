package com

/**
 * @param source The source of the data.
 * @param mimeType The optional MIME type of the data.
 * @param dataSource Where the data was sourced from.
 */
class SourceResult(
    val source: BufferedSource,
    val mimeType: String?,
    val dataSource: DataSource,
) : FetchResult() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SourceResult) return false

        if (source != other.source) return false
        if (mimeType != other.mimeType) return false
        if (dataSource != other.dataSource) return false

        return true
    }

    /**
     * Hashes the same three fields that equals compares, with a null mimeType counting as 0, so
     * equal results always get equal hash codes.
     */
    override fun hashCode(): Int {
        var result = source.hashCode()
        result = 31 * result + (mimeType?.hashCode() ?: 0)
        result = 31 * result + dataSource.hashCode()
        return result
    }

    override fun toString(): String {
        return "SourceResult(source=$source, mimeType=$mimeType, dataSource=$dataSource)"
    }
}
