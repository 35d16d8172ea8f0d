package model;

/**
 * Records a VIP item that a rewarded ad unlocked: key is the item's id, value its image URL.
 */
public final class HistoryEntry {
    /**
     * Both fields are final and set once in the constructor.
     */
    public final String key, value;

    public HistoryEntry(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
