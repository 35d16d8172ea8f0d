/*
 * Radio button that can tint itself from theme colors. The constructor applies any explicit
 * buttonTint and reads the useMaterialThemeColors flag. onAttachedToWindow applies the theme tint
 * only when no tint is set, and that tint list is built on first use and cached.
 */
package ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

public final class MaterialRadioButton extends AppCompatRadioButton {

    /**
     * Each row pairs two state attributes, and a negative value means that state is absent. The
     * row order must match the colors array built below.
     */
    public static final int[][] STATE_LIST = {new int[]{16842910, 16842912}, new int[]{16842910, -16842912}, new int[]{-16842910, 16842912}, new int[]{-16842910, -16842912}};

    /**
     * Cached theme tint, null until first built.
     */
    public ColorStateList tintList;
    public boolean useMaterialThemeColors;

    public MaterialRadioButton(Context context, AttributeSet attributeSet) {
        // The overlay must wrap the context before super so the view is built with it; getContext
        // then returns the wrapped context.
        super(MaterialThemeOverlay.wrap(context, attributeSet, R.attr.radioButtonStyle,
                com.myDestiny.Gifs.WishesMessages.French_Goodnight.R.style.Widget_MaterialComponents_CompoundButton_RadioButton),
                attributeSet, R.attr.radioButtonStyle);
        Context themedContext = getContext();
        TypedArray attributes = ThemeEnforcement.obtainStyledAttributes(themedContext, attributeSet, R.styleable.MaterialRadioButton, R.attr.radioButtonStyle,
                com.myDestiny.Gifs.WishesMessages.French_Goodnight.R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
        if (attributes.hasValue(R.styleable.MaterialRadioButton_buttonTint)) {
            CompoundButtonCompat.setButtonTintList(this, MaterialResources.getColorStateList(themedContext, attributes, R.styleable.MaterialRadioButton_buttonTint));
        }
        this.useMaterialThemeColors = attributes.getBoolean(R.styleable.MaterialRadioButton_useMaterialThemeColors, false);
        // The TypedArray must be recycled once all values are read.
        attributes.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built only once, so theme changes after the first call are not picked up.
        if (this.tintList == null) {
            int colorControlActivated = MaterialColors.getColor(this, R.attr.colorControlActivated);
            int colorOnSurface = MaterialColors.getColor(this, com.myDestiny.Gifs.WishesMessages.French_Goodnight.R.attr.colorOnSurface);
            int colorSurface = MaterialColors.getColor(this, com.myDestiny.Gifs.WishesMessages.French_Goodnight.R.attr.colorSurface);
            int[][] states = STATE_LIST;
            int[] colors = new int[states.length];
            // Row 0 layers the activated color at full strength over the surface, row 1 the
            // on-surface color at 0.54, and rows 2 and 3 at 0.38.
            colors[0] = MaterialColors.layer(colorSurface, colorControlActivated, 1.0f);
            colors[1] = MaterialColors.layer(colorSurface, colorOnSurface, 0.54f);
            colors[2] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);
            colors[3] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);
            this.tintList = new ColorStateList(states, colors);
        }
        return this.tintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // An explicit tint from XML or code wins; the theme tint fills in only when none is set.
        if (this.useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            CompoundButtonCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
        } else {
            // Clearing sets the tint to null, which also removes a tint that came from buttonTint.
            CompoundButtonCompat.setButtonTintList(this, null);
        }
    }
}
