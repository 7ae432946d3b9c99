package com.calridex.haoka.view.share_bottom_business;

/**
 * Declared by ShareBottomBusinessActivity for its discount dialog, which picks the discount with
 * two PickerViews instead; nothing builds or calls it.
 */
public class ChoiceDiscountAdapter {
}
