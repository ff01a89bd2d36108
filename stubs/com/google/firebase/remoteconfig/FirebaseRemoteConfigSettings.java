package com.google.firebase.remoteconfig;

/**
 * Stand-in for Firebase Remote Config's settings (not served by any registry here): the stand-in
 * fetches on every call, so the interval is taken and not used.
 */
public class FirebaseRemoteConfigSettings {

    public static class Builder {
        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
