package pt.lanretra.sinos_e_campainhas

import android.os.Bundle
import android.os.Vibrator
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView

import pt.lanretra.rentcomps.NewRaterApp
import pt.lanretra.rentcomps.dialogs.DialogSimpleRate
import pt.lanretra.rentcomps.myads.MyMarketView
import pt.lanretra.rentcomps.myads.model.LogicalAds
import pt.lanretra.sinos_e_campainhas.utils.AdMobUtils
import pt.lanretra.sinos_e_campainhas.utils.AnimationDisplacement
import pt.lanretra.sinos_e_campainhas.utils.Sounds

class MainActivity  : AppCompatActivity() {

	private lateinit var sounds: Sounds
	private lateinit var vibrator: Vibrator
	private lateinit var mainButton: ImageButton
	private var som = 1 // som predefinido
	/**
	 * Overwritten with the real display density in onCreate before any padding is set.
	 */
	private var density = 3f // valor para reduzir desenhar o botão principal o valor q o botão se desloca

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_main)

		// valor para reduzir desenhar o botão principal o valor q o botão se desloca
		density = this.resources.displayMetrics.density

		// -------------------- definir animações de deslocar o botão --------------------
		val animationDisplacement =
			AnimationDisplacement(baseContext, findViewById(R.id.layout), R.anim.aparece, R.anim.explode)
		animationDisplacement.setAnimationTime(150)

		// -------------------- sousnds e vibração --------------------
		sounds = Sounds(this)
		vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator // vibrav

		// -------------------- botão principal --------------------
		mainButton = findViewById(R.id.ImageButton)
		mainButton.setImageResource(R.drawable.sino_hotel) // botão principal começa sempre por ser o sino hotel
		som = 1 // qual o som a este botão

		// -------------------- outros seis botões --------------------
		val onClick = View.OnClickListener { v -> // get o tipo de botão, vai mudar o som do botão principal
			when (v.id) {
				R.id.ImageButton01 -> som = 1
				R.id.ImageButton02 -> som = 2
				R.id.ImageButton03 -> som = 3
				R.id.ImageButton04 -> som = 4
				R.id.ImageButton05 -> {
					som = 5
					// Button 5 shows the rate dialog on every click as well as choosing its sound.
					DialogSimpleRate.show(v.context)
				}
				R.id.ImageButton06 -> som = 6
			}

			// animação + aquando animação acabada muda imagem do botão principal
			animationDisplacement.startAnimation(v, mainButton) {
				// The main image changes only after the animation ends; the cast requires all six
				// buttons to be AppCompatImageView.
				mainButton.setImageDrawable(
					(v as AppCompatImageView).drawable
				)
			}
		}

		// -------------------- adiciona o onClick aos seis botões --------------------
		findViewById<View>(R.id.ImageButton01).setOnClickListener(onClick)
		findViewById<View>(R.id.ImageButton02).setOnClickListener(onClick)
		findViewById<View>(R.id.ImageButton03).setOnClickListener(onClick)
		findViewById<View>(R.id.ImageButton04).setOnClickListener(onClick)
		findViewById<View>(R.id.ImageButton05).setOnClickListener(onClick)
		findViewById<View>(R.id.ImageButton06).setOnClickListener(onClick)

		// -------------------- bot-ão deslocado para dentro quando premida, nao chama outra animação --------------------
		mainButton.setOnTouchListener { v, motionEvent ->
			if (motionEvent.action == MotionEvent.ACTION_DOWN) {
				setPadding(v, true)
				sounds.playSound(som)
			}
			if (motionEvent.action == MotionEvent.ACTION_UP) {
				setPadding(v, false)
				// On release, sound 4 also plays sound 0, while sounds 2 and 5 are stopped so they
				// last only while held.
				if (som == 4) { // buzina de comboio (plop)
					sounds.playSound(0)
				}
				if (som == 2 || som == 5) { // somente campainha / apito
					sounds.stopSound()
				}
			}
			// Returning false leaves the event unconsumed, so the button's normal press handling
			// still runs after the sound.
			false
		}

		// -------------------- menu lateral-------------------
		val viewMarket = findViewById<MyMarketView>(R.id.myAdsColumn)
		val icPlayStore = findViewById<View>(R.id.icPlayStore)

		//--------------------  listener pra totar o erro de conecção por parte da loja --------------------
		viewMarket.setOnStatusChageListener(object : LogicalAds.OnStatusChage {
			override fun onNewStatus(newStatus: Int) {
				// Only status 2 changes the layout; any other status leaves the list and icon as
				// they are.
				if (newStatus == 2) { // Houve um problema afincar a stora
					icPlayStore.visibility = View.VISIBLE
					viewMarket.visibility = View.GONE
					findViewById<View>(R.id.lineTop).visibility = View.INVISIBLE
					findViewById<View>(R.id.lineBottom).visibility = View.INVISIBLE
					findViewById<View>(R.id.ll_my_left_ads).alpha = 0.5f
				}
			}
		})

		// -------------------- icPlayStore --------------------
		icPlayStore.setOnClickListener {
			// The lines and alpha below read the visibility just set, so they follow the new state
			// of the list.
			viewMarket.visibility = if (viewMarket.visibility == View.VISIBLE) View.GONE else View.VISIBLE
			findViewById<View>(R.id.lineTop).visibility = if (viewMarket.visibility == View.VISIBLE) View.VISIBLE else View.INVISIBLE
			findViewById<View>(R.id.lineBottom).visibility = if (viewMarket.visibility == View.VISIBLE) View.VISIBLE else View.INVISIBLE
			findViewById<View>(R.id.ll_my_left_ads).alpha = if (viewMarket.visibility == View.VISIBLE) 1.0f else 0.3f
		}

		App.adMob().createAndAdd(AdMobUtils.sinos_banner, findViewById<View>(R.id.adView2))
		App.adMob().showAnuncioGrandeCount(this, AdMobUtils.sinos_intercalar)
		NewRaterApp.getInstance(this).showRateDialog()
	}

	override fun onPause() {
		super.onPause()
		// Leaving the screen restores the default volume; onResume raises it to max again, so max
		// volume lasts only while this activity is in front.
		sounds.setDefaultSystemVolume()
	}

	override fun onResume() {
		super.onResume()
		sounds.setMaxSystemVolume()
	}

	private fun setPadding(v: View, setPadding: Boolean) {
		// Pressed adds 3 dp of top padding, so with density 3 that is 9 px and the image shifts
		// down; release sets it back to 0.
		v.setPadding(0, if (setPadding) (3 * density).toInt() else 0, 0, 0) // botão principal desce três dp quando premido
	}
}
