/* Stand-in for the toolkit's preferences helper: an object kept as Gson JSON, keyed by its type. */
package stark.common.basic.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public final class SPUtil {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("stk_sp", Context.MODE_PRIVATE);
    }

    public static void putObject(Context context, Object value, Type type) {
        prefs(context).edit().putString(type.toString(), new Gson().toJson(value, type)).apply();
    }

    public static Object getObject(Context context, Type type) {
        return new Gson().fromJson(prefs(context).getString(type.toString(), null), type);
    }
}
