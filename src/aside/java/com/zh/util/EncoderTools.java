package com.zh.util;

public class EncoderTools {
}
