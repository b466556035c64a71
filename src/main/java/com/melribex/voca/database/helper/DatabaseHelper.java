/*
 * Wraps SQLiteOpenHelper so that the database name, version and schema steps all come from a
 * DatabaseMigration. The plain overloads open the writable database on each call. The overloads
 * that take an SQLiteDatabase are for onCreate and onUpgrade, where calling getWritableDatabase
 * again throws because the helper is already opening.
 */
package com.melribex.voca.database.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.melribex.voca.database.Database;
import com.melribex.voca.migration.DatabaseMigration;

public class DatabaseHelper extends SQLiteOpenHelper implements Database {

	DatabaseMigration migration;

	public DatabaseHelper(Context context, DatabaseMigration migration) {
		// The null cursor factory selects the default cursor. On first open, a new file runs
		// onCreate, and a version that differs from the file runs onUpgrade or onDowngrade.
		super(context, migration.getName(), null, migration.getVersion());
		
		this.migration = migration;
	}

	public void execute(String query) {
		execute(query, this.getWritableDatabase());
	}
	
	public void execute(String query, SQLiteDatabase db) {
		db.execSQL(query);
	}
	
	public Cursor rawQuery(String query) {
		return rawQuery(query, null);
	}

	public Cursor rawQuery(String query, String[] selectionArgs) {
		return this.getWritableDatabase().rawQuery(query, selectionArgs);
	}

	/**
	 * Returns the new row id, or -1 when SQLiteDatabase.insert fails. Because there is no
	 * null-column hack, an empty ContentValues gives -1.
	 */
	public long insert(String table, ContentValues values) {
		return this.insert(table, values, this.getWritableDatabase());
	}
	
	public long insert(String table, ContentValues values, SQLiteDatabase db) {
		return db.insert(table, null, values);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		try {
			this.migration.createSettingsTable(this, db);
			// Runs on the db being opened, in this order: the Settings table, then the migration's
			// tables, then its views.
			this.migration.createTables(this, db);
			this.migration.createViews(this, db);
		} catch (Exception e) {
			// Rethrown, so SQLiteOpenHelper rolls the open's transaction back and records no
			// version; the next open creates the schema again.
			throw new IllegalStateException("Unable to create tables!!", e);
		}
	}

	/**
	 * Left empty, so opening with a lower version than the file does not throw as the default
	 * does. The schema is left as it is and the lower version is recorded.
	 */
	@Override
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		try {
			// Both hooks get the same version pair, and downgradeSettings always runs before
			// upgradeSettings.
			this.migration.downgradeSettings(this, db, oldVersion, newVersion);
			this.migration.upgradeSettings(this, db, oldVersion, newVersion);
		} catch (Exception e) {
			// Rethrown, so the open's transaction rolls back, the old version stays and the next
			// open runs the migration again.
			throw new IllegalStateException("Unable to upgrade database!!", e);
		}
	}
	
	public Cursor query(String tableName, String[] columns) {
		return this.querySorted(tableName, columns, null);
	}

	public Cursor querySorted(String tableName, String[] columns, String sortParam) {
		return query(tableName, columns, null, null, sortParam, null);
	}
	
	public Cursor queryLimited(String tableName, String[] columns, String sortParam, String pageSize) {
		return query(tableName, columns, null, null, sortParam, pageSize);
	}

	public Cursor queryWhere(String tableName, String[] columns, String where, String[] whereValues) {
		return query(tableName, columns, where, whereValues, null, null);
	}

	/**
	 * groupBy and having are always null. pageSize becomes LIMIT, so "20" returns at most 20 rows,
	 * and a null orderBy or pageSize leaves that clause out.
	 */
	public Cursor query(String tableName, String[] columns, String where, String[] whereValues, String orderBy, String pageSize) {
		return this.getWritableDatabase().query(tableName, columns, where, whereValues, null, null, orderBy, pageSize);
	}

}
