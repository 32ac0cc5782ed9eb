package tableinfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An index made with CREATE INDEX: its name, whether it is unique, its columns and their orders.
 * Names starting with "index_" are generated, so two such indices match on that prefix alone.
 */
public final class Index {
    public final String name;
    public final boolean unique;
    public final List<String> columns;
    public final List<String> orders;

    /**
     * A plain (not unique) index with every column ascending, as the open delegate declares them.
     */
    public Index(String name, List<String> columns) {
        this(name, false, columns, new ArrayList<>(Collections.nCopies(columns.size(), "ASC")));
    }

    public Index(String name, boolean unique, List<String> columns, List<String> orders) {
        this.name = name;
        this.unique = unique;
        this.columns = columns;
        this.orders = orders;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Index)) {
            return false;
        }
        Index index = (Index) other;
        if (unique != index.unique || !columns.equals(index.columns) || !orders.equals(index.orders)) {
            return false;
        }
        if (name.startsWith("index_")) {
            return index.name.startsWith("index_");
        }
        return name.equals(index.name);
    }

    @Override
    public int hashCode() {
        int result = name.startsWith("index_") ? "index_".hashCode() : name.hashCode();
        result = 31 * result + (unique ? 1 : 0);
        result = 31 * result + columns.hashCode();
        return 31 * result + orders.hashCode();
    }

    @Override
    public String toString() {
        return "Index{name='" + name + "', unique=" + unique + ", columns=" + columns + ", orders=" + orders + "}";
    }
}
