package com.zh.db;

public class TouchedAnimation {
}
