package top.selvizo.ui.dialogo;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;

import top.selvizo.activity.R;

/**
 * Ajustes de tema y tamaño de letra. El neutro pide repetir el tutorial.
 */
public class FDAjustes extends FDialogo {

    private Spinner cbxTema, cbxLetra;
    private int iTema;
    private String sLetra = "";

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // También se abre en Perfiles, antes de elegir perfil: no usa addComponentes (ver FDialogo).
        v = requireActivity().getLayoutInflater().inflate(R.layout.d_ajustes, null);
        cbxTema = v.findViewById(R.id.cbxTema);
        cbxLetra = v.findViewById(R.id.cbxLetra);
        TextView lblPrevioLetra = v.findViewById(R.id.lblPrevioLetra);
        oSesion.getModelo().mLlenarCombo(cbxTema, getResources().getStringArray(R.array.a_tema), iTema);
        oSesion.getModelo().mLlenarCombo(cbxLetra, getResources().getStringArray(R.array.a_letra), sLetra);
        // La vista previa toma el tamaño elegido.
        cbxLetra.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                lblPrevioLetra.setTextSize(getiLetra());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        builder.setView(v);
        builder.setTitle(R.string.ajustes);
        builder.setPositiveButton(R.string.aceptar, (dialog, id) -> mListenerBoton.onDialogPositiveClick(FDAjustes.this));
        builder.setNeutralButton(R.string.ayuda, (dialog, id) -> mListenerBoton.onDialogNeutralClick(FDAjustes.this));
        builder.setNegativeButton(R.string.cancelar, null);
        return builder.create();
    }

    /**
     * @param iTema posición del tema en a_tema
     * @param sLetra tamaño de letra actual, tal como aparece en a_letra
     */
    public void setTemaLetra(int iTema, String sLetra) {
        this.iTema = iTema;
        this.sLetra = sLetra;
    }

    public int getiTema() {
        return cbxTema.getSelectedItemPosition();
    }

    /**
     * El tamaño de letra elegido (los elementos de a_letra son números)
     */
    public int getiLetra() {
        return Integer.parseInt(cbxLetra.getSelectedItem().toString());
    }
}
