/*
 * Pairs an int Disc value with a Choice flag; the only constructor needs both, and setters can
 * change either afterwards.
 */
package com.calridex.haoka.model.entity;

public class Discount {

    public Discount(int disc, boolean choice) {
        Disc = disc;
        Choice = choice;
    }

    private int Disc;
    private boolean Choice;

    public int getDisc() {
        return Disc;
    }

    public void setDisc(int Disc) {
        this.Disc = Disc;
    }

    public boolean isChoice() {
        return Choice;
    }

    public void setChoice(boolean Choice) {
        this.Choice = Choice;
    }
}
