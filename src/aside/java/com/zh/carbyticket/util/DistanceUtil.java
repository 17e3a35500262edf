package com.zh.carbyticket.util;

public class DistanceUtil {
}
