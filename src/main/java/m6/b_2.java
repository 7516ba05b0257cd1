// Open Measurement's JSON helpers under R8's short name m6.b_2: a(x, y, width, height) a view-state object.
package m6;

import org.json.JSONException;
import org.json.JSONObject;

public final class b_2 {
    private b_2() {
    }

    public static JSONObject a(int x, int y, int width, int height) {
        JSONObject object = new JSONObject();
        try {
            object.put("x", x);
            object.put("y", y);
            object.put("width", width);
            object.put("height", height);
        } catch (JSONException e) {
            android.util.Log.e("OMIDLIB", "Error with creating viewStateObject", e);
        }
        return object;
    }
}
