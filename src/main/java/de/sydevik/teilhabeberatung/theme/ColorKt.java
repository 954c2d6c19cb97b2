package de.sydevik.teilhabeberatung.theme;

import androidx.compose.material3.SelectableChipColors;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;

/**
 * The static block reads ColorPrimaryDark, so that field must stay declared above it. Initializers
 * run in textual order.
 */
public abstract class ColorKt {
    public static final long ColorPrimaryDark = Brush.Color(4280897131L);
    public static final SelectableChipColors GsubFilterColors;


    static {
        long white = Color.White;
        long primaryDark = ColorPrimaryDark;
        GsubFilterColors = new SelectableChipColors(white, Color.DarkGray, Color.DarkGray, Color.DarkGray, Color.LightGray, Color.DarkGray, Color.DarkGray, Color.DarkGray, primaryDark, primaryDark, white, white, white);
    }
}
