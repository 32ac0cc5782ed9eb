/*
 * Radio button that reads a button tint and a use-theme-colors flag from styled attributes. When
 * the flag is on and no tint is set, it builds a tint from the theme's activated, on-surface and
 * surface colors. That tint list is built once and cached in materialTint. onAttachedToWindow
 * applies it, and setUseMaterialThemeColors sets or clears it on demand.
 */
package app.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.applovin.sdk.R;
import com.bumptech.glide.AttributeUtils;
import com.google.android.gms.internal.measurement.ResourceUtils;

import common.Utils;

import compat.ButtonTintCompat;

import device.DeviceInfoKt;

import styleable.Styleables;

public final class MaterialRadioButton extends AppCompatRadioButton {
   // enabled+checked, enabled+unchecked, disabled+checked, disabled+unchecked
   public static final int[][] STATES;
   public ColorStateList materialTint;
   public boolean useMaterialThemeColors;

   static {
      STATES = new int[][]{{16842910, 16842912}, {16842910, -16842912}, {-16842910, 16842912}, {-16842910, -16842912}};
   }

   public MaterialRadioButton(Context context, AttributeSet attrs) {
      // The context is wrapped with the radio-button style before the superclass sees it, so that
      // style also drives the attribute lookup below.
      super(Utils.wrapTheme(context, attrs, R.attr.radioButtonStyle, com.abnteam.karaokeofflinesinglyrics.R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attrs);
      Context themedContext = this.getContext();
      TypedArray array = AttributeUtils.obtainStyledAttributes(themedContext, attrs, Styleables.MATERIAL_RADIO_BUTTON, R.attr.radioButtonStyle, com.abnteam.karaokeofflinesinglyrics.R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
      // Index 0 holds an explicit tint, which is applied only when present.
      if (array.hasValue(0)) {
         ButtonTintCompat.setButtonTintList(this, ResourceUtils.getColorStateList(themedContext, array, 0));
      }

      // Index 1 defaults to false. The flag is acted on only in onAttachedToWindow or through the
      // setter.
      this.useMaterialThemeColors = array.getBoolean(1, false);
      // The TypedArray is recycled right after its two values are read.
      array.recycle();
   }

   private ColorStateList getMaterialThemeColorsTintList() {
      // Built on first use; later calls return the cached list even if the theme colors have
      // changed since.
      if (this.materialTint == null) {
         int activated = DeviceInfoKt.getThemeColor(R.attr.colorControlActivated, this);
         int onSurface = DeviceInfoKt.getThemeColor(com.abnteam.karaokeofflinesinglyrics.R.attr.colorOnSurface, this);
         int surface = DeviceInfoKt.getThemeColor(com.abnteam.karaokeofflinesinglyrics.R.attr.colorSurface, this);
         // colors layered over the surface color, one per entry in STATES
         int[] colors = {DeviceInfoKt.layerColors(1.0F, surface, activated), DeviceInfoKt.layerColors(0.54F, surface, onSurface), DeviceInfoKt.layerColors(0.38F, surface, onSurface), DeviceInfoKt.layerColors(0.38F, surface, onSurface)};
         this.materialTint = new ColorStateList(STATES, colors);
      }

      return this.materialTint;
   }

   @Override
   public final void onAttachedToWindow() {
      super.onAttachedToWindow();
      // A tint that is already set wins, and the theme tint is applied only when none is set.
      if (this.useMaterialThemeColors && ButtonTintCompat.getButtonTintList(this) == null) {
         this.setUseMaterialThemeColors(true);
      }

   }

   public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
      this.useMaterialThemeColors = useMaterialThemeColors;
      if (useMaterialThemeColors) {
         ButtonTintCompat.setButtonTintList(this, this.getMaterialThemeColorsTintList());
      } else {
         // Passing false clears the button tint entirely, including one that came from the styled
         // tint attribute.
         ButtonTintCompat.setButtonTintList(this, null);
      }
   }
}
