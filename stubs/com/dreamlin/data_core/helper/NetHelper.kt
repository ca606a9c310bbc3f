// Stand-in for the app's network library: builds the API services with Retrofit.
package com.dreamlin.data_core.helper

import retrofit2.Retrofit

object NetHelper {

    fun <T> createService(service: Class<T>, baseUrl: String): T =
        Retrofit.Builder().baseUrl(if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/").build().create(service)

    inline fun <reified T> newRetrofit(baseUrl: String): T = createService(T::class.java, baseUrl)
}
