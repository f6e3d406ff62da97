package top.selvizo.ui.dialogo;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;

import androidx.annotation.NonNull;

import top.selvizo.activity.R;

/**
 * Búsqueda con el histórico como sugerencias. El anfitrión lee getBuscar e isAntiguo en el positivo.
 */
public class FDBuscar extends FDialogo {

    private AutoCompleteTextView txtBuscar;
    private CheckBox chxAntiguo;
    private String[] arrayHistorico = new String[0];
    private int iVisible = View.VISIBLE;
    /**
     * Se guardan al aceptar, así siguen legibles después de cerrar el diálogo.
     */
    private String sBuscar = "";
    private boolean bAntiguo;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // También se abre en Perfiles, antes de elegir perfil: no usa addComponentes (ver FDialogo).
        v = requireActivity().getLayoutInflater().inflate(R.layout.d_buscar, null);
        txtBuscar = v.findViewById(R.id.txtBuscar);
        chxAntiguo = v.findViewById(R.id.chxAntiguo);
        chxAntiguo.setVisibility(iVisible);
        chxAntiguo.setChecked(bAntiguo);
        txtBuscar.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_dropdown_item_1line, arrayHistorico));
        // Al tocar el campo se despliega todo el histórico.
        txtBuscar.setOnClickListener(view -> txtBuscar.showDropDown());
        builder.setView(v);
        builder.setTitle(R.string.buscar);
        builder.setPositiveButton(R.string.buscar, (dialog, id) -> {
            sBuscar = txtBuscar.getText().toString().trim();
            bAntiguo = chxAntiguo.isChecked();
            mListenerBoton.onDialogPositiveClick(FDBuscar.this);
        });
        builder.setNegativeButton(R.string.cancelar, null);
        return builder.create();
    }

    public void setArrayHistorico(String[] arrayHistorico) {
        this.arrayHistorico = arrayHistorico == null ? new String[0] : arrayHistorico;
    }

    /**
     * Visibilidad de la casilla "antiguo" (View.GONE en Perfiles)
     */
    public void setiVisible(int iVisible) {
        this.iVisible = iVisible;
    }

    public String getBuscar() {
        return sBuscar;
    }

    public boolean isAntiguo() {
        return bAntiguo;
    }
}
