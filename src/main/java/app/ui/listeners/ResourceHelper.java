package app.ui.listeners;

import android.content.res.Resources;

import com.selvirel.health.activity.BloodDonation;

public final class ResourceHelper {
    /**
     * Appends the day and separator first, so the returned Resources can add the month after them.
     */
    public static Resources appendAndGetResources(StringBuilder sb, String day, String space, BloodDonation bloodDonation) {
        // Append the number
        sb.append(day);
        // Append the space
        sb.append(space);
        // Get resources and return
        return bloodDonation.getResources();
    }
}
