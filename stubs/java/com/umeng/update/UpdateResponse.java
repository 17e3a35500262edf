/*
 * Stand-in for the old Umeng update SDK's UpdateResponse (the stand-in never has an update).
 */
package com.umeng.update;

public class UpdateResponse {
}
