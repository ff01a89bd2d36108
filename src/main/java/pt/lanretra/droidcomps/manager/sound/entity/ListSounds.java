package pt.lanretra.droidcomps.manager.sound.entity;

import android.util.SparseArray;

/**
 * The raw sounds of a sound manager, by position.
 */
public class ListSounds extends SparseArray<ListSounds.Sound> {

    public void add(int position, int rawResId) {
        put(position, new Sound(rawResId));
    }

    public static class Sound {
        private final int sound;

        Sound(int sound) {
            this.sound = sound;
        }

        /** The raw resource of this sound. */
        public int getSound() {
            return sound;
        }
    }
}
