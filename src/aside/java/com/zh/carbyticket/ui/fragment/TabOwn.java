package com.zh.carbyticket.ui.fragment;

public class TabOwn extends com.zh.carbyticket.ui.fragment.BaseFragment {
}
