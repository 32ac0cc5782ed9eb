package database.info

import androidx.sqlite.db.SupportSQLiteDatabase
import java.util.TreeMap
import tableinfo.Column as ColumnInfo
import tableinfo.ForeignKey
import tableinfo.Index

class TableInfo(
    val name: String,
    val columns: Map<String, ColumnInfo>,
    val foreignKeys: Set<ForeignKey>,
    val indices: Set<Index>?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TableInfo) {
            return false
        }
        if (name != other.name) {
            return false
        }
        if (columns != other.columns) {
            return false
        }
        if (foreignKeys != other.foreignKeys) {
            return false
        }
        // If either side's indices are null, they could not be read, and the tables are still
        // treated as equal.
        if (indices != null && other.indices != null) {
            return indices == other.indices
        }
        return true
    }

    /**
     * indices are left out because equals can ignore them: two equal tables, one with null
     * indices, must still produce the same hash.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + columns.hashCode()
        result = 31 * result + foreignKeys.hashCode()
        return result
    }

    override fun toString(): String {
        return "TableInfo{" +
                "name='" + name + '\'' +
                ", columns=" + columns +
                ", foreignKeys=" + foreignKeys +
                ", indices=" + indices +
                '}'
    }

    companion object {
        @JvmStatic
        fun read(database: SupportSQLiteDatabase, tableName: String): TableInfo {
            val columns = readColumns(database, tableName)
            val foreignKeys = readForeignKeys(database, tableName)
            val indices = readIndices(database, tableName)
            return TableInfo(tableName, columns, foreignKeys, indices)
        }

        private fun readColumns(database: SupportSQLiteDatabase, tableName: String): Map<String, ColumnInfo> {
            val query = "PRAGMA table_info(`$tableName`)"
            database.query(query).use { cursor ->
                if (cursor.columnCount <= 0) {
                    return emptyMap()
                }

                val nameIndex = cursor.getColumnIndex("name")
                val typeIndex = cursor.getColumnIndex("type")
                val notNullIndex = cursor.getColumnIndex("notnull")
                val primaryKeyIndex = cursor.getColumnIndex("pk")
                val defaultValueIndex = cursor.getColumnIndex("dflt_value")

                val columns = LinkedHashMap<String, ColumnInfo>()

                while (cursor.moveToNext()) {
                    val columnName = cursor.getString(nameIndex)
                    val type = cursor.getString(typeIndex)
                    val notNull = cursor.getInt(notNullIndex) != 0
                    // pk is 0 for a column outside the primary key and otherwise gives the
                    // column's 1-based position within it.
                    val primaryKeyPos = cursor.getInt(primaryKeyIndex)
                    val defaultValue = cursor.getString(defaultValueIndex)

                    columns[columnName] = ColumnInfo(columnName, type, notNull, primaryKeyPos, defaultValue, 2)
                }

                return columns
            }
        }


        private fun readForeignKeys(database: SupportSQLiteDatabase, tableName: String): Set<ForeignKey> {
            val query = "PRAGMA foreign_key_list(`$tableName`)"
            database.query(query).use { cursor ->
                val idIndex = cursor.getColumnIndex("id")
                val seqIndex = cursor.getColumnIndex("seq")
                val tableIndex = cursor.getColumnIndex("table")
                val onDeleteIndex = cursor.getColumnIndex("on_delete")
                val onUpdateIndex = cursor.getColumnIndex("on_update")
                val fromIndex = cursor.getColumnIndex("from")
                val toIndex = cursor.getColumnIndex("to")

                val foreignKeys = mutableListOf<ForeignKeyWithSequence>()


                // The first pass records every (id, seq, from, to) row so that composite keys can
                // be assembled; the sort uses ForeignKeyWithSequence's own ordering.
                while (cursor.moveToNext()) {
                    val id = cursor.getInt(idIndex)
                    val sequence = cursor.getInt(seqIndex)
                    val from = cursor.getString(fromIndex)
                    val to = cursor.getString(toIndex)
                    foreignKeys.add(ForeignKeyWithSequence(id, sequence, from, to))
                }

                val sortedForeignKeys = foreignKeys.sorted()

                // Rewinds to before the first row so that the second pass sees every row again.
                cursor.moveToPosition(-1)

                val foreignKeysSet = mutableSetOf<ForeignKey>()
                while (cursor.moveToNext()) {
                    val seq = cursor.getInt(seqIndex)
                    // Each constraint has exactly one seq 0 row, so this builds one ForeignKey per
                    // id. For example, the rows (id 0, seq 0, a->x) and (id 0, seq 1, b->y) give
                    // the columns [a, b] referencing [x, y], in the sorted list's order.
                    if (seq != 0) continue

                    val id = cursor.getInt(idIndex)
                    val myColumns = mutableListOf<String>()
                    val refColumns = mutableListOf<String>()

                    for (foreignKey in sortedForeignKeys) {
                        if (foreignKey.id == id) {
                            myColumns.add(foreignKey.from)
                            refColumns.add(foreignKey.to)
                        }
                    }

                    // The referenced table and the delete and update actions are read from the seq
                    // 0 row, because they are the same on every row of one constraint.
                    val refTable = cursor.getString(tableIndex)
                    val onDelete = cursor.getString(onDeleteIndex)
                    val onUpdate = cursor.getString(onUpdateIndex)

                    foreignKeysSet.add(ForeignKey(refTable, onDelete, onUpdate, myColumns, refColumns))
                }

                return foreignKeysSet
            }
        }

        private fun readIndices(database: SupportSQLiteDatabase, tableName: String): Set<Index>? {
            val query = "PRAGMA index_list(`$tableName`)"
            database.query(query).use { cursor ->
                val nameIndex = cursor.getColumnIndex("name")
                val originIndex = cursor.getColumnIndex("origin")
                val uniqueIndex = cursor.getColumnIndex("unique")

                if (nameIndex == -1 || originIndex == -1 || uniqueIndex == -1) {
                    // Badly formed index_list, we can't get indices
                    return null
                }

                val indices = mutableSetOf<Index>()

                while (cursor.moveToNext()) {
                    val origin = cursor.getString(originIndex)
                    // Only origin c, meaning indices made by CREATE INDEX, is kept; indices
                    // created for UNIQUE or PRIMARY KEY constraints are skipped.
                    if ("c" != origin) continue

                    val indexName = cursor.getString(nameIndex)
                    val unique = cursor.getInt(uniqueIndex) == 1

                    // If any index's columns cannot be read, the whole set becomes null, so equals
                    // ignores indices instead of comparing a partial set.
                    val index = readIndexColumns(database, indexName, unique) ?: return null
                    indices.add(index)
                }

                return indices
            }
        }

        private fun readIndexColumns(database: SupportSQLiteDatabase, indexName: String, unique: Boolean): Index? {
            val query = "PRAGMA index_xinfo(`$indexName`)"
            database.query(query).use { cursor ->
                val seqnoIndex = cursor.getColumnIndex("seqno")
                val cidIndex = cursor.getColumnIndex("cid")
                val nameIndex = cursor.getColumnIndex("name")
                val descIndex = cursor.getColumnIndex("desc")

                if (seqnoIndex == -1 || cidIndex == -1 || nameIndex == -1 || descIndex == -1) {
                    return null
                }

                // The TreeMaps are keyed by seqno, so names and orders come out in index key order
                // whatever order the rows arrive in. For example, an index on (b DESC, a) gives
                // [b, a] and [DESC, ASC].
                val columnsMap = TreeMap<Int, String>()
                val ordersMap = TreeMap<Int, String>()

                while (cursor.moveToNext()) {
                    val cid = cursor.getInt(cidIndex)
                    // index_xinfo also lists the rowid (cid -1) and expression terms (cid -2);
                    // skipping them leaves only named table columns.
                    if (cid < 0) continue

                    val seqno = cursor.getInt(seqnoIndex)
                    val columnName = cursor.getString(nameIndex)
                    val desc = cursor.getInt(descIndex)
                    // Any positive desc value means descending, and 0 means ascending.
                    val order = if (desc > 0) "DESC" else "ASC"

                    columnsMap[seqno] = columnName
                    ordersMap[seqno] = order
                }

                return Index(indexName, unique, columnsMap.values.toList(), ordersMap.values.toList())
            }
        }
    }

}
