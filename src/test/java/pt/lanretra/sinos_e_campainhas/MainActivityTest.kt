/*
 * Drives MainActivity under Robolectric and checks it from the outside: choosing a bell, playing
 * and stopping it through the main button's touches, the stream volume across resume and pause,
 * the column of other apps fed by LogicalAds, the banner and interstitial of AdMobBaseUtils, and
 * the rating prompt of NewRaterApp. The sound checks reach the private SoundPool by reflection and
 * read it through a shadow that also counts stops. The tests expect each start() to count toward
 * the rating and interstitial cycles.
 */
package pt.lanretra.sinos_e_campainhas

import android.content.DialogInterface
import android.media.AudioManager
import android.media.SoundPool
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSoundPool
import pt.lanretra.droidcomps.manager.sound.SoundsSingular
import pt.lanretra.rentcomps.myads.MyMarketView
import pt.lanretra.rentcomps.myads.model.LogicalAds
import pt.lanretra.sinos_e_campainhas.utils.AdMobUtils
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /** Robolectric's SoundPool records what plays; this also records what is stopped. */
    @Implements(SoundPool::class)
    class StopRecordingSoundPool : ShadowSoundPool() {
        /**
         * Counts every stop, including the one that playSound makes before each play, so the tests
         * compare counts instead of expecting zero.
         */
        var stops = 0

        /**
         * Only stop is replaced; the inherited recording of what plays still backs
         * wasResourcePlayed.
         */
        @Implementation
        fun stop(streamID: Int) {
            stops++
        }
    }

    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Walks MainActivity's private field sounds to SoundsSingular's private soundPool; it breaks
     * if either field is renamed, and the cast holds only when the test's Config installs
     * StopRecordingSoundPool.
     */
    private fun soundPool(activity: MainActivity): StopRecordingSoundPool {
        val sounds = MainActivity::class.java.getDeclaredField("sounds").apply { isAccessible = true }.get(activity)
        val pool = SoundsSingular::class.java.getDeclaredField("soundPool").apply { isAccessible = true }.get(sounds)
        return Shadow.extract(pool)
    }

    /**
     * Builds one event at (1, 1) with no meta state, which is enough for the button's touch
     * handling.
     */
    private fun touch(view: View, action: Int) =
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 1f, 1f, 0))

    /**
     * The looper runs for a second after the click so that work the click posts on the main thread
     * has run before the caller checks the result.
     */
    private fun choose(activity: MainActivity, bell: Int): ImageView {
        val button = activity.findViewById<ImageView>(bell)
        button.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        return button
    }

    @Test
    @Config(shadows = [StopRecordingSoundPool::class])
    fun choosingABellPutsItOnTheMainButton() {
        val activity = start()
        val main = activity.findViewById<ImageButton>(R.id.ImageButton)
        val bell = choose(activity, R.id.ImageButton05)
        assertTrue(ShadowDialog.getLatestDialog().isShowing) // button 5 also asks for a rating
        // The main button must show the very drawable object of the chosen bell, not an equal
        // copy.
        assertSame(bell.drawable, main.drawable)
        touch(main, MotionEvent.ACTION_DOWN)
        assertTrue(soundPool(activity).wasResourcePlayed(R.raw.campainha_escola))
    }

    @Test
    @Config(shadows = [StopRecordingSoundPool::class])
    fun ringingPlaysOnPressAndActsOnRelease() {
        val activity = start()
        val main = activity.findViewById<ImageButton>(R.id.ImageButton)
        val pool = soundPool(activity)
        touch(main, MotionEvent.ACTION_DOWN)
        assertTrue(pool.wasResourcePlayed(R.raw.sino_hotel))
        // While pressed, the button is expected to sit 3 dp lower: 3 times the density, truncated,
        // which is 3 px at density 1.
        assertEquals((3 * activity.resources.displayMetrics.density).toInt(), main.paddingTop)
        touch(main, MotionEvent.ACTION_UP)
        assertEquals(0, main.paddingTop)
        assertEquals(1, pool.stops) // only the stop before playing

        // A full tap on bell 4 must leave both of its raw sounds played.
        choose(activity, R.id.ImageButton04)
        touch(main, MotionEvent.ACTION_DOWN)
        touch(main, MotionEvent.ACTION_UP)
        assertTrue(pool.wasResourcePlayed(R.raw.campainha_byke_1))
        assertTrue(pool.wasResourcePlayed(R.raw.campainha_byke_2))

        // The count is read after the press, whose play already made its own stop, so exactly one
        // more stop must come from the release of bell 2.
        choose(activity, R.id.ImageButton02)
        touch(main, MotionEvent.ACTION_DOWN)
        val stops = pool.stops
        touch(main, MotionEvent.ACTION_UP)
        assertEquals(stops + 1, pool.stops)
    }

    @Test
    fun volumeIsAtMaximumWhileTheScreenIsInFront() {
        // Only create() runs here, so the volume is read before onResume; the screen must raise
        // STREAM_MUSIC to its maximum on resume and give back the earlier value on pause.
        val controller = Robolectric.buildActivity(MainActivity::class.java).create()
        val audio = controller.get().getSystemService(AudioManager::class.java)
        val before = audio.getStreamVolume(AudioManager.STREAM_MUSIC)
        controller.start().resume()
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        controller.pause()
        assertEquals(before, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
    }

    @Test
    fun myAppsColumnListsTheAppsOrFallsBackToTheStoreIcon() {
        val activity = start()
        LogicalAds.setBaseUrl("https://store.example/?id=")
        // The second entry carries this app's own package, so setAppsByJson leaves it out and the
        // column has one row.
        LogicalAds.setAppsByJson(activity, """[{"name": "Torch", "package": "pt.lanretra.torch"},
            {"name": "Bells", "package": "pt.lanretra.sinos_e_campainhas"}]""")
        val column = activity.findViewById<MyMarketView>(R.id.myAdsColumn)
        assertEquals(1, column.childCount)
        assertEquals("Torch", (column.getChildAt(0) as TextView).text)
        column.getChildAt(0).performClick()
        assertEquals("https://store.example/?id=pt.lanretra.torch", shadowOf(activity).nextStartedActivity.dataString)

        // Text that is not a JSON array makes setAppsByJson clear the list and report status 2;
        // the screen must then show the store icon and hide the column.
        LogicalAds.setAppsByJson(activity, "no list")
        val icon = activity.findViewById<View>(R.id.icPlayStore)
        assertEquals(View.VISIBLE, icon.visibility)
        assertEquals(View.GONE, column.visibility)
        icon.performClick()
        assertEquals(View.VISIBLE, column.visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.lineTop).visibility)
    }

    @Test
    fun bannerAndInterstitialAds() {
        // Loaded by hand on the shared App.adMob(), so the starts below have an interstitial to
        // count toward.
        App.adMob().initAnuncioGrande(AdMobUtils.sinos_intercalar) // as the splash does
        val banner = start().findViewById<ViewGroup>(R.id.adView2).getChildAt(0) as AdView
        assertEquals(AdMobUtils.sinos_banner, banner.adUnitId)
        // Each request carries the subclass's extras under AdMobAdapter; a PG content rating is
        // expected in them.
        assertEquals("PG", banner.adRequest.getNetworkExtrasBundle(AdMobAdapter::class.java).getString("max_ad_content_rating"))
        // If each start calls showAnuncioGrandeCount once, the count goes 1, 2, 3 and only the
        // third start gives 3 % 3 == 0 and shows the interstitial; three starts stay below the
        // fifth, so the dialog is not the rating prompt.
        start()
        assertNull(ShadowDialog.getLatestDialog())
        start()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun rateDialogComesOnTheDueStartAndNotAfterRating() {
        // Starts 1 to 4 leave starts % 5 non-zero, so no prompt; the fifth gives 5 % 5 == 0 and
        // shows it.
        repeat(4) { start() }
        assertNull(ShadowDialog.getLatestDialog())
        val activity = start()
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("market://details?id=pt.lanretra.sinos_e_campainhas", shadowOf(activity).nextStartedActivity.dataString)
        // With the latest dialog cleared, the null check sees only what the next five starts show;
        // with KEY_RATED stored, showRateDialog returns before counting, even on the tenth start.
        ShadowDialog.reset()
        repeat(5) { start() }
        assertNull(ShadowDialog.getLatestDialog())
    }
}
