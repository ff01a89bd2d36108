/*
 * Shows a splash screen for 3500 ms through the ActivitySplash base, passing itself as the
 * OnSplashFinished listener so that onTimeFinish opens MainActivity. Meanwhile it starts a
 * Firebase Remote Config fetch whose values feed LogicalAds, and it calls initAnuncioGrande on the
 * shared AdMobUtils, whose isLoaded flag checkIsLoaded reports back to the base.
 */
package pt.lanretra.sinos_e_campainhas

import android.content.Intent
import android.os.Bundle

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

import pt.lanretra.rentcomps.ActivitySplash
import pt.lanretra.rentcomps.listners.OnSplashFinished
import pt.lanretra.rentcomps.myads.model.LogicalAds
import pt.lanretra.sinos_e_campainhas.utils.AdMobUtils

class SplashActivity : ActivitySplash(), OnSplashFinished {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        super.setSplashDisplayTimer(3500, this)
        super.setBackgraund(pt.lanretra.rentcomps.R.drawable.bg_splash_scrren_gradient)

        fetchFirebaseRemoteConfig()

        App.adMob().initAnuncioGrande(AdMobUtils.sinos_intercalar)
    }

    override fun onTimeFinish() {
        // Start your app main activity
        startActivity(Intent(this, MainActivity::class.java))
    }

    override fun checkIsLoaded() : Boolean {
        return App.adMob().isLoaded
    }

    private fun fetchFirebaseRemoteConfig(){
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // Within an hour of a previous fetch, the cached values are used instead of fetching
        // again.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3600L) // minimum interval fetches
            .build()
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        // The listener is tied to this activity, so it is dropped once the activity stops; if the
        // fetch completes after that, LogicalAds is not updated.
        firebaseRemoteConfig.fetchAndActivate()
            .addOnCompleteListener(this
            ) {
                // This also runs after a failed fetch, since success is not checked, and the
                // strings are then whatever values are currently active.
                val baseUrl = firebaseRemoteConfig.getString(LogicalAds.ADS_BASE_URL)
                val jsonAds = firebaseRemoteConfig.getString(LogicalAds.ADS_JSON_APPS)
                LogicalAds.setBaseUrl(baseUrl)
                LogicalAds.setAppsByJson(
                    this,
                    jsonAds
                )
            }
    }

}
