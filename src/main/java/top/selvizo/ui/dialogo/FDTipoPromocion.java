/*
 * Lists the entries of a_tipo_promocion and writes the tapped entry into the AutoCompleteTextView
 * the caller set.
 */
package top.selvizo.ui.dialogo;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;

import top.selvizo.activity.R;

/**
 * Elige un tipo de promoción (a_tipo_promocion) y lo escribe en el campo recibido.
 */
public class FDTipoPromocion extends FDialogo {

    private AutoCompleteTextView txtAutocompletar;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String[] sTipos = getResources().getStringArray(R.array.a_tipo_promocion);
        builder.setTitle(R.string.tipo_promocion);
        builder.setItems(sTipos, (dialog, which) -> {
            // If no field was set, a tap only closes the dialog.
            if (txtAutocompletar != null) {
                txtAutocompletar.setText(sTipos[which]);
            }
        });
        // No buttons are added; tapping an item closes the dialog.
        return builder.create();
    }

    public void setTxtAutocompletar(AutoCompleteTextView txtAutocompletar) {
        this.txtAutocompletar = txtAutocompletar;
    }
}
