/*
 * Dialog for choosing how contents are sorted and filtered. addComponentes builds the view with
 * two spinners. The positive button passes this dialog to mListenerBoton, which comes from
 * FDialogo, so the caller can read getOrdenar and getPosicion. getOrdenar turns the sort spinner
 * position into a list of column names under the alias c. The getters work only after
 * onCreateDialog has found the spinners.
 */
package top.selvizo.ui.dialogo;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.annotation.NonNull;

import top.selvizo.activity.R;

/**
 * Filtra y ordena los contenidos
 */
public class FDFiltro extends FDialogo{

    private static final String TAG = "FDFiltro";

    private Spinner cbxOrdenar;
    private Spinner cbxFiltro;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState){
        // Must run first so that v and both spinners exist before builder.setView(v) and the
        // getters.
        addComponentes(R.layout.d_filtrar);
        builder.setView(v);
        builder.setTitle(R.string.filtro);
        builder.setPositiveButton(R.string.aceptar, (dialog, id) -> mListenerBoton.onDialogPositiveClick(FDFiltro.this));
        builder.setNegativeButton(R.string.cancelar, null);
        return builder.create();
    }

    @Override
    protected void addComponentes(int id_layout){
        super.addComponentes(id_layout);
        cbxOrdenar = v.findViewById(R.id.cbxOrdenar);
        cbxFiltro = v.findViewById(R.id.cbxFiltro);

        // Without a context the sort spinner gets no adapter and reports no selection, so
        // getOrdenar falls to its default name order.
        if(getContext() != null){
            ArrayAdapter<CharSequence> oAdapter = ArrayAdapter.createFromResource(getContext(), R.array.ordenar, android.R.layout.simple_spinner_item);
            oAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            cbxOrdenar.setAdapter(oAdapter);
        }
    }

    /**
     * Carga al Spinner con valores asignados para ese combo
     * @param cbxCombo El combo
     * @param Datos Los datos
     */
    private void mCargarCombo(Spinner cbxCombo, String[] Datos){
        // Binds the given strings and starts on the first entry.
        ArrayAdapter oArrayAdapter = new ArrayAdapter(cbxCombo.getContext(), android.R.layout.simple_spinner_item, Datos);
        oArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        cbxCombo.setAdapter(oArrayAdapter);
        cbxCombo.setSelection(0);
    }

    /**
     * La posición en el combo
     * @return int la posición
     */
    public int getPosicion(){
        // Returns the raw selected index, which is -1 when nothing is selected.
        return cbxFiltro.getSelectedItemPosition();
    }

    /**
     * El método de ordenación
     * @return String el método
     */
    public String getOrdenar(){
        // Position 1 sorts by the two date columns. Position 0, -1 or any other value sorts by
        // name.
        switch(cbxOrdenar.getSelectedItemPosition()){
            case 1:
                return "c.Con_FechaInicial, c.Con_FechaFinal";
            default:
                return "c.Con_Nombre";
        }
    }

}
