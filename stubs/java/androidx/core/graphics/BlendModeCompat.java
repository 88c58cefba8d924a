// Stand-in for AndroidX Core's BlendModeCompat (AndroidX is not served here): the modes the app uses.
package androidx.core.graphics;

public enum BlendModeCompat {
    /**
     * Holds only SRC_IN, unlike AndroidX's full set of modes.
     */
    SRC_IN
}
