/*
 * Reads the test-environment flag from the key-value store, defaulting to false.
 */
package app.config

import com.dreamlin.data_core.share.CoreMMKV

object EnvConfig {

    fun isTestEnv(): Boolean {
        return CoreMMKV.mmkv.decodeBool("keyTestEnv", false)
    }
}
