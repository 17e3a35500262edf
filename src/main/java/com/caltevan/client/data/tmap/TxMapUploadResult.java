package com.caltevan.client.data.tmap;

/**
 * Answer of the map service's file upload: its status (0 is success) and message.
 */
public class TxMapUploadResult {

    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
