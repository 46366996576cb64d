package app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Clears the paste-link field and hides the cancel button:
 * <pre>
 *     paste.setText(""); binding.cancelBtn.visibility = View.INVISIBLE
 * </pre>
 */
public final class ClearPasteClickListener implements View.OnClickListener {

    public final EditText pasteField;
    public final HomeFragment fragment;

    public ClearPasteClickListener(EditText pasteField, HomeFragment fragment) {
        this.pasteField = pasteField;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ((TextView) pasteField).setText("");
        // INVISIBLE keeps the button's layout space, unlike the GONE used by FetchTaskRunnable and
        // ClearLinkDialogListener.
        fragment.binding.cancelBtn.setVisibility(View.INVISIBLE);
    }
}
