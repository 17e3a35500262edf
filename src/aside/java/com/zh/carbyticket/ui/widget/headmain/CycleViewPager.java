package com.zh.carbyticket.ui.widget.headmain;

public class CycleViewPager extends android.widget.FrameLayout {
}
