/*
 * Provides the privacy, agreement and third-party page URLs. The plain vals are raw remote
 * addresses, one per device vendor plus a generic one. The computed getters pick a URL, either a
 * vendor page chosen through GlobalInstance's device checks or a local asset page under
 * ApiHolder's asset base. They pass it through withHeaders, so each access rebuilds the string
 * from the current Common.headers.
 */
package app.util

import com.dreamlin.data_core.interceptor.Common
import com.whyd.hccsf.global.GlobalInstance

object WebUrls {

    val privacyUrl = "https://static.example/app/privacy/hccsf/hccsf-privacy.html"

    val huaweiPrivacyUrl = "https://static.example/app/privacy/hccsf/hccsf-huawei-privacy.html"

    val honorPrivacyUrl = "https://static.example/app/privacy/hccsf/hccsf-honor-privacy.html"

    val vivoPrivacyUrl = "https://static.example/app/privacy/hccsf/hccsf-vivo-privacy.html"

    val xiaomiPrivacyUrl = "https://static.example/app/privacy/hccsf/hccsf-xiaomi-privacy.html"

    val oppoPrivacyUrl = "https://static.example/app/privacy/hccsf/hccsf-oppo-privacy.html"

    val agreementUrl = "https://static.example/app/privacy/hccsf/hccsf-agreement.html"

    val huaweiAgreementUrl = "https://static.example/app/privacy/hccsf/hccsf-huawei-agreement.html"

    val honorAgreementUrl = "https://static.example/app/privacy/hccsf/hccsf-honor-agreement.html"

    val vivoAgreementUrl = "https://static.example/app/privacy/hccsf/hccsf-vivo-agreement.html"

    val xiaomiAgreementUrl = "https://static.example/app/privacy/hccsf/hccsf-xiaomi-agreement.html"

    val oppoAgreementUrl = "https://static.example/app/privacy/hccsf/hccsf-oppo-agreement.html"

    val thirdPartyUrl: String
        get() = withHeaders("file:////android_asset/web/third.html")

    val assetPrivacyUrl: String
        get() = withHeaders("${ApiHolder.getAssetBaseUrl()}privacy.html")

    /**
     * Brands are tested in the order Huawei, Xiaomi, Vivo, Oppo, Honor; the first match wins, and
     * any other device gets the generic agreement.
     */
    val deviceAgreementUrl: String
        get() = withHeaders(
            when {
                GlobalInstance.isHuawei() -> {
                    huaweiAgreementUrl
                }
                GlobalInstance.isXiaomi() -> {
                    xiaomiAgreementUrl
                }
                GlobalInstance.isVivo() -> {
                    vivoAgreementUrl
                }
                GlobalInstance.isOppo() -> {
                    oppoAgreementUrl
                }
                GlobalInstance.isHonor() -> {
                    honorAgreementUrl
                }
                else -> {
                    agreementUrl
                }
            }
        )

    val thirdPageUrl: String
        get() = withHeaders("https://web.example/thirdPage.html")

    val assetAgreementUrl
        get() = withHeaders("${ApiHolder.getAssetBaseUrl()}agreement.html")

    /**
     * Uses the same brand order as deviceAgreementUrl, so a device gets the privacy and agreement
     * pages of the same vendor.
     */
    val devicePrivacyUrl: String
        get() = withHeaders(
            when {
                GlobalInstance.isHuawei() -> {
                    huaweiPrivacyUrl
                }
                GlobalInstance.isXiaomi() -> {
                    xiaomiPrivacyUrl
                }
                GlobalInstance.isVivo() -> {
                    vivoPrivacyUrl
                }
                GlobalInstance.isOppo() -> {
                    oppoPrivacyUrl
                }
                GlobalInstance.isHonor() -> {
                    honorPrivacyUrl
                }
                else -> {
                    privacyUrl
                }
            }
        )

    // Appends the common request headers to the url as query parameters
    fun withHeaders(url: String): String {
        // Headers start a query, or join the one that url already has.
        var mUrl = if (url.contains("?")) "$url&" else "$url?"
        // Each header is added as key=value& in the map's iteration order.
        Common.headers.forEach {
            mUrl = "${mUrl}${it.key}=${it.value}&"
        }
        // Drops the final character, which is the trailing "&", or the added "?" when there are no
        // headers. For example, "page.html?x=1" with header h=v becomes "page.html?x=1&h=v", and
        // "page.html" with no headers comes back unchanged.
        mUrl = mUrl.substring(0, mUrl.length - 1)
        return mUrl
    }
}
