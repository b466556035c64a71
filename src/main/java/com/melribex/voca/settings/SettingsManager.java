/*
 * Keeps an in-memory map from setting name to SettingEntry, filled once from the Settings table
 * when constructed, and writes changes back to that table. Reads go through getRawValue and typed
 * getters that cast the stored value, and a missing key yields null. defineSetting adds a new
 * entry to both the map and the table, while putValue, putValueOverwrite and updateSettings
 * rewrite only the stored value of existing entries. Values are stored as text next to their class
 * name, and ValueParser turns that text back into an object of that class on load.
 */
package com.melribex.voca.settings;

import android.database.Cursor;

import com.melribex.voca.database.helper.DatabaseHelper;
import com.melribex.voca.model.TimestampedValue;
import com.melribex.voca.util.SqlValueFormatter;
import com.melribex.voca.util.ValueParser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

public class SettingsManager {
  public static final String KEY_FIRST_ENTRANCE = "FIRST_ENTRANCE";
  public static final String KEY_LOCATION = "LOCATION";
  public static final String KEY_LANGUAGE = "LANGUAGE";
  public static final String KEY_SPLASH_SCREEN_TIMEOUT = "SPLASH_SCREEN_TIMEOUT";
  public static final String KEY_SHOW_SPLASH_SCREEN = "SHOW_SPLASH_SCREEN";
  public static final String KEY_MUTE_SOUNDS = "MUTE_SOUNDS";
  /**
   * From here on, the constants name the Settings table and its columns for the SQL below.
   */
  public static final String KEY_VIEWABLE = "Viewable";



  public static final String KEY_CATEGORY_RK = "CategoryRK";
  public static final String KEY_LABEL_RK = "LabelRK";
  public static final String KEY_ENTRY_VALUES_RK = "EntryValuesRK";
  public static final String KEY_ENTRIES_RK = "EntriesRK";

  public static final String KEY_VALUE = "Value";
  public static final String KEY_NAME = "Name";
  public static final String KEY_SETTINGS = "Settings";
  public static final String KEY_TYPE =
      "Type";

  /**
   * Setting name to SettingEntry; getSettings hands out this same map, so changes made through it
   * show up here.
   */
  private Map settings;
  private DatabaseHelper database;

  public SettingsManager(DatabaseHelper database) {
    this.database = database;
    // Loads at once, so the Settings table must exist when the manager is built.
    loadSettings();
  }

  private void loadSettings() {
    settings = new HashMap();

    // The eight columns come back in this order, and the cursor reads below use these positions.
    String text = "select %s, %s, %s, %s, %s, %s, %s, %s from %s";
    text = String.format(
        text,
        SettingsManager.KEY_NAME,
        SettingsManager.KEY_VALUE,
        SettingsManager.KEY_TYPE,
        SettingsManager.KEY_VIEWABLE,
        SettingsManager.KEY_CATEGORY_RK,
        SettingsManager.KEY_LABEL_RK,
        SettingsManager.KEY_ENTRIES_RK,
        SettingsManager.KEY_ENTRY_VALUES_RK,
        SettingsManager.KEY_SETTINGS);
    Cursor cursor = database.rawQuery(text);

    cursor.moveToFirst();
    while(!cursor.isAfterLast()) {
      try {
        SettingEntry setting = new SettingEntry();
        // Column 2 holds a class name, and ValueParser turns the text in column 1 into an object
        // of that class; an unknown class name skips only this row.
        Class type = Class.forName(cursor.getString(2));
        Object value = ValueParser.parse(type, cursor.getString(1));
        setting.setKey(cursor.getString(0));
        setting.setValue(value);
        setting.setType(type);
        setting.setViewable(cursor.getInt(3) == 1);
        setting.setCategory(cursor.getString(4));
        setting.setEntries(cursor.getString(5));
        setting.setLabel(cursor.getString(6));
        setting.setEntryValues(cursor.getString(7));

        if(setting.getViewable() == null) {
          setting.setViewable(false);
        }
        // A later row with the same name replaces an earlier one.
        settings.put(setting.getKey(), setting);
      } catch(ClassNotFoundException ex) {
        ex.printStackTrace();
      }
      // Sits outside the try, so a row with an unknown class still advances the cursor.
      cursor.moveToNext();
    }
    cursor.close();
  }

  public Map getSettings() {
    return settings;
  }

  /**
   * Builds a new list on each call, in the HashMap's iteration order, which is not fixed.
   */
  public List getViewableSettings() {
    List viewableSettings = new ArrayList();
    SettingEntry setting;

    for(Object object : settings.values()) {
      setting = (SettingEntry) object;

      if(setting.getViewable()) {
        viewableSettings.add(setting);
      }
    }
    return viewableSettings;
  }

  /**
   * TreeSet sorts the names and drops duplicates, so three viewable settings in the same category
   * add it once.
   */
  public SortedSet getCategories() {
    SortedSet categories = new TreeSet();
    SettingEntry setting;

    for(Object object : settings.values()) {
      setting = (SettingEntry) object;

      if(setting.getViewable()) {
        categories.add(setting.getCategory());
      }
    }
    return categories;
  }

