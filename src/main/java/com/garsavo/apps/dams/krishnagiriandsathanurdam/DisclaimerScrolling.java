package com.garsavo.apps.dams.krishnagiriandsathanurdam;

/**
 * The disclaimer, opened from the navigation drawer: the same screen as AboutGarsavoScrolling with its
 * own text.
 */
public class DisclaimerScrolling extends AboutGarsavoScrolling {

    /**
     * Runs before onCreate, so the inherited onCreate shows the disclaimer text.
     */
    public DisclaimerScrolling() {
        textId = R.string.disclaimer_text;
    }
}
