/*
 * Keeps one LocalSongRepository for whoever receives this holder.
 */
package repository;

import app.data.repository.LocalSongRepository;

public final class RepositoryHolder {
    public final LocalSongRepository repository;

    public RepositoryHolder(LocalSongRepository localSongRepository) {
        this.repository = localSongRepository;
    }
}
