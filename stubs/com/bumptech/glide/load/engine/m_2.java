// Stand-in for a class R8 placed under a Glide name; the code uses it as the consent debug
// settings builder: b = geography, c = test device ids, a() = build. d = a second slot.
package com.bumptech.glide.load.engine;

import android.content.Context;

import java.util.ArrayList;

import consent.DebugSettings;

public class m_2 {
    public int b;
    public Object c = new ArrayList<String>();
    public Object d;

    public m_2(Context context) {
    }

    @SuppressWarnings("unchecked")
    public DebugSettings a() {
        return new DebugSettings(b, new ArrayList<>((ArrayList<String>) c));
    }
}
