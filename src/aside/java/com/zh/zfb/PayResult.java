package com.zh.zfb;

public class PayResult {
}
