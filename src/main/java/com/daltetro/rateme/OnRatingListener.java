/*
 * Callback for the rate-me dialogs. FeedbackDialog calls onRating with LOW_RATING_GAVE_FEEDBACK
 * and the rating saved in its arguments.
 */
package com.daltetro.rateme;

/**
 * Told how the rate-me dialog ended and with which rating.
 */
public interface OnRatingListener {

    enum RatingAction {
        DISMISSED_WITH_CROSS,
        LOW_RATING,
        LOW_RATING_GAVE_FEEDBACK,
        LOW_RATING_REFUSED_TO_GIVE_FEEDBACK,
        HIGH_RATING_WENT_TO_GOOGLE_PLAY,
        SHARED_APP
    }

    void onRating(RatingAction action, float rating);
}
