/*
 * Stand-in for the resource API client: a page of a tag's entries, parsed with Gson. The system
 * property "stk.api.base" replaces the url's scheme and host.
 */
package stark.common.api;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import stark.common.base.a;
import stark.common.bean.StkResourceBean;

public final class StkApi {

    public static Map<String, String> createParamMap(int page, int pageSize) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        return params;
    }

    public static void getTagResourceList(Object owner, String url, Map<String, String> params, a callback) {
        // Without the setting, "$0" puts the url's own scheme and host back.
        StringBuilder address = new StringBuilder(url.replaceFirst("^\\w+://[^/]+", System.getProperty("stk.api.base", "$0")));
        params.forEach((key, value) -> address.append(address.indexOf("?") < 0 ? '?' : '&').append(key).append('=').append(value));
        Observable.fromCallable(() -> {
            try (Reader reader = new InputStreamReader(new URL(address.toString()).openStream(), StandardCharsets.UTF_8)) {
                return new Gson().<List<StkResourceBean>>fromJson(reader, new TypeToken<List<StkResourceBean>>() {
                }.getType());
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                list -> callback.onResult(true, "success", list), error -> callback.onResult(false, error.toString(), null));
    }
}
