/*
 * Callback that hands the clicked TextView to whoever implements it.
 */
package com.jallatec.zbb.ui.main.interfaces;

import android.widget.TextView;

public interface TextViewOnClickListener {
    void textViewOnClick(TextView textView);
}
