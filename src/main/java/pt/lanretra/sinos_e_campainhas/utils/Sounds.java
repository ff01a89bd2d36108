/*
 * Binds seven fixed positions to raw sound resources for the SoundsSingular base and plays them on
 * the music stream. putSounds fills the list it receives and keeps it in a field, and getSoundId
 * reads that field later. So putSounds must run before any getSoundId call.
 */
package pt.lanretra.sinos_e_campainhas.utils;

import android.content.Context;
import android.media.AudioManager;

import pt.lanretra.droidcomps.manager.sound.SoundsSingular;
import pt.lanretra.droidcomps.manager.sound.entity.ListSounds;
import pt.lanretra.sinos_e_campainhas.R;

public class Sounds extends SoundsSingular {
    ListSounds listSounds;

    public Sounds(Context context) {
        super(context);
    }

    @Override
    protected int getStreamType() {
        // The music stream makes these sounds follow the media volume, not the ringer volume.
        return AudioManager.STREAM_MUSIC;
    }

    @Override
    protected ListSounds putSounds(ListSounds listSounds) {
        // Position 0 holds campainha_byke_2 and position 4 holds campainha_byke_1. The plain
        // campainha_byke resource is not listed.
        listSounds.add(0, R.raw.campainha_byke_2);
        listSounds.add(1, R.raw.sino_hotel);
        listSounds.add(2, R.raw.sino_mesa);
        listSounds.add(3, R.raw.sino_igreja);
        listSounds.add(4, R.raw.campainha_byke_1);
        listSounds.add(5, R.raw.campainha_escola);
        listSounds.add(6, R.raw.campainha_casa);
        this.listSounds = listSounds;
        return listSounds;
    }

    public int getSoundId(int position) {
        return (Integer) listSounds.get(position).getSound();
    }
}
