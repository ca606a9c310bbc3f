/*
 * Reads the stored user ID and checks the device manufacturer against fixed maker names.
 */
package com.whyd.hccsf.global

import android.os.Build

import com.dreamlin.data_core.share.CoreMMKV

object GlobalInstance {

    fun getUserId(): String {
        // Falls back to the given default when no user ID was stored.
        return CoreMMKV.mmkv.decodeString("keyUserId", "")
    }

    private fun isMaker(maker: String): Boolean {
        // Matching ignores case, so a maker reported as "xiaomi" still counts as Xiaomi.
        return Build.MANUFACTURER.equals(maker, ignoreCase = true)
    }

    fun isHuawei() = isMaker("HUAWEI")

    fun isXiaomi() = isMaker("Xiaomi")

    fun isVivo() = isMaker("vivo")

    fun isOppo() = isMaker("OPPO")

    fun isHonor() = isMaker("HONOR")
}
