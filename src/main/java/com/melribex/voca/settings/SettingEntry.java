/*
 * Holds one setting as SettingsManager loads, defines and stores it: its key, its value and that
 * value's class, plus display data (whether it is viewable, its category, label, entries and entry
 * values).
 */
package com.melribex.voca.settings;

import com.melribex.voca.model.TimestampedValue;

public class SettingEntry extends TimestampedValue {
  private String key;
  private Object value;
  /**
   * SettingsManager stores this class's name in the table and rebuilds the class with
   * Class.forName on load.
   */
  private Class type;

  /**
   * getViewableSettings and getCategories unbox this, so every entry in the map needs it set.
   */
  private Boolean viewable;
  private String entries;
  private String entryValues;
  private String category;
  private String label;


  public String getCategory() {
    return category;
  }

  public void setCategory(String category) {
    this.category = category;
  }

  public String getLabel() {
    return label;
  }

  public void setLabel(String label) {
    this.label = label;
  }

  public String getEntryValues() {
    return entryValues;
  }

  public void setEntryValues(String entryValues) {
    this.entryValues = entryValues;
  }

  public String getEntries() {
    return entries;
  }

  public void setEntries(String entries) {
    this.entries = entries;
  }

  public String getKey() {
    return key;
  }

  public void setKey(String key) {
    this.key = key;
  }

  public Boolean getViewable() {
    return viewable;
  }

  public void setViewable(Boolean viewable) {
    this.viewable = viewable;
  }

  public Class getType() {
    return type;
  }

  public void setType(Class type) {
    this.type = type;
  }

  /**
   * SettingsManager reads the stored value only through this method.
   */
  public Object getSettingValue() {
    return value;
  }

  public void setValue(Object value) {
    this.value = value;
  }

}
