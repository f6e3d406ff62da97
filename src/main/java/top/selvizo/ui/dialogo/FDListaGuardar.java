/*
 * Collects the fields for saving a list. Name and description are prefilled from setters, the
 * permission and visibility spinners come from string arrays, and the user and group spinners come
 * from lists the host sets. On Guardar, the handler copies the current input into fields before
 * calling the host, which reads them through the getters; Cancel reports nothing. The visibility
 * spinner decides which of the user and group spinners is shown.
 */
package top.selvizo.ui.dialogo;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjUsuarioGrupo;

/**
 * Guardar una lista: nombre, descripción, permiso (a_permiso) y visibilidad (a_visible_para: 1 un
 * usuario, 2 un grupo), con el usuario o grupo elegido.
 */
public class FDListaGuardar extends FDialogo {

    /**
     * Etiqueta con que el anfitrión muestra el diálogo
     */
    public String sTag = oSesion.getoActivity().getString(R.string.guardar);

    /**
     * Hold the prefill values and, after Guardar, the trimmed input.
     */
    private String sNombre = "", sDescripcion = "";
    /**
     * iPermiso and iVisible are spinner positions; iUsuario and iGrupo are ids taken from the
     * chosen ObjUsuarioGrupo, or 0 when nothing could be chosen.
     */
    private int iPermiso, iVisible, iUsuario, iGrupo;
    /**
     * Must be set before the dialog is created, because the spinner positions index into these
     * lists.
     */
    private ArrayList<ObjUsuarioGrupo> lstUsuarios = new ArrayList<>(), lstGrupos = new ArrayList<>();

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        addComponentes(R.layout.d_lista_guardar);
        EditText txtNombre = v.findViewById(R.id.txtNombre);
        EditText txtDescripcion = v.findViewById(R.id.txtDescripcion);
        Spinner cbxPermiso = v.findViewById(R.id.cbxPermiso);
        Spinner cbxVisible = v.findViewById(R.id.cbxVisible);
        Spinner cbxUsuario = v.findViewById(R.id.cbxUsuario);
        Spinner cbxGrupo = v.findViewById(R.id.cbxGrupo);
        txtNombre.setText(sNombre);
        txtDescripcion.setText(sDescripcion);
        // The stored positions become the initial selection; they are 0 until a Guardar has stored
        // new ones.
        oSesion.getModelo().mLlenarCombo(cbxPermiso, getResources().getStringArray(R.array.a_permiso), iPermiso);
        oSesion.getModelo().mLlenarCombo(cbxVisible, getResources().getStringArray(R.array.a_visible_para), iVisible);
        // The flag selects whether sGrupo or sUsuario is the text shown.
        mLlenar(cbxUsuario, lstUsuarios, false);
        mLlenar(cbxGrupo, lstGrupos, true);
        // Solo se ve el combo que pide la visibilidad elegida.
        cbxVisible.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 1 shows only the user spinner and 2 only the group spinner; any other
                // position hides both.
                cbxUsuario.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
                cbxGrupo.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        builder.setView(v);
        builder.setTitle(R.string.guardar);
        builder.setPositiveButton(R.string.guardar, (dialog, id) -> {
            // Trimmed, so surrounding spaces never reach the host.
            sNombre = txtNombre.getText().toString().trim();
            sDescripcion = txtDescripcion.getText().toString().trim();
            iPermiso = cbxPermiso.getSelectedItemPosition();
            iVisible = cbxVisible.getSelectedItemPosition();
            // Both spinners are read regardless of which one is visible; the host can use
            // getVisible to decide which id applies.
            int iU = cbxUsuario.getSelectedItemPosition(), iG = cbxGrupo.getSelectedItemPosition();
            // An empty spinner reports position -1, which fails the range check and gives 0. For
            // example, an empty lstUsuarios gives iUsuario = 0.
            iUsuario = iU >= 0 && iU < lstUsuarios.size() ? lstUsuarios.get(iU).iUsu : 0;
            iGrupo = iG >= 0 && iG < lstGrupos.size() ? lstGrupos.get(iG).iGru : 0;
            // Called only after every field is stored, so the getters already return the new
            // values inside the callback.
            mListenerBoton.onDialogPositiveClick(FDListaGuardar.this);
        });
        builder.setNegativeButton(R.string.cancelar, null);
        return builder.create();
    }

    /**
     * Fills the spinner with names in lstDatos order, so spinner position i matches
     * lstDatos.get(i), which the Guardar handler relies on.
     */
    private void mLlenar(Spinner cbxCombo, ArrayList<ObjUsuarioGrupo> lstDatos, boolean bGrupo) {
        ArrayList<String> lstNombres = new ArrayList<>();
        for (ObjUsuarioGrupo o : lstDatos) lstNombres.add(bGrupo ? o.sGrupo : o.sUsuario);
        ArrayAdapter<String> oAdapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item, lstNombres);
        oAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        cbxCombo.setAdapter(oAdapter);
    }

    public void setNombre(String sNombre) {
        this.sNombre = sNombre;
    }

    public void setDescripcion(String sDescripcion) {
        this.sDescripcion = sDescripcion;
    }

    public void setLstUsuarios(ArrayList<ObjUsuarioGrupo> lstUsuarios) {
        this.lstUsuarios = lstUsuarios;
    }

    public void setLstGrupos(ArrayList<ObjUsuarioGrupo> lstGrupos) {
        this.lstGrupos = lstGrupos;
    }

    public String getNombre() {
        return sNombre;
    }

    public String getDescripcion() {
        return sDescripcion;
    }

    /**
     * The position in a_permiso, not an id.
     */
    public int getPermiso() {
        return iPermiso;
    }

    /**
     * 1 visible para un usuario, 2 para un grupo
     */
    public int getVisible() {
        return iVisible;
    }

    /**
     * Returns 0 when the user list was empty.
     */
    public int getUsuario() {
        return iUsuario;
    }

    public int getGrupo() {
        return iGrupo;
    }
}