  public Object getTypedValue(String key, Class type) {
    Object value = getRawValue(key);
    // A missing key or null value returns null without a cast; a value of another class makes
    // type.cast throw ClassCastException.
    return value != null ? type.cast(value) : null;
  }

  /**
   * Like the getters below, a plain cast: a value of another class throws ClassCastException, and
   * a missing key gives null.
   */
  public Boolean getBoolean(String key) {
    return (Boolean) getRawValue(key);
  }

  public Object getRawValue(String key) {
    SettingEntry setting = (SettingEntry) settings.get(key);
    // Gives null both for an unknown key and for a setting whose value is null.
    return setting != null ? setting.getSettingValue() : null;
  }

  public Integer getInteger(String key) {
    return (Integer) getRawValue(key);
  }

  public Float getFloat(String key) {
    return (Float) getRawValue(key);
  }

  public String getString(String key) {
    return (String) getRawValue(key);
  }

  /**
   * Calls putValueOverwrite with onlyIfUnset false, so the value is always written.
   */
  public Object putValue(String key, Object value) {
    return putValueOverwrite(key, value, false);
  }

  /**
   * A TimestampedValue is unwrapped first. With onlyIfUnset false, the value is always written;
   * with true, it is written only when the current value is null. The key must already be loaded or
   * defined, and the value must be non-null, because its class becomes the entry's type.
   */
  public Object putValueOverwrite(String key, Object value, boolean onlyIfUnset) {
    SettingEntry oldSetting;

    if(value instanceof TimestampedValue) {
      value = ((TimestampedValue) value).getValue();
    }

    oldSetting = (SettingEntry) settings.get(key);

    // Example: with onlyIfUnset true and a stored value of 5, nothing is written, yet the given
    // value is still returned.
    if(oldSetting.getSettingValue() == null || !onlyIfUnset) {
      oldSetting.setValue(value);
      oldSetting.setType(value.getClass());
      updateSetting(oldSetting);
    }

    return value;
  }

  /**
   * Adds or replaces the map entry for key and inserts a new table row; value must be non-null,
   * since its class becomes the entry's type, and a TimestampedValue is unwrapped first.
   */
  public Object defineSetting(String key, Object value, boolean viewable, String entries, String category, String label, String entryValues) {
    SettingEntry setting;

    if(value instanceof TimestampedValue) {
      value = ((TimestampedValue) value).getValue();
    }

    setting = new SettingEntry();
    setting.setKey(key);
    setting.setValue(value);
    setting.setType(value.getClass());
    setting.setViewable(viewable);
    setting.setCategory(category);
    setting.setEntries(entries);
    setting.setLabel(label);
    setting.setEntryValues(entryValues);

    // The map changes before the insert runs, so if the insert throws, the entry is still in
    // memory.
    settings.put(key, setting);
    insertSetting(setting);

    return value;
  }

  private void insertSetting(SettingEntry setting) {
    // Viewable goes in unquoted as SqlValueFormatter formats it; every other value is turned into
    // text, escaped and quoted. For key MUTE_SOUNDS with value true, the first three values are
    // 'MUTE_SOUNDS', 'true' and 'java.lang.Boolean', and a null category is stored as the text
    // 'null'.
    String text = "insert into [%s] (%s, %s, %s, %s, %s, %s, %s, %s) values ('%s', '%s', '%s', %s, '%s', '%s', '%s', '%s')";
    Object viewable = SqlValueFormatter.formatSqlValue(setting.getViewable());

    text = String.format(text,
        KEY_SETTINGS,
        KEY_NAME,
        KEY_VALUE,
        KEY_TYPE,
        KEY_VIEWABLE,
        KEY_CATEGORY_RK,
        KEY_LABEL_RK,
        KEY_ENTRIES_RK,
        KEY_ENTRY_VALUES_RK,
        escapeSql(setting.getKey()),
        escapeSql(setting.getSettingValue()),
        escapeSql(setting.getType().getName()),
        viewable,
        escapeSql(setting.getCategory()),
        escapeSql(setting.getEntries()),
        escapeSql(setting.getLabel()),
        escapeSql(setting.getEntryValues()));
    database.execute(text);
  }

  private void updateSetting(SettingEntry setting) {
    // Rewrites only the Value column of the row with this name; if no row has that name, nothing
    // changes.
    String text = "update %s set %s = '%s' where %s = '%s'";
    text = String.format(text, KEY_SETTINGS, KEY_VALUE, escapeSql(setting.getSettingValue()), KEY_NAME, escapeSql(setting.getKey()));
    database.execute(text);
  }

  // Doubles single quotes so the value stays inside its SQL string literal
  private static String escapeSql(Object value) {
    return String.valueOf(value).replace("'", "''");
  }

  /**
   * Each element must be a SettingEntry; only its value is written, matched by its name.
   */
  public void updateSettings(Collection values) {
    for(Object value : values) {
      updateSetting((SettingEntry) value);
    }
  }
}
