/*
 * Shows one form that serves both sign-in (action 1) and user registration (action 2), and hands
 * its data to Login. The action decides which fields mMostrar shows, which fields mValidar
 * requires and which fields getObjeto copies. Tapping lblRegistrarse flips the action, and the
 * accept button makes the activity call mValidar and then getObjeto. Login sets the action before
 * the view exists, so onCreateView ends with mMostrar to apply it.
 */
package top.selvizo.ui._06_login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjUsuario;
import top.selvizo.data.source.preferencia.SPreferencesApp;

/**
 * Formulario de inicio de sesión (acción 1) o de registro de usuario (acción 2). Los datos del
 * registro y la confirmación de la clave solo se muestran al registrar.
 */
public class FLogin extends Fragment implements View.OnClickListener {
    /**
     * Starts at 1 (sign-in), and only 1 and 2 are ever stored.
     */
    private int iAccion = 1;
    private TextView lblLogin, lblRegistrarse;
    private EditText edtUsuario, edtContrasena, edtContrasena2, edtNombre, edtApellido, edtTelefono, edtCorreo;
    private TextInputLayout tilContrasena2;
    private LinearLayout llNombre;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View vista = inflater.inflate(R.layout.f_login, container, false);
        lblLogin = vista.findViewById(R.id.lblLogin);
        lblRegistrarse = vista.findViewById(R.id.lblRegistrarse);
        edtUsuario = vista.findViewById(R.id.edtUsuario);
        edtContrasena = vista.findViewById(R.id.edtContrasena);
        edtContrasena2 = vista.findViewById(R.id.edtContrasena2);
        tilContrasena2 = vista.findViewById(R.id.tilContrasena2);
        llNombre = vista.findViewById(R.id.llNombre);
        edtNombre = vista.findViewById(R.id.edtNombre);
        edtApellido = vista.findViewById(R.id.edtApellido);
        edtTelefono = vista.findViewById(R.id.edtTelefono);
        edtCorreo = vista.findViewById(R.id.edtCorreo);
        Button btnAceptar = vista.findViewById(R.id.btnAceptar);
        btnAceptar.setOnClickListener(this);
        lblRegistrarse.setOnClickListener(this);
        // The views are looked up first because mMostrar touches them; this call applies any
        // action set by setiAccion before the fragment was shown.
        mMostrar();
        return vista;
    }

    public void setiAccion(int iAccion) {
        // Any value other than 2 becomes sign-in, so an extra of 0 or 5 gives 1. This only stores
        // the value; the screen changes at the next mMostrar.
        this.iAccion = iAccion == 2 ? 2 : 1;
    }

    public int getiAccion() {
        return iAccion;
    }

    private void mMostrar() {
        // Registration shows the second password and the name block, while sign-in hides them with
        // GONE so they take no space. The title and the switch label swap so the link always
        // offers the other action.
        boolean bRegistro = iAccion == 2;
        lblLogin.setText(bRegistro ? R.string.registrarse : R.string.login);
        requireActivity().setTitle(bRegistro ? R.string.registrarse : R.string.login);
        lblRegistrarse.setText(bRegistro ? R.string.login : R.string.registrarse);
        tilContrasena2.setVisibility(bRegistro ? View.VISIBLE : View.GONE);
        llNombre.setVisibility(bRegistro ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Only the switch label and the accept button use this listener, so every other view is
        // treated as accept.
        if (v == lblRegistrarse) {
            // Cambia entre iniciar sesión y registrarse.
            iAccion = iAccion == 2 ? 1 : 2;
            mMostrar();
        } else {
            ((Login) requireActivity()).mAceptar();
        }
    }

    /**
     * Usuario y clave son obligatorios; al registrar también el nombre y que las dos claves sean
     * iguales. Devuelve el mensaje del primer error, o "" si no hay.
     */
    public String mValidar() {
        String sObligatorio = getString(R.string.campo_obligatorio);
        // Phone, surname and email are never required.
        EditText[] lstCampos = iAccion == 2 ? new EditText[]{edtUsuario, edtContrasena, edtNombre}
                : new EditText[]{edtUsuario, edtContrasena};
        String sMensaje = "";
        for (EditText txtCampo : lstCampos) {
            // Spaces alone count as empty. Each listed field's error is set or cleared on every
            // call, so an earlier error goes away once the field is filled.
            boolean bVacio = txtCampo.getText().toString().trim().isEmpty();
            txtCampo.setError(bVacio ? sObligatorio : null);
            if (bVacio && sMensaje.isEmpty()) sMensaje = getString(R.string.campos_requeridos);
        }
        // The passwords are compared only when no required field is empty, and they are compared
        // untrimmed, so "abc" and "abc " differ.
        if (sMensaje.isEmpty() && iAccion == 2 && !edtContrasena.getText().toString().equals(edtContrasena2.getText().toString())) {
            sMensaje = getString(R.string.claves_iguales);
            edtContrasena2.setError(sMensaje);
        }
        return sMensaje;
    }

    /**
     * El usuario guardado (el temporal de este equipo) con los datos del formulario.
     */
    public ObjUsuario getObjeto() {
        ObjUsuario oUsuario = SPreferencesApp.getInstance(requireContext()).getObjUsuario();
        // The user name is trimmed, but the password is kept as typed, matching how mValidar
        // compares it.
        oUsuario.sUsuario = edtUsuario.getText().toString().trim();
        oUsuario.sClave = edtContrasena.getText().toString();
        // On sign-in, the stored user's other fields are left as they were.
        if (iAccion == 2) {
            oUsuario.sNombre = edtNombre.getText().toString().trim();
            oUsuario.sApellido = edtApellido.getText().toString().trim();
            oUsuario.sTelefono = edtTelefono.getText().toString().trim();
            oUsuario.sCorreo = edtCorreo.getText().toString().trim();
            oUsuario.iActivo = 1;
        }
        return oUsuario;
    }
}
