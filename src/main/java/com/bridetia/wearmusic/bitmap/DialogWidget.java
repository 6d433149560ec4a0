/*
 * Builds an AlertDialog through a builder that collects the title, message, buttons and
 * cancelability. The first show creates the dialog from the builder and later shows reuse it, so
 * builder changes made after that reach the screen only after build(). The positive button reports
 * to confirmCallback through PositiveClickListener, and the negative button only closes the
 * dialog.
 */
package com.bridetia.wearmusic.bitmap;

import android.app.AlertDialog;
import android.content.Context;

public final class DialogWidget extends Component {
    public ConfirmCallback confirmCallback;
    private AlertDialog dialog;
    private AlertDialog.Builder dialogBuilder;

    public DialogWidget(Context context) {
        super(context);
        this.dialogBuilder = new AlertDialog.Builder(context);
    }

    /**
     * Applies both to the builder, for dialogs created later, and to a dialog that already exists.
     */
    public final void disableCancel() {
        this.dialogBuilder.setCancelable(false);
        if (this.dialog != null) {
            this.dialog.setCancelable(false);
        }
    }

    public final void setTitle(String title) {
        this.dialogBuilder.setTitle(title);
    }

    /**
     * Creates a new dialog from the builder, so the texts set so far show on the next show().
     */
    public final void build() {
        this.dialog = this.dialogBuilder.create();
    }

    public final void show() {
        if (this.dialog == null) {
            this.dialog = this.dialogBuilder.create();
        }
        this.dialog.show();
    }

    public final void setMessage(String message) {
        this.dialogBuilder.setMessage(message);
    }

    public final void setPositiveButton(String text) {
        this.dialogBuilder.setPositiveButton(text, new PositiveClickListener(this));
    }

    public final void setNegativeButton(String text) {
        this.dialogBuilder.setNegativeButton(text, new NoOpNegativeClickListener());
    }
}
