package com.zh.db;

public class HttpWeather {
}
