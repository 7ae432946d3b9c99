/*
 * Holds one invoice's state, type codes, order code, order time and paper address, each set and
 * read directly with no checks.
 */
package com.calridex.haoka.model.entity;

/**
 * The invoice of an order (/ticket/getTicket).
 */
public class TicketJson {

    /**
     * This and the next three fields are plain int codes; nothing here maps them to names or
     * limits their range, so callers interpret them.
     */
    private int ticketState;
    private int ticketType;
    private int titleType;
    private int ticketContentType;
    private String orderCode;
    /**
     * A long with no unit applied here; whatever value is set is kept as is.
     */
    private long orderTime;
    /**
     * Null until set; nothing here tells an empty address apart from an absent one.
     */
    private String paperTicketAddress;

    public int getTicketState() {
        return ticketState;
    }

    public void setTicketState(int ticketState) {
        this.ticketState = ticketState;
    }

    public int getTicketType() {
        return ticketType;
    }

    public void setTicketType(int ticketType) {
        this.ticketType = ticketType;
    }

    public int getTitleType() {
        return titleType;
    }

    public void setTitleType(int titleType) {
        this.titleType = titleType;
    }

    public int getTicketContentType() {
        return ticketContentType;
    }

    public void setTicketContentType(int ticketContentType) {
        this.ticketContentType = ticketContentType;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public long getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(long orderTime) {
        this.orderTime = orderTime;
    }

    public String getPaperTicketAddress() {
        return paperTicketAddress;
    }

    public void setPaperTicketAddress(String paperTicketAddress) {
        this.paperTicketAddress = paperTicketAddress;
    }
}
