package app.ui.listeners;

import android.content.res.Resources;

public final class ResourceMathUtil {
    /**
     * An unknown id throws Resources.NotFoundException before anything is appended.
     */
    public static void appendStringResource(Resources resources, int stringId, StringBuilder builder, String space) {
        // Get string from resources
        String month = resources.getString(stringId);

        // Append month name (Jan/Feb/...)
        builder.append(month);

        // Append blank space
        builder.append(space);
    }

    /**
     * mapValue(15, 10, 2, 100) = (15 - 10) * 2 + 100 = 110; no range is checked.
     */
    public static float mapValue(float number, float oldMinimum, float scale, float d) {
        return (number - oldMinimum) * scale + d;
    }
}
