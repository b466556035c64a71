/*
 * Describes one database schema for DatabaseHelper. Subclasses supply the file name, version,
 * tables and views, and may override the two settings hooks that onUpgrade calls, which do nothing
 * here. The query store is kept for subclasses to use.
 */
package com.melribex.voca.migration;

import android.database.sqlite.SQLiteDatabase;

import com.melribex.voca.database.helper.DatabaseHelper;
import com.melribex.voca.services.queries.NamedQueryStore;

public abstract class DatabaseMigration {

	protected NamedQueryStore store;

	public DatabaseMigration(NamedQueryStore store) {
		super();
		this.store = store;
	}

	public abstract int getVersion();

	public abstract String getName();

	public abstract void createTables(DatabaseHelper owner, SQLiteDatabase db);

	public abstract void createViews(DatabaseHelper owner, SQLiteDatabase db);

	/**
	 * Uses the db overload because it is called from onCreate. The table has no key, so duplicate
	 * names are not rejected.
	 */
	public void createSettingsTable(DatabaseHelper owner, SQLiteDatabase db) {
		owner.execute("create table [Settings] (\n"
				+ "    [Name] varchar(150),\n"
				+ "    [Value] varchar(250),\n"
				+ "    [Type] varchar(150),\n"
				+ "    [Viewable] int,\n"
				+ "    [CategoryRK] varchar(150),\n"
				+ "    [LabelRK] varchar(150),\n"
				+ "    [EntriesRK] varchar(150),\n"
				+ "    [EntryValuesRK] varchar(150)\n"
				+ ");", db);
	}

	public void upgradeSettings(DatabaseHelper owner, SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public void downgradeSettings(DatabaseHelper owner, SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
