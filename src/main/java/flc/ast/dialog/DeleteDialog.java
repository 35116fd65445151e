/*
 * Builds an alert with the delete hint and a confirm button that calls the listener's delete().
 * setListener must run before the dialog can be confirmed, since the button calls mListener
 * without a null check.
 */
package flc.ast.dialog;

import android.app.AlertDialog;
import android.content.Context;

import com.dongtai.abiug.R;

/** Asks before the collection is cleared; the listener's delete() runs on confirm. */
public class DeleteDialog extends AlertDialog {
    private OnDeleteListener mListener;

    public DeleteDialog(Context context) {
        super(context);
        setMessage(context.getString(R.string.delete_hint));
        setButton(BUTTON_POSITIVE, context.getString(R.string.confirm), (dialog, which) -> mListener.delete());
    }

    public void setListener(OnDeleteListener listener) {
        mListener = listener;
    }

    public interface OnDeleteListener {
        void delete();
    }
}
