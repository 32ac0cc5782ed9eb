/*
 * Mutable audio parameters, defaulting to two channels and a 44100 Hz sample rate.
 */
package audio;

public final class AudioSettings {
    public int bitRate = 128;
    public int channels = 2;
    public int mode = 0;
    public int sampleRate = 44100;
}
