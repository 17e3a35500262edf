package com.zh.carbyticket.ui.widget.wheel;

public class ArrayWheelAdapter<T> {
}
