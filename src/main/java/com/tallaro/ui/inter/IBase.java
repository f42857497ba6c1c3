/*
 * Contract for a screen that supplies a layout resource id, creates and binds its root view, and
 * loads its data into it.
 */
package com.tallaro.ui.inter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface IBase {

    View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    void bindView(View view, Bundle savedInstanceState);
    void initData();
    int getContentLayout();
    View getView();
}
