/*
 * Supplies the color scheme, one shared instance that always returns blue as the main color and
 * light gray for message bubbles.
 */
package hk.com.solderia.backend.system;

import hk.com.solderia.backend.message.ColorCode;

public class SystemInfoService<T> {

    public static class ColorScheme {

        public ColorCode getMainColor() {
            return ColorCode.Blue;
        }

        public ColorCode getMessageBubbleBackground() {
            return ColorCode.LightGray;
        }
    }

    private final ColorScheme colorScheme = new ColorScheme();

    public ColorScheme getColorScheme() {
        return colorScheme;
    }
}
