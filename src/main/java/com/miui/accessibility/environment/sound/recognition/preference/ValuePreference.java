/*
 * Extends the miuix text preference with a showArrow flag that is read from the VALUE_PREFERENCE
 * styleable or passed in directly. When the flag is set and the row has no intent, fragment or
 * click listener, it gets an intent with a fixed action. This happens at construction and again on
 * every bind. On click, an intent that no activity resolves is dropped before the inherited click
 * handling runs.
 */
package com.miui.accessibility.environment.sound.recognition.preference;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.preference.PreferenceViewHolder;

import miuix.preference.TextPreference;

import res.Styleable;

public class ValuePreference extends TextPreference {
    /**
     * The constructors set this before parseAttributes, which may overwrite it from XML. It is
     * public, so callers can change it, and the change is seen at the next bind.
     */
    public boolean showArrow;

    public ValuePreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        
        showArrow = false;
        parseAttributes(context, attrs);
    }
    
    public ValuePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        showArrow = false;
        parseAttributes(context, attrs);
    }
    
    /**
     * Only this constructor takes the flag from the caller. With no attribute set, parseAttributes
     * keeps the flag and only applies the arrow-intent rule.
     */
    public ValuePreference(Context context, boolean showarrow) {
        super(context);
        
        showArrow = showarrow;
        parseAttributes(context, null);
    }
    
    public ValuePreference(Context context) {
        super(context);
        
        showArrow = false;
        parseAttributes(context, null);
    }
    
    @Override
    public final void performClick() {
        if (getIntent() != null) {
            PackageManager pm = getContext().getPackageManager();
            // MATCH_DEFAULT_ONLY limits resolution to activities that accept CATEGORY_DEFAULT.
            // Clearing an unresolved intent means the click handling that follows sees no intent.
            ActivityInfo ri = getIntent().resolveActivityInfo(pm, PackageManager.MATCH_DEFAULT_ONLY);
            if (ri == null) {
                setIntent(null);
            }
        }

        super.performClick();
    }
    
    public final void parseAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, Styleable.VALUE_PREFERENCE);
            TypedValue tvShowArrow = a.peekValue(0);
            if (tvShowArrow != null) {
                // showArrow becomes true only for a boolean attribute with non-zero data. An
                // attribute of any other type yields false, and a missing attribute leaves the
                // current value.
                showArrow = (tvShowArrow.type == TypedValue.TYPE_INT_BOOLEAN && tvShowArrow.data != 0 ? true : false);
            }
            
            a.recycle();
        }
        
        if (this.showArrow) {
            // The arrow intent is added only when no other click target exists, so an explicit
            // intent, fragment or listener is never replaced.
            if (getIntent() == null && getFragment() == null && getOnPreferenceClickListener() == null) {
                setIntent(new Intent("com.android.settings.TEST_ARROW"));
            }
        }
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        // This is applied again on each bind, which restores the arrow intent after performClick
        // has cleared it or after the other click targets were removed.
        if (this.showArrow) {
            if (getIntent() == null && getFragment() == null && getOnPreferenceClickListener() == null) {
                setIntent(new Intent("com.android.settings.TEST_ARROW"));
            }
        }
    }

}
