/*
 * Holds one integer income value, fixed at construction and exposed read-only.
 */
package com.calridex.haoka.model.event;

public class IncomeEvent {
    private int Income;

    public IncomeEvent(int income) {
        Income = income;
    }

    public int getIncome() {
        return Income;
    }
}
