// Stand-in for AndroidX Core's BlendModeColorFilterCompat (AndroidX is not served here): the
// framework's BlendModeColorFilter for the same mode.
package androidx.core.graphics;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.ColorFilter;

public final class BlendModeColorFilterCompat {
    private BlendModeColorFilterCompat() {
    }

    public static ColorFilter createBlendModeColorFilterCompat(int color, BlendModeCompat blendModeCompat) {
        // Always builds a BlendModeColorFilter, unlike AndroidX, which falls back to a
        // PorterDuffColorFilter or null below API 29.
        return new BlendModeColorFilter(color, BlendMode.valueOf(blendModeCompat.name()));
    }
}
