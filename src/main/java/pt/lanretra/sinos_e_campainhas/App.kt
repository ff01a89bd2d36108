/*
 * Keeps the running Application in a static field set in onCreate so that adMob() can lazily
 * create one shared AdMobUtils.
 */
package pt.lanretra.sinos_e_campainhas

import android.app.Application

import pt.lanretra.sinos_e_campainhas.utils.AdMobUtils

class App : Application() {

    var admob: AdMobUtils? = null

    companion object {
        private var instance: App? = null
        @JvmStatic
        fun adMob(): AdMobUtils {
            // Requires onCreate to have run first; otherwise instance!! throws.
            if (instance!!.admob == null)
                instance!!.admob = AdMobUtils(instance!!.baseContext)
            return instance!!.admob!!
        }
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
    }
}
