/*
 * Queries the GL maximum texture size once at class load and exposes it as a square ImageSize; any
 * reported value below 2048, including 0, becomes 2048.
 */
package app.gl;

import android.opengl.GLES10;

import com.nostra13.universalimageloader.core.assist.ImageSize;

public abstract class GlLimits {
    public static final ImageSize maxTexture;

    static {
        int[] maxTextureSize = new int[1];
        GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxTextureSize, 0);
        int max = Math.max(maxTextureSize[0], 2048);
        maxTexture = new ImageSize(max, max);
    }
}
