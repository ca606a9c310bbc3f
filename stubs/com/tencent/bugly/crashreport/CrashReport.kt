// Stand-in for the Bugly crash-report service, which can't be reached here: writes the exception to the log.
package com.tencent.bugly.crashreport

import android.util.Log

object CrashReport {
    fun postCatchedException(e: Throwable, thread: Thread) {
        Log.e("CrashReport", thread.name, e)
    }
}
