/*
 * Stand-in for the old Umeng update SDK's UpdateResponse.
 */
package com.umeng.update;

public class UpdateResponse {
    public boolean hasUpdate;
    public String version;
    public String updateLog;
}
