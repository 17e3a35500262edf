package com.zh.http;

public class NetTool {
}
