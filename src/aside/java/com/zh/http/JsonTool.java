package com.zh.http;

public class JsonTool {
}
