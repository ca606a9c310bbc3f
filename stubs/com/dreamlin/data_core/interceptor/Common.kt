// Stand-in for the network library's common request headers, which the app fills.
package com.dreamlin.data_core.interceptor

object Common {
    val headers = LinkedHashMap<String, String>()
}
