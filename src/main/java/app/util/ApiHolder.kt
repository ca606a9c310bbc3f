/*
 * Holds the network service objects and the local web asset base URL. Each service is built on its
 * first getter call and then reused: two come from NetHelper.createService with the remote base
 * plus a path suffix, and one from NetHelper.newRetrofit. That one's host is chosen by
 * EnvConfig.isTestEnv().
 */
package app.util

import com.dreamlin.data_core.helper.NetHelper

import app.config.EnvConfig
import app.api.ApiService

object ApiHolder {

    private const val baseUrl = "https://web.example/"

    private const val assetBaseUrl = "file:////android_asset/web/"

    fun getAssetBaseUrl(): String {
        return assetBaseUrl
    }

    private val service = lazy {
        NetHelper.createService(ApiService::class.java, "${baseUrl}hccsf")
    }

    fun getService(): ApiService {
        return service.value
    }

    private val serviceLazy = lazy {
        NetHelper.createService(ApiService::class.java, "${baseUrl}hccsf")
    }

    /**
     * The environment check runs once, on the first getRetrofit() call; later changes to the
     * environment do not rebuild the cached instance.
     */
    private val retrofitLazy = lazy<ApiService> {
        NetHelper.newRetrofit(
            if (EnvConfig.isTestEnv()) "http://service-test.example/shua-hccsf/" else "https://service.example/shua-hccsf/"
        )
    }

    fun getRetrofit(): ApiService {
        return retrofitLazy.value
    }
}
