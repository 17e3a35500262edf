package com.zh.db;

public class HttpData {
}
