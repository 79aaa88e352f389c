/*
 * The three premium periods: weekly, monthly and three-monthly.
 */
package com.lorrivel.specialisttips.ui.fragments;

public enum PremiumType {
    WEEKLY, MONTHLY, THREE_MONTHLY
}
