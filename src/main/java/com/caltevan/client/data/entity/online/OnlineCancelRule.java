/*
 * Holds the text body of a cancellation rule, exposed read-only through one getter.
 */
package com.caltevan.client.data.entity.online;

public class OnlineCancelRule {

    private String body;

    public String getBody() {
        return body;
    }

}
