package database.info

/**
 * One row of PRAGMA foreign_key_list: the key's id, the column's place in it, and the column pair.
 * Sorting by id, then sequence, puts each key's columns in their declared order.
 */
class ForeignKeyWithSequence(
    val id: Int,
    val sequence: Int,
    val from: String,
    val to: String
) : Comparable<ForeignKeyWithSequence> {
    override fun compareTo(other: ForeignKeyWithSequence): Int {
        val byId = id - other.id
        return if (byId == 0) sequence - other.sequence else byId
    }
}
