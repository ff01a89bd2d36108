/*
 * Tests helpers of the app directly against the Robolectric application: RingtoneUtils with the
 * write-settings permission denied and granted and with a fake contacts provider, the raw sound
 * that Sounds gives for a position, and the end listener and target visibility of
 * AnimationDisplacement.
 */
package pt.lanretra.sinos_e_campainhas

import android.app.Activity
import android.app.AppOpsManager
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.media.RingtoneManager
import android.net.Uri
import android.os.Process
import android.provider.ContactsContract
import android.provider.Settings
import android.view.View
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import pt.lanretra.sinos_e_campainhas.utils.AnimationDisplacement
import pt.lanretra.sinos_e_campainhas.utils.RingtoneUtils
import pt.lanretra.sinos_e_campainhas.utils.Sounds
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class UtilsTest {
    private val app = RuntimeEnvironment.getApplication()

    /** A contacts provider that knows one number and records the ringtone that it is given. */
    class Contacts : ContentProvider() {
        // The lookup URI and CUSTOM_RINGTONE value of the last update, or null before any.
        var updated: Pair<Uri, String?>? = null

        override fun onCreate() = true

        // Only the number 912345678, as the last path segment, matches, giving id 7 and lookup key
        // lookup7 in the two asked-for columns; any other number gives an empty cursor.
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
            MatrixCursor(projection).apply { if (uri.lastPathSegment == "912345678") addRow(arrayOf(7L, "lookup7")) }

        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?): Int {
            // The !! throws if no values come; returning 1 reports one row changed.
            updated = uri to values!!.getAsString(ContactsContract.Contacts.CUSTOM_RINGTONE)
            return 1
        }

        override fun getType(uri: Uri) = null
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun ringtonesAreSetWithWriteAccessAndAskedForWithout() {
        // Gives every data source an empty MediaInfo, so Robolectric's MediaPlayer can prepare any
        // sound instead of failing on an unknown source.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() } // the sounds can play
        val ringtone = RingtoneManager.TYPE_RINGTONE
        val sound = Uri.parse("android.resource://pt.lanretra.sinos_e_campainhas/raw/sino_hotel")
        val appOps = app.getSystemService(AppOpsManager::class.java)
        // With WRITE_SETTINGS denied, setRingtone must open the manage-write-settings screen and
        // leave the ringtone unset.
        appOps.setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.packageName, AppOpsManager.MODE_ERRORED)
        RingtoneUtils.setRingtone(app, ringtone, R.raw.sino_hotel)
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(app).nextStartedActivity.action)
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(app, ringtone))

        appOps.setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        RingtoneUtils.setRingtone(app, ringtone, R.raw.sino_hotel)
        assertEquals(sound, RingtoneManager.getActualDefaultRingtoneUri(app, ringtone))
        assertNull(ShadowToast.getLatestToast())
        // The earlier ringtone must stay and a toast containing "unable" must show.
        RingtoneUtils.setRingtone(app, ringtone, 0) // no such sound
        assertEquals(sound, RingtoneManager.getActualDefaultRingtoneUri(app, ringtone))
        assertTrue(ShadowToast.getTextOfLatestToast().contains("unable"))
        // resetRingtones must clear the default ringtone back to null.
        RingtoneUtils.resetRingtones(app)
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(app, ringtone))

        // Registers Contacts under the contacts authority, so the number lookup and the update
        // reach it; the expected pair is the lookup URI of id 7 with the sound's android.resource
        // URI.
        val contacts = Robolectric.setupContentProvider(Contacts::class.java, ContactsContract.AUTHORITY)
        RingtoneUtils.setRingtoneToSpecificContact(app, "912345678", R.raw.sino_hotel)
        assertEquals(ContactsContract.Contacts.getLookupUri(7L, "lookup7") to sound.toString(), contacts.updated)
    }

    @Test
    fun soundIdIsTheRawSoundOfThePosition() {
        // Position 3 is expected to give R.raw.sino_igreja.
        assertEquals(R.raw.sino_igreja, Sounds(app).getSoundId(3))
    }

    @Test
    fun animationEndsWithTheListenerAndShowsTheTargetAgain() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val root = FrameLayout(activity)
        val moving = View(activity)
        val target = View(activity)
        root.addView(moving, 40, 40)
        root.addView(target, 80, 80)
        activity.setContentView(root)
        // Lays out the 40 and 80 px views before any animation starts.
        ShadowLooper.idleMainLooper()
        var ended = 0
        val displacement = AnimationDisplacement(activity, root)
        displacement.setAnimationTime(100)
        displacement.setAnimationListener { ended++ }

        displacement.startAnimation(null, target)
        assertEquals(View.VISIBLE, target.visibility)
        displacement.startAnimation(moving, target)
        // The target is hidden while the animation runs; 200 ms covers the 100 ms animation time,
        // after which the listener has run once and the target shows again.
        assertEquals(View.INVISIBLE, target.visibility)
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        assertEquals(1, ended)
        assertEquals(View.VISIBLE, target.visibility)
    }
}
