/*
 * Base for services that run SQL through DatabaseHelper, either stored queries looked up by name
 * in NamedQueryStore or literal SQL. Both paths substitute parameters as text: each '?' is
 * replaced with a value from SqlValueFormatter, and the final string goes to rawQuery or execute.
 * insert instead maps values to columns through ContentValues.
 */
package com.melribex.voca.services;

import android.content.ContentValues;
import android.database.Cursor;

import com.melribex.voca.database.helper.DatabaseHelper;
import com.melribex.voca.namedquery.NamedQueryNotFoundException;
import com.melribex.voca.services.queries.NamedQueryStore;
import com.melribex.voca.services.registry.ItemRegistry;
import com.melribex.voca.errors.ErrorHandler;
import com.melribex.voca.util.SqlValueFormatter;

import java.util.Date;
import java.text.SimpleDateFormat;

public abstract class BaseQueryService {
	protected NamedQueryStore provider;
	protected DatabaseHelper database;
	protected final ItemRegistry registry;
	
	
	public BaseQueryService(final NamedQueryStore provider,
			final DatabaseHelper database,
			final ItemRegistry registry) {
		ErrorHandler.logDebug(this, "new BaseQueryService()");
		this.provider = provider;
		this.database = database;
		this.registry = registry;
	}

	public Cursor executeNamedQuery(final String name, final Object... params) throws NamedQueryNotFoundException {
		ErrorHandler.logDebug(this, "executeNamedQuery()");
		String query = buildNamedQuery(name, params);
		return database.rawQuery(query);
	}
	
	private String buildNamedQuery(String name, final Object... params)
			throws NamedQueryNotFoundException {
		String query = provider.getQuery(name);
		query = formatQuery(query, params);
		return query;
	}

	private String formatQuery(String query,
			final Object... params) {
		// params is null only when a caller passes null explicitly; the query is then returned
		// unchanged, '?' marks included. Values are formatted in place, so an array the caller
		// passed in is changed.
		if(params != null){
			for(int i=0; i < params.length; i++){
				params[i] = SqlValueFormatter.formatSqlValue(params[i]);
			}
			// Protect literal percent signs while '?' placeholders become format specifiers
			query = query.replaceAll("%", "@@PERCENT@@");
			// Example: "name like 'a%' and id = ?" becomes "name like 'a@@PERCENT@@' and id = %s",
			// is formatted with the one value, then gets its '%' back. Fewer values than '?' marks
			// makes String.format throw; extra values are ignored.
			query = query.replaceAll("\\?", "%s");
			query = String.format(query, params);
			query = query.replaceAll("@@PERCENT@@", "%");
		}
		return query;
	}

	public void executeNamedQueryUpdate(String name, Object... params) throws NamedQueryNotFoundException {
		ErrorHandler.logDebug(this, "executeNamedQueryUpdate()");
		String query = buildNamedQuery(name, params);
		database.execute(query);
	}
	
	public Cursor executeQuery(final String query,
			final Object... params) {
		ErrorHandler.logDebug(this, "executeQuery()");
		return database.rawQuery(formatQuery(query, params));
	}
	
	public void executeQueryUpdate(final String query,
			final Object... params) {
		ErrorHandler.logDebug(this, "executeQueryUpdate()");
		database.execute(formatQuery(query, params));
	}

	public Cursor getById(final String tableName, final Integer id) {
		ErrorHandler.logDebug(this, "getById()");
		return database.rawQuery(String.format("Select * from %s where id = %s", tableName, id));
	}
	
	public Long insert(final String tableName, final String[] mapping, final Object... params) {
		ErrorHandler.logDebug(this, "insert()");
		final ContentValues values = buildContentValues(mapping, params);
		return database.insert(tableName, values);
	}

	private ContentValues buildContentValues(final String[] mapping, final Object... params) {
		ContentValues values = new ContentValues();
		if (params != null) {
			for (int i = 0; i < params.length; i++) {
				String stringVal;
				Object paramVal = params[i];
				if (paramVal instanceof Date) {
					// Dates become "yyyy-MM-dd HH:mm:ss" text in the default time zone. Every
					// other value is stored as its toString text, and null stays null.
					SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					stringVal = df.format((Date)paramVal);
				} else {
					stringVal = paramVal != null? paramVal.toString() : null;
				}
				// mapping is read in step with params, so it needs at least as many column names
				// as there are values.
				values.put(mapping[i], stringVal);
			}
		}
		return values;
	}
}
