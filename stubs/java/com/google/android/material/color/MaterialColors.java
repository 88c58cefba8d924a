// Stand-in for Material Components' MaterialColors (not served here): a theme colour, and one
// colour laid over another at an alpha.
package com.google.android.material.color;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

public final class MaterialColors {
    private MaterialColors() {
    }

    public static int getColor(View view, int colorAttributeResId) {
        TypedValue value = new TypedValue();
        if (!view.getContext().getTheme().resolveAttribute(colorAttributeResId, value, true)) {
            throw new IllegalArgumentException("The theme has no colour for attribute " + colorAttributeResId);
        }
        // Returns the raw data even when the attribute resolves to a colour state list, unlike
        // Material Components, which reads that resource's default colour.
        return value.data;
    }

    public static int layer(int backgroundColor, int overlayColor, float overlayAlpha) {
        int overlay = Math.round(Color.alpha(overlayColor) * overlayAlpha);
        int background = Color.alpha(backgroundColor) * (255 - overlay) / 255;
        int alpha = overlay + background;
        if (alpha == 0) {
            return Color.TRANSPARENT;
        }
        return Color.argb(alpha,
                (Color.red(overlayColor) * overlay + Color.red(backgroundColor) * background) / alpha,
                (Color.green(overlayColor) * overlay + Color.green(backgroundColor) * background) / alpha,
                (Color.blue(overlayColor) * overlay + Color.blue(backgroundColor) * background) / alpha);
    }
}
