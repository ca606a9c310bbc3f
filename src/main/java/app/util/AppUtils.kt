/*
 * Gathers app-wide helpers. The agreement flag is kept in MMKV under "keyAgree": setAgreed writes
 * true, and isAgreed reads it with false as the default, so it stays false until setAgreed is
 * called. Other helpers format a memory summary from ActivityManager, open the online chat page in
 * WebActivity, and compare dotted version strings.
 */
package app.util

import android.app.ActivityManager
import android.content.Context
import android.os.Bundle

import com.dreamlin.base.ui.NoBindActivity
import com.dreamlin.data_core.share.CoreMMKV
import com.dreamlin.extension.openActivity
import com.dreamlin.utils.ThreadUtils
import com.tencent.bugly.crashreport.CrashReport
import com.whyd.hccsf.common.component.WebActivity
import com.whyd.hccsf.global.GlobalInstance

object AppUtils {

    val isAgreed: Boolean
        get() = CoreMMKV.mmkv.decodeBool("keyAgree", false)

    fun getMemoryUsageText(context: Context): String {
        val activityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        // If the service is not an ActivityManager, the code falls through to a fallback text with
        // labels but no numbers.
        if (activityManager != null) {
            val memoryInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(memoryInfo)
            val availMem: Long = memoryInfo.availMem
            val totalMem: Long = memoryInfo.totalMem
            // MemoryInfo values are in bytes, so used memory is total minus available, counted in
            // bytes before any conversion.
            val usedMem = totalMem - availMem
            // Two integer divisions by 1024 turn bytes into whole MB, truncating; for example,
            // 3,221,225,472 bytes shows as 3072MB.
            return "总内存:" + totalMem / 1024 / 1024 + "MB" + "\n已使用内存:" + usedMem / 1024 / 1024 + "MB" + "\n可用内存:" + availMem / 1024 / 1024 + "MB"
        }
        return "总内存：" + "\n" + "已使用内存" + "\n" + "可用内存:"
    }

    fun openOnlineService(app: NoBindActivity) {
        // The chat URL embeds the current user id from GlobalInstance at call time.
        val url = "https://chat.example/chat.html?" +
                "staffid=STAFF_ID&" +
                "groupid=GROUP_ID&" +
                "product=hccsf&" +
                "productName=合车成首富&" +
                "userId=${GlobalInstance.getUserId()}&" +
                "appVersion=1.1.0"
        val bundle = Bundle().apply {
            putString("title", "在线客服")
            // withHeaders appends the common request headers as extra query parameters before
            // WebActivity receives the URL under the "linkUrl" key.
            putString("linkUrl", WebUrls.withHeaders(url))
        }
        app.openActivity(WebActivity::class.java, bundle)
    }

    // Returns 1 if version1 is newer, -1 if older or unparsable, 0 if equal
    fun compareVersions(version1: String, version2: String): Int {
        val arr1 = version1.split(".")
        val arr2 = version2.split(".")
        var ret = 0
        // A missing segment counts as 0, so "1.2" and "1.2.0" compare equal; for "1.10" vs "1.9",
        // 1-1 is 0 and then 10-9 > 0 returns 1.
        val len: Int = Math.max(arr1.size, arr2.size)
        for (i in 0 until len) {
            try {
                val a = if (arr1.size > i) arr1[i].toInt() else 0
                val b = if (arr2.size > i) arr2[i].toInt() else 0
                ret = a - b
                if (ret > 0) {
                    return 1
                } else if (ret < 0) {
                    return -1
                }
            } catch (e: NumberFormatException) {
                e.printStackTrace()
                CrashReport.postCatchedException(e, ThreadUtils.mainThread)
                return -1
            }
        }
        // The loop only gets here when every segment matched, so ret is 0.
        return ret
    }

    fun setAgreed() {
        CoreMMKV.mmkv.encode("keyAgree", true)
    }


}
