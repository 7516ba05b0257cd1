package callback;

/** The click callback a data binding implements for its bound button (sourceId 1). */
public interface ItemClickListener {
    void onItemClick();
}
