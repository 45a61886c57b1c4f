/*
 * Stores one string value under a string key, with no separate id field. DaoSession registers it
 * with SysTempDao, so the session routes SysTemp objects there.
 */
package unnamed;

public class SysTemp {

    private String key;

    private String value;

    public SysTemp(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public SysTemp() {
    }

    public String getKey() {
        return this.key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
