/*
 * Shows a static screen titled "App Development Board" from the development_board layout, with no
 * data loading or click handling of its own.
 */
package com.allelia.stpetersknanaya.activities;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.allelia.stpetersknanaya.R;
import com.allelia.stpetersknanaya.util.BaseActivity;

public class DevelopmentBoard extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setToolBar("App Development Board");
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.development_board;
    }
}
