/*
 * Shows the app's AlertDialogs: a two-button confirmation, and a one-field text prompt whose
 * EditText is returned so the OK listener can read it.
 */
package com.ioapps.common;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface.OnClickListener;
import android.widget.EditText;

/** Confirmation and text-input dialogs */
public class Dialogs
{

    public static void showConfirm(Context context, String title, String message, int icon, String okText,
            String cancelText, OnClickListener ok, OnClickListener cancel)
    {
        // Null button texts fall back to the platform OK and Cancel strings. The dialog is not
        // cancelable, so it closes only through one of its two buttons.
        new AlertDialog.Builder(context).setTitle(title).setMessage(message).setIcon(icon)
                .setPositiveButton(okText != null ? okText : context.getString(android.R.string.ok), ok)
                .setNegativeButton(cancelText != null ? cancelText : context.getString(android.R.string.cancel), cancel)
                .setCancelable(false).show();
    }

    public static EditText showInput(Context context, String title, OnClickListener ok)
    {
        EditText input = new EditText(context);
        new AlertDialog.Builder(context).setTitle(title).setView(input).setPositiveButton(android.R.string.ok, ok)
                .setNegativeButton(android.R.string.cancel, null).show();
        // Returned before any click happens, so callers keep it in a field and read it later in
        // their OK listener.
        return input;
    }
}
