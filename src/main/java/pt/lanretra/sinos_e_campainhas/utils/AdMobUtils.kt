/*
 * Specializes the shared ad helper for this app: debug mode is off, ad content is capped at PG,
 * and the ad unit IDs are exposed as static fields.
 */
package pt.lanretra.sinos_e_campainhas.utils

import android.content.Context
import android.os.Bundle

import pt.lanretra.rentcomps.utils.AdMobBaseUtils

public class AdMobUtils(context: Context) : AdMobBaseUtils(context) {

    override fun isDebug(): Boolean = false

    /**
     * Builds a new Bundle on each call; the max_ad_content_rating extra limits AdMob ads to PG or
     * lower.
     */
    protected override fun getNetworkExtrasBundle(): Bundle {
        val bundle: Bundle = Bundle()
        bundle.putString("max_ad_content_rating", "PG")
        return bundle
    }

    companion object {

        @JvmField
        public val sinos_banner: String = "0000000001"

        @JvmField
        public val sinos_intercalar: String = "0000000002"
        @JvmField
        public val sinos_premio_1: String = "0000000002"
        @JvmField
        public val sinos_premio_2: String = "0000000003"

    }

}
