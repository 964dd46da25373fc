package com.zoho.invoice.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Base of the app's activities when drawn edge to edge: the content view is padded by the system
 * bars and display cutout, and at the bottom by the larger of the navigation bar and the keyboard
 * unless the screen handles its bottom inset itself.
 * (Java, so that the Java activities built on it resolve their AppCompatActivity members for javac.)
 */
public abstract class BaseInsetDispatchActivity extends AppCompatActivity {

    /** False for screens whose content draws behind the navigation bar and keyboard. */
    public boolean shouldApplyContentBottomInset() {
        return true;
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        View content = findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        ViewCompat.setOnApplyWindowInsetsListener(content, (view, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
            Insets ime = insets.getInsets(WindowInsetsCompat.Type.ime());
            int bottom = shouldApplyContentBottomInset() ? Math.max(bars.bottom, ime.bottom) : 0;
            view.setPadding(bars.left, bars.top, bars.right, bottom);
            return insets;
        });
        ViewCompat.requestApplyInsets(content);
    }
}
