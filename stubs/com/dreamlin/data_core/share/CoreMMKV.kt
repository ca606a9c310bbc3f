// Stand-in for the app's MMKV key-value store, whose native libraries don't load on the JVM: keeps the values in memory.
package com.dreamlin.data_core.share

object CoreMMKV {

    val mmkv = Store()

    class Store {
        private val values = HashMap<String, Any>()

        fun decodeBool(key: String, default: Boolean) = values[key] as? Boolean ?: default

        fun decodeString(key: String, default: String) = values[key] as? String ?: default

        fun encode(key: String, value: Any) {
            values[key] = value
        }
    }
}
