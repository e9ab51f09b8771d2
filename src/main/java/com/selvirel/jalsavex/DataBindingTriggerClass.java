/*
 * Empty class carrying only the data binding BindingBuildInfo annotation.
 */
package com.selvirel.jalsavex;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {}
