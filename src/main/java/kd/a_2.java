/*
 * Gathers the values for one image request into a single object whose fields are set once, in the
 * constructor. It keeps two strings, a target, a callback and a loader. Three further values are
 * read from the display-options argument, and its decoding options are copied into a new
 * BitmapFactory.Options.
 */
package kd;

import android.graphics.BitmapFactory;

import h1.b0_2;

import hd.c_2;

import id.e_2;

import ld.b_2;

public final class a_2 {

    public final String a;
    public final String b;

    public final b0_2 c;

    public final int d;

    public final e_2 e;

    public final b_2 f;

    public final Object g;

    public final boolean h;

    public final BitmapFactory.Options i;

    /**
     * displayOptions is not kept; its values are read once here.
     */
    public a_2(String cacheKey, String sourceUrl, b0_2 requestTarget, e_2 callback, b_2 loader, c_2 displayOptions) {
        this.a = cacheKey;
        this.b = sourceUrl;
        this.c = requestTarget;
        this.d = displayOptions.i;
        this.e = callback;
        this.f = loader;
        this.g = displayOptions.m;
        this.h = displayOptions.l;

        // Copy the decoding options field by field
        this.i = new BitmapFactory.Options();
        // A null displayOptions.j throws NullPointerException at the first field read below.
        BitmapFactory.Options displayOptionsDecodingOptions = displayOptions.j;
        // Primitive fields are copied by value, so later changes to i, such as inSampleSize, do
        // not change displayOptions.j.
        i.inDensity = displayOptionsDecodingOptions.inDensity;
        i.inDither = displayOptionsDecodingOptions.inDither;
        i.inInputShareable = displayOptionsDecodingOptions.inInputShareable;
        i.inJustDecodeBounds = displayOptionsDecodingOptions.inJustDecodeBounds;
        i.inPreferredConfig = displayOptionsDecodingOptions.inPreferredConfig;
        i.inPurgeable = displayOptionsDecodingOptions.inPurgeable;
        i.inSampleSize = displayOptionsDecodingOptions.inSampleSize;
        i.inScaled = displayOptionsDecodingOptions.inScaled;
        i.inScreenDensity = displayOptionsDecodingOptions.inScreenDensity;
        i.inTargetDensity = displayOptionsDecodingOptions.inTargetDensity;
        // inTempStorage and inBitmap are references, so these arrays and bitmaps stay shared with
        // displayOptions.j.
        i.inTempStorage = displayOptionsDecodingOptions.inTempStorage;
        i.inPreferQualityOverSpeed = displayOptionsDecodingOptions.inPreferQualityOverSpeed;
        i.inBitmap = displayOptionsDecodingOptions.inBitmap;
        i.inMutable = displayOptionsDecodingOptions.inMutable;
    }

}
