/*
 * Holds two mutable lists, recent searches and suggestions, both starting empty.
 */
package app.search;

import java.util.ArrayList;

public final class SearchLists {
    public final ArrayList recentSearches = new ArrayList();
    public final ArrayList suggestions = new ArrayList();
}
