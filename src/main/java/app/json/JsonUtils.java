package app.json;

import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Utility class for processing org.json library objects
 * such as [JSONObject] and [JSONArray].
 * Provides helpers like [containsBinaryData] for data validation.
 */
public abstract class JsonUtils {

	public static final Logger LOGGER = Logger.getLogger(JsonUtils.class.getName());

	/**
	 * Checks recursively if the given JSON object contains any binary data (byte arrays).
	 * Handles nested JSONArray and JSONObject structures.
	 * Logs warnings on exceptions encountered during data access.
	 *
	 * @param value JSON object or any object to check for binary data.
	 * @return true if binary data (byte array) is found, false otherwise.
	 */
	public static boolean containsBinaryData(Object value) {
		// Quick null check: null objects contain no binary data.
		if (value == null) {
			return false;
		}
		// Immediate detection of byte arrays as binary data.
		if (value instanceof byte[]) {
			return true;
		}
		// Handle JSONArray by iterating elements recursively.
		if (value instanceof JSONArray) {
			JSONArray array = (JSONArray) value;
			int length = array.length();
			for (int i = 0; i < length; i++) {
				Object element = null;
				try {
					// JSON nulls stay as Java null, which the recursive call reports as false.
					if (!array.isNull(i)) {
						element = array.get(i);
					}
				} catch (JSONException e) {
					// Log exception and exit early on error.
					LOGGER.log(Level.WARNING, "An error occured while retrieving data from JSONArray", e);
					// Any read failure makes the whole check return false, even when later
					// elements hold byte arrays.
					return false;
				}
				// The first byte array found at any depth ends the search with true.
				if (JsonUtils.containsBinaryData(element)) {
					return true;
				}
			}
		} else // Handle JSONObject by iterating keys recursively.
		if (value instanceof JSONObject) {
			JSONObject object = (JSONObject) value;
			Iterator<String> keys = object.keys();
			while (keys.hasNext()) {
				String key = keys.next();
				Object element = null;
				try {
					element = object.get(key);
				} catch (JSONException e) {
					// Log exception and exit early on error.
					LOGGER.log(Level.WARNING, "An error occured while retrieving data from JSONObject", e);
					// As for arrays, a read failure answers false for the whole object.
					return false;
				}
				if (JsonUtils.containsBinaryData(element)) {
					return true;
				}
			}
		}
		// No binary data found.
		return false;
	}
}
