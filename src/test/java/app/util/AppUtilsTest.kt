/*
 * Robolectric tests that pin down the app's utility behavior: cached API holders, the stored
 * agreement flag, memory text, the online-service chat link, version comparison, invite-fragment
 * display and header-carrying web URLs. The tests share the in-memory key-value store and the
 * global header map. Each test that builds URLs clears the headers first, so values left by
 * another test can't leak into the query. A helper supplies a fully set-up WebActivity to act as a
 * host.
 */
package app.util

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import android.view.ViewGroup
import android.webkit.WebView
import com.dreamlin.data_core.interceptor.Common
import com.dreamlin.data_core.share.CoreMMKV
import com.whyd.hccsf.business.invite.InviteMoneyFragment
import com.whyd.hccsf.common.component.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AppUtilsTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * setup() runs create through resume, so the activity counts as running.
     */
    private fun webActivity() = Robolectric.buildActivity(WebActivity::class.java).setup().get()

    @Test
    fun apiServicesAreBuiltOnce() {
        // Getting the same instance on both calls shows the holder builds each object once and
        // reuses it.
        assertSame(ApiHolder.getService(), ApiHolder.getService())
        assertSame(ApiHolder.getRetrofit(), ApiHolder.getRetrofit())
    }

    @Test
    fun agreementIsKept() {
        // Sets the flag to false so the test doesn't depend on what an earlier test stored.
        CoreMMKV.mmkv.encode("keyAgree", false)
        assertFalse(AppUtils.isAgreed)
        AppUtils.setAgreed()
        assertTrue(AppUtils.isAgreed)
    }

    @Test
    fun memoryUsageIsInWholeMegabytes() {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        shadowOf(manager).setMemoryInfo(ActivityManager.MemoryInfo().apply {
            totalMem = 4096L shl 20
            availMem = (1024L shl 20) + 5
        })
        // Used memory is 3072 MB minus 5 bytes and shows as 3071, while available memory, 1024 MB
        // plus 5 bytes, shows as 1024, so each value is cut down to whole megabytes.
        assertEquals("总内存:4096MB\n已使用内存:3071MB\n可用内存:1024MB", AppUtils.getMemoryUsageText(context))
    }

    @Test
    fun onlineServiceOpensChatPageWithUserAndHeaders() {
        CoreMMKV.mmkv.encode("keyUserId", "u7")
        Common.headers.clear()
        Common.headers["token"] = "t1"
        val activity = webActivity()
        AppUtils.openOnlineService(activity)
        // Reads the intent the activity tried to start, without launching it.
        val intent = shadowOf(activity).nextStartedActivity
        val url = intent.getStringExtra("linkUrl")!!
        assertEquals(WebActivity::class.java.name, intent.component!!.className)
        assertTrue(url, url.startsWith("https://chat.example/chat.html?") && url.contains("&userId=u7&"))
        // Header pairs follow appVersion at the very end, in insertion order.
        assertTrue(url, url.endsWith("&appVersion=1.1.0&token=t1"))

        // A second WebActivity is started from that intent to check it takes the title and loads
        // exactly that URL.
        val web = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        val view = web.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as WebView
        assertEquals("在线客服", web.title)
        assertEquals(url, shadowOf(view).lastLoadedUrl)
    }

    @Test
    fun versionsCompareByNumericSegments() {
        // Segments compare as numbers, so 9 is less than 10, and a missing segment counts as zero,
        // so 1.2 equals 1.2.0.
        assertEquals(1, AppUtils.compareVersions("1.2.1", "1.2"))
        assertEquals(-1, AppUtils.compareVersions("1.9", "1.10"))
        assertEquals(0, AppUtils.compareVersions("1.2", "1.2.0"))
        // A non-numeric segment yields -1 and logs a NumberFormatException under the CrashReport
        // tag.
        assertEquals(-1, AppUtils.compareVersions("1.0", "1.x"))
        assertTrue(ShadowLog.getLogsForTag("CrashReport").any { it.throwable is NumberFormatException })
    }

    @Test
    fun inviteFragmentShowsOnRunningActivityOnly() {
        val tag = InviteMoneyFragment::class.java.name
        // A null activity and a finishing one must be passed over without throwing.
        InviteHelper.showInviteFragment(null)
        val finishing = webActivity().apply { finish() }
        InviteHelper.showInviteFragment(finishing)
        val running = webActivity()
        InviteHelper.showInviteFragment(running)
        // Fragment commits run on the main looper, so it is drained before the managers are
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(finishing.fragmentManager.findFragmentByTag(tag))
        assertTrue(running.fragmentManager.findFragmentByTag(tag) is InviteMoneyFragment)
    }

    @Test
    fun urlsCarryTheHeadersInOrder() {
        Common.headers.clear()
        // With no headers, the URL comes back unchanged and gains no question mark.
        assertEquals("https://a.example/p", WebUrls.withHeaders("https://a.example/p"))
        Common.headers["a"] = "1"
        Common.headers["b"] = "2"
        // A URL that already has a query gets the headers appended with "&".
        assertEquals("https://a.example/p?x=0&a=1&b=2", WebUrls.withHeaders("https://a.example/p?x=0"))
        assertEquals("file:////android_asset/web/privacy.html?a=1&b=2", WebUrls.assetPrivacyUrl)
        assertEquals("file:////android_asset/web/agreement.html?a=1&b=2", WebUrls.assetAgreementUrl)
    }

    @Test
    fun devicePagesFollowTheMaker() {
        Common.headers.clear()
        // Lowercase "xiaomi" still selects the Xiaomi pages, and an unknown maker falls back to
        // the general pages.
        ShadowBuild.setManufacturer("xiaomi")
        assertEquals(WebUrls.xiaomiPrivacyUrl, WebUrls.devicePrivacyUrl)
        assertEquals(WebUrls.xiaomiAgreementUrl, WebUrls.deviceAgreementUrl)
        ShadowBuild.setManufacturer("samsung")
        assertEquals(WebUrls.privacyUrl, WebUrls.devicePrivacyUrl)
        assertEquals(WebUrls.agreementUrl, WebUrls.deviceAgreementUrl)
    }
}
