package com.zh.carbyticket.ui.fragment;

public class TabMap extends com.zh.carbyticket.ui.fragment.BaseFragment {
}
