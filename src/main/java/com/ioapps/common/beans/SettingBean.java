/*
 * Holds one setting's key and its possibly null string value. getValue returns the caller's
 * default only when the stored value is null.
 */
package com.ioapps.common.beans;

/** One stored setting: a key and its value */
public class SettingBean
{
    private String key;
    private String value;

    public SettingBean(String key, String value)
    {
        this.key = key;
        this.value = value;
    }

    public String getKey()
    {
        return key;
    }

    public String getValue(String defaultValue)
    {
        return value != null ? value : defaultValue;
    }
}
