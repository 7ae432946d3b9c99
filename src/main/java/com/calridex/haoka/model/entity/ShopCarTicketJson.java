/*
 * Invoice parameters attached to one merchant group in a cart checkout: ticket type, title type,
 * content type and text, receiver name and tax number.
 */
package com.calridex.haoka.model.entity;

import java.io.Serializable;

public class ShopCarTicketJson implements Serializable{

    /**
     * The three type fields are plain int codes with no constants or range checks here; each reads
     * 0 until set.
     */
    private int ticketType;

    private int titleType; // 发票抬头类型

    private int ticketContentType; //发票内容类型
    private String ticketContent; //发票内容
    /**
     * Per the existing note this holds either a person's name or an organisation's name; nothing
     * here ties the choice to titleType.
     */
    private String receiverName;  //个人姓名或单位名称
    private String taxNo; //税号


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

    public String getTicketContent() {
        return ticketContent;
    }

    public void setTicketContent(String ticketContent) {
        this.ticketContent = ticketContent;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getTaxNo() {
        return taxNo;
    }

    public void setTaxNo(String taxNo) {
        this.taxNo = taxNo;
    }





}
