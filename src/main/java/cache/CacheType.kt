package cache

/**
 * 缓存类型枚举
 */
enum class CacheType {
    /**
     * 使用 SparseArray 缓存
     */
    SPARSE_ARRAY,

    /**
     * 使用 HashMap 缓存（默认）
     */
    HASH_MAP,

    /**
     * 不使用缓存
     */
    NO_CACHE;

    /**
     * Holds HASH_MAP as the default type; it is private to this enum.
     */
    companion object {
        /**
         * 默认缓存类型
         */
        private val DEFAULT: CacheType = HASH_MAP
    }
}
