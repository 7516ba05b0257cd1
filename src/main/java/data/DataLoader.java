/*
 * Contract for loading data, with an optional force flag, and for observing it.
 */
package data;

public interface DataLoader {
    void loadData(boolean forceLoad);

    void observeData();
}
