package pt.lanretra.droidcomps.manager.sound;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseIntArray;

import pt.lanretra.droidcomps.manager.sound.entity.ListSounds;

/**
 * Plays the raw sounds that a subclass lists, one at a time, on the stream that it names.
 */
public abstract class SoundsSingular {
    private final AudioManager audioManager;
    private final SoundPool soundPool;
    /** The SoundPool's sample of each position. */
    private final SparseIntArray samples = new SparseIntArray();
    private int streamPlaying;
    private int defaultVolume;

    public SoundsSingular(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        soundPool = new SoundPool(1, getStreamType(), 0);
        ListSounds sounds = putSounds(new ListSounds());
        for (int i = 0; i < sounds.size(); i++) {
            samples.put(sounds.keyAt(i), soundPool.load(context, sounds.valueAt(i).getSound(), 1));
        }
    }

    /** The AudioManager stream that the sounds play on. */
    protected abstract int getStreamType();

    /** Adds the sounds to the given list, by position, and returns it. */
    protected abstract ListSounds putSounds(ListSounds listSounds);

    public void playSound(int position) {
        stopSound();
        streamPlaying = soundPool.play(samples.get(position), 1f, 1f, 1, 0, 1f);
    }

    public void stopSound() {
        soundPool.stop(streamPlaying);
    }

    /** Remembers the stream's volume and sets it to the maximum. */
    public void setMaxSystemVolume() {
        defaultVolume = audioManager.getStreamVolume(getStreamType());
        audioManager.setStreamVolume(getStreamType(), audioManager.getStreamMaxVolume(getStreamType()), 0);
    }

    /** Sets back the volume that setMaxSystemVolume remembered. */
    public void setDefaultSystemVolume() {
        audioManager.setStreamVolume(getStreamType(), defaultVolume, 0);
    }
}
