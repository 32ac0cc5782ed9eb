package app.lyrics.ui;

/**
 * Marks the Hilt view component that injects LyricLineView; LyricLineView casts its component to it.
 */
public interface LyricLineViewInjector {
}
