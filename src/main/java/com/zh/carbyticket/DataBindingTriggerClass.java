package com.zh.carbyticket;

import androidx.databinding.BindingBuildInfo;

/**
 * Marker class that makes the data binding annotation processor process this module.
 */
@BindingBuildInfo
public class DataBindingTriggerClass {
}
