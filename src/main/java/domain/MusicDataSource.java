package domain;

/**
 * The device-library side of the data layer, as the use cases hold it.
 */
public interface MusicDataSource {
}
