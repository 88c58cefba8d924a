package app.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.WELVITO.R;

import com.google.android.material.color.MaterialColors;

public final class MaterialRadioButton extends AppCompatRadioButton {
    // Enabled/checked, enabled/unchecked, disabled/checked, disabled/unchecked.
    public static final int[][] ENABLED_CHECKED_STATES = new int[][] {new int[] {android.R.attr.state_enabled, android.R.attr.state_checked}, new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked}, new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked}, new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    public boolean useMaterialThemeColors;
    public ColorStateList materialThemeColorsTintList;

    public MaterialRadioButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Reassigned so the attribute read and later color lookups use the context the superclass
        // received, not the raw argument.
        context = getContext();
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.MaterialRadioButton, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
        // The button tint is applied only when present; useMaterialThemeColors defaults to false.
        if (typedArray.hasValue(R.styleable.MaterialRadioButton_buttonTint)) {
            setButtonTintList(typedArray.getColorStateList(R.styleable.MaterialRadioButton_buttonTint));
        }
        this.useMaterialThemeColors = typedArray.getBoolean(R.styleable.MaterialRadioButton_useMaterialThemeColors, false);
        typedArray.recycle();
    }

    // Layers the theme colors over the surface color for each enabled/checked state.
    private ColorStateList getMaterialThemeColorsTintList() {
        // Built once and cached, so theme color changes after the first call are not picked up.
        if (this.materialThemeColorsTintList == null) {
            int colorActivated = MaterialColors.getColor(this, R.attr.colorControlActivated);
            int colorOnSurface = MaterialColors.getColor(this, R.attr.colorOnSurface);
            int colorSurface = MaterialColors.getColor(this, R.attr.colorSurface);
            // Values must stay in the same order as the rows of ENABLED_CHECKED_STATES. For example,
            // both disabled states use on-surface at 0.38 alpha, enabled unchecked uses 0.54, and
            // enabled checked uses the activated color fully opaque.
            this.materialThemeColorsTintList = new ColorStateList(ENABLED_CHECKED_STATES, new int[] {MaterialColors.layer(colorSurface, colorActivated, 1.0f), MaterialColors.layer(colorSurface, colorOnSurface, 0.54f), MaterialColors.layer(colorSurface, colorOnSurface, 0.38f), MaterialColors.layer(colorSurface, colorOnSurface, 0.38f)});
        }
        return this.materialThemeColorsTintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Theme colors are applied on attach only when useMaterialThemeColors is set and no button
        // tint is set.
        if (this.useMaterialThemeColors && getButtonTintList() == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        // Passing false clears the tint by setting null, but materialThemeColorsTintList is kept
        // for later reuse.
        setButtonTintList(useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
    }
}
