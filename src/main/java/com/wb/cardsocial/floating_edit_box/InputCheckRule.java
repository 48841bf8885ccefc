package com.wb.cardsocial.floating_edit_box;

/**
 * Allowed length of the trimmed input, both ends included.
 */
public class InputCheckRule {

    int maxLength, minLength;

    public InputCheckRule(int maxLength, int minLength) {
        this.maxLength = maxLength;
        this.minLength = minLength;
    }
}
