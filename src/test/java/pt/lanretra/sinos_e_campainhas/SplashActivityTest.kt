/*
 * Checks the splash two ways: the app's SplashActivity against a temporary remote config file, and
 * a bare ActivitySplash subclass whose checkIsLoaded stays false, so only its timer can end it.
 */
package pt.lanretra.sinos_e_campainhas

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import pt.lanretra.rentcomps.ActivitySplash
import pt.lanretra.rentcomps.listners.OnSplashFinished
import pt.lanretra.rentcomps.myads.model.LogicalAds
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Test
    fun splashHandsTheAppsOnAndOpensTheMainScreenOnceTheAdIsLoaded() {
        val config = File.createTempFile("remote-config", ".json")
        config.writeText("""{"ADS_BASE_URL": "https://store.example/?id=",
            "ADS_JSON_APPS": "[{\"name\": \"Torch\", \"package\": \"pt.lanretra.torch\"}]"}""")
        // The property points the splash's config fetch at the temporary file; ADS_JSON_APPS holds
        // the JSON list inside a string value.
        System.setProperty("remoteconfig.url", config.toURI().toString())
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertEquals("https://store.example/?id=", LogicalAds.getBaseUrl())
        assertEquals("Torch", LogicalAds.getApps().single().name)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    /**
     * Acts as its own listener, so the test can count how often onTimeFinish runs.
     */
    class WaitingSplash : ActivitySplash(), OnSplashFinished {
        var finished = 0

        override fun checkIsLoaded() = false

        override fun onTimeFinish() {
            finished++
        }
    }

    @Test
    fun splashWithNothingLoadedEndsOnceWhenItsTimeIsUp() {
        val splash = Robolectric.buildActivity(WaitingSplash::class.java).setup().get()
        splash.setSplashDisplayTimer(3500, splash)
        // Checks post every 100 ms, the last one after min(100, left); at 3499 ms left is 1, so
        // nothing ends, and the next millisecond brings left to 0.
        ShadowLooper.idleMainLooper(3499, TimeUnit.MILLISECONDS)
        assertEquals(0, splash.finished)
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS)
        assertEquals(1, splash.finished)
        assertTrue(splash.isFinishing)
        // No check is posted after the one that finished, so a further second leaves the count at
        // 1.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(1, splash.finished)
    }
}
