package com.caltevan.ticket.client;

/**
 * Binding property ids of the ticket module, as its mapper names them (InnerBrLookup).
 */
public class BR {
  public static final int _all = 0;

  public static final int checkIcon = 1;
}
