package app.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.t_2;

import com.WELVITO.R;

import d5.c;

import o5.b_2;

import z4.r_2;

public final class MaterialRadioButton extends t_2 {
    // Enabled/checked, enabled/unchecked, disabled/checked, disabled/unchecked.
    public static final int[][] o = new int[][] {new int[] {android.R.attr.state_enabled, android.R.attr.state_checked}, new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked}, new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked}, new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    public boolean n;
    public ColorStateList m;

    public MaterialRadioButton(Context context, AttributeSet attributeSet) {
        super(m5.a_2.a(context, attributeSet, com.WELVITO.R.attr.radioButtonStyle, com.WELVITO.R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attributeSet);
        // Reassigned so the attribute read and later color lookups use the context the superclass
        // received, not the raw argument.
        context = getContext();
        TypedArray typedArray = r_2.d(context, attributeSet, b_2.O, com.WELVITO.R.attr.radioButtonStyle, com.WELVITO.R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
        // Attribute index 0 is applied only when present; index 1 defaults to false when absent.
        if (typedArray.hasValue(0)) {
            m0.b_2.c(this, c.a(context, typedArray, 0));
        }
        this.n = typedArray.getBoolean(1, false);
        typedArray.recycle();
    }

    // Layers the theme colors over the surface color for each enabled/checked state.
    private ColorStateList getMaterialThemeColorsTintList() {
        // Built once and cached, so theme color changes after the first call are not picked up.
        if (this.m == null) {
            int colorActivated = p6.b_2.t(this, com.WELVITO.R.attr.colorControlActivated);
            int colorOnSurface = p6.b_2.t(this, com.WELVITO.R.attr.colorOnSurface);
            int colorSurface = p6.b_2.t(this, com.WELVITO.R.attr.colorSurface);
            // Values must stay in the same order as the rows of o. For example, both disabled
            // states use on-surface at 0.38 alpha, enabled unchecked uses 0.54, and enabled
            // checked uses the activated color fully opaque.
            this.m = new ColorStateList(o, new int[] {p6.b_2.y(colorSurface, colorActivated, 1.0f), p6.b_2.y(colorSurface, colorOnSurface, 0.54f), p6.b_2.y(colorSurface, colorOnSurface, 0.38f), p6.b_2.y(colorSurface, colorOnSurface, 0.38f)});
        }
        return this.m;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Theme colors are applied on attach only when n is set and m0.b_2.a returns null.
        if (this.n && m0.b_2.a(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.n = useMaterialThemeColors;
        // Passing false clears the tint by setting null, but m is kept for later reuse.
        m0.b_2.c(this, useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
    }
}
