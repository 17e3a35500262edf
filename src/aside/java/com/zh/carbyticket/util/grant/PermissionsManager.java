package com.zh.carbyticket.util.grant;

public class PermissionsManager {
}
