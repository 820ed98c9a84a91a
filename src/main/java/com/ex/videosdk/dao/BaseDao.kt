/*
 * Gives generic SQLite access to one table. Subclasses convert an entity to ContentValues or from
 * a cursor row and expose its primary key, while this class runs insert, update, delete and
 * queries through the shared SQLiteOpenHelper. In this class, values go in as bound ? arguments,
 * and column names passed by callers are checked against the declared list before they enter SQL.
 */
package com.ex.videosdk.dao

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteOpenHelper

/**
 * 一张表的增删改查。表名为实体类的简单类名，key 为自增主键列；
 * 作为参数传入的列名只认本表的列，值一律用参数绑定
 */
abstract class BaseDao<T>(
    private val helper: SQLiteOpenHelper,
    val table: String,
    private val key: String,
    private val columns: List<String>
) {

    protected abstract fun toValues(item: T): ContentValues

    protected abstract fun fromCursor(cursor: Cursor): T

    protected abstract fun keyOf(item: T): Long

    /**
     * 写回插入后得到的主键
     */
    protected abstract fun setKey(item: T, key: Long)

    fun insert(item: T) {
        val values = toValues(item)
        // Removing the key lets SQLite assign the next autoincrement id instead of using the
        // entity's current value, such as 0 for a new entity.
        values.remove(key)
        // insertOrThrow throws on failure instead of returning -1, so setKey only receives an id
        // SQLite actually assigned.
        setKey(item, helper.writableDatabase.insertOrThrow(table, null, values))
    }

    fun update(item: T) {
        // Rows are matched by the entity's key, so an entity that was never inserted (key 0)
        // updates no rows, since autoincrement ids start at 1.
        helper.writableDatabase.update(table, toValues(item), "$key = ?", arrayOf(keyOf(item).toString()))
    }

    fun delete(items: List<T>) {
        val db = helper.writableDatabase
        // One transaction makes the deletes all-or-nothing and avoids a commit per item; with an
        // empty list nothing is deleted.
        db.beginTransaction()
        try {
            items.forEach { db.delete(table, "$key = ?", arrayOf(keyOf(it).toString())) }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * 清空 tableName 表，只接受本表
     */
    fun deleteAll(tableName: String) {
        // The argument must equal this DAO's table name; otherwise IllegalArgumentException is
        // thrown before anything is deleted.
        require(tableName == table) { "$tableName is not $table" }
        helper.writableDatabase.delete(table, null, null)
    }

    /**
     * column 列等于 value 的行
     */
    fun findBys(column: String, value: Any): List<T> =
        query("${column(column)} = ?", arrayOf(value.toString()), null)

    /**
     * 全部行，按 column 列从大到小（新的在前）
     */
    fun findAllOrderByParams(column: String): MutableList<T> =
        query(null, null, "${column(column)} DESC")

    protected fun query(selection: String?, args: Array<String>?, orderBy: String?): MutableList<T> {
        val out = mutableListOf<T>()
        helper.readableDatabase.query(table, null, selection, args, null, null, orderBy).use {
            // use closes the cursor even if fromCursor throws partway through.
            while (it.moveToNext()) out.add(fromCursor(it))
        }
        return out
    }

    private fun column(name: String): String {
        // Column names cannot be bound as arguments, so only names in columns reach the SQL
        // string; any other name throws IllegalArgumentException.
        require(name in columns) { "$table has no column $name" }
        return name
    }
}
