package com.zh.util;

public class PinYin4j {
}
