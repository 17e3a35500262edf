package com.zh.carbyticket.util.grant;

public abstract class PermissionsResultAction {
}
