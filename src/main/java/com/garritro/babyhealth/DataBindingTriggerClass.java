/*
 * Empty class that exists only to carry BindingBuildInfo.
 */
package com.garritro.babyhealth;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}
