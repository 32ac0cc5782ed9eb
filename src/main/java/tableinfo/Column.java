package tableinfo;

import java.util.Locale;

/**
 * One column of a table, as the schema check expects it (from the entity, createdFrom 1) or as
 * PRAGMA table_info reports it (createdFrom 2). Two columns are equal when name, primary key
 * position, NOT NULL and type affinity agree; a default value counts only when the entity side
 * declares one.
 */
public final class Column {
    public final String name;
    public final String type;
    public final boolean notNull;
    public final int primaryKeyPosition;
    public final String defaultValue;
    public final int createdFrom;
    public final int affinity;

    /**
     * The order the open delegate writes: key position, name, type, default, NOT NULL, origin.
     */
    public Column(int primaryKeyPosition, String name, String type, String defaultValue, boolean notNull, int createdFrom) {
        this(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom);
    }

    /**
     * The order TableInfo.read writes: name, type, NOT NULL, key position, default, origin.
     */
    public Column(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
        this.name = name;
        this.type = type;
        this.notNull = notNull;
        this.primaryKeyPosition = primaryKeyPosition;
        this.defaultValue = defaultValue;
        this.createdFrom = createdFrom;
        this.affinity = affinityOf(type);
    }

    /**
     * SQLite's rules for the affinity of a declared type: INT, then CHAR/CLOB/TEXT, then BLOB,
     * then REAL/FLOA/DOUB, else NUMERIC.
     */
    private static int affinityOf(String type) {
        if (type == null) {
            return 5;
        }
        String upper = type.toUpperCase(Locale.US);
        if (upper.contains("INT")) {
            return 3;
        }
        if (upper.contains("CHAR") || upper.contains("CLOB") || upper.contains("TEXT")) {
            return 2;
        }
        if (upper.contains("BLOB")) {
            return 5;
        }
        if (upper.contains("REAL") || upper.contains("FLOA") || upper.contains("DOUB")) {
            return 4;
        }
        return 1;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Column)) {
            return false;
        }
        Column column = (Column) other;
        if (primaryKeyPosition != column.primaryKeyPosition || notNull != column.notNull
                || !name.equals(column.name) || affinity != column.affinity) {
            return false;
        }
        if (createdFrom == 1 && column.createdFrom == 2 && defaultValue != null) {
            return defaultValue.equals(column.defaultValue);
        }
        if (createdFrom == 2 && column.createdFrom == 1 && column.defaultValue != null) {
            return column.defaultValue.equals(defaultValue);
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = name.hashCode();
        result = 31 * result + affinity;
        result = 31 * result + (notNull ? 1231 : 1237);
        return 31 * result + primaryKeyPosition;
    }

    @Override
    public String toString() {
        return "Column{name='" + name + "', type='" + type + "', affinity='" + affinity + "', notNull=" + notNull
                + ", primaryKeyPosition=" + primaryKeyPosition + ", defaultValue='" + defaultValue + "'}";
    }
}
