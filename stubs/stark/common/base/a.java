/* Stand-in for the resource API's result callback. */
package stark.common.base;

import androidx.annotation.Nullable;

public interface a {
    void onResult(boolean success, String msg, @Nullable Object data);
}
