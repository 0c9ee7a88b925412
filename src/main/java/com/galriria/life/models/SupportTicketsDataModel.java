package com.galriria.life.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the support-ticket screen: the user's tickets and the services a new ticket can
 * name.
 */
public class SupportTicketsDataModel {
    @SerializedName("status")
    boolean status;
    @SerializedName("message")
    String message;
    @SerializedName("ticket")
    List<Ticket> ticket;
    @SerializedName("ticket_services")
    List<TicketService> ticketServices;

    public boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Ticket> getTicket() {
        return ticket;
    }

    public List<TicketService> getTicketServices() {
        return ticketServices;
    }

    /**
     * One ticket as the history list shows it; empty fields hide their row.
     */
    public static class Ticket {
        @SerializedName("ticketid")
        String ticketid;
        @SerializedName("service")
        String service;
        @SerializedName("txnid")
        String txnid;
        @SerializedName("message")
        String message;
        @SerializedName("adminmsg")
        String adminmsg;
        @SerializedName("status")
        String status;
        @SerializedName("updated_at")
        String updatedAt;

        public String getTicketid() {
            return ticketid;
        }

        public String getService() {
            return service;
        }

        public String getTxnid() {
            return txnid;
        }

        public String getMessage() {
            return message;
        }

        public String getAdminmsg() {
            return adminmsg;
        }

        public String getStatus() {
            return status;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }
    }

    /**
     * A service a ticket can be raised for. label is the value sent with the ticket.
     */
    public static class TicketService {
        @SerializedName("name")
        String name;
        @SerializedName("label")
        String label;

        public String getName() {
            return name;
        }

        public String getLabel() {
            return label;
        }
    }
}
