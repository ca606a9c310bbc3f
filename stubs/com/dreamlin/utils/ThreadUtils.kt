// Stand-in for the app's thread helpers.
package com.dreamlin.utils

import android.os.Looper

object ThreadUtils {
    val mainThread: Thread
        get() = Looper.getMainLooper().thread
}
