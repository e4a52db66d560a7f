package com.telvetec.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

// No predictive animations: avoids RecyclerView's "Inconsistency detected" crash on full reloads.
public class NpaLinearLayoutManager extends LinearLayoutManager {

    public NpaLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        // Returning false makes RecyclerView skip its pre-layout pass for predictive animations.
        return false;
    }
}
