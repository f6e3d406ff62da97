package top.selvizo.ui.dialogo;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import top.selvizo.activity.R;
import top.selvizo.ui.App;
import top.selvizo.ui.ObjConstante;

/**
 * Menú del perfil en el juego: mi cuenta y el creador. Pasa la opción a Juego por ObjSesion
 * (Juego.mOpcionMenu), que abre la pantalla o pregunta si se quiere iniciar sesión.
 */
public class FDJuegoMenu extends FJuegoDialogo {

    private TextView lblMiCuenta, lblEditar;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        addComponentes(R.layout.d_juego_menu);
        builder.setView(v);
        return builder.create();
    }

    @Override
    void addComponentes(int iResLayout) {
        super.addComponentes(iResLayout);
        lblMiCuenta = v.findViewById(R.id.lblMiCuenta);
        lblEditar = v.findViewById(R.id.lblEditar);
        lblTitulo.setText(R.string.perfil);
        lblPositivo.setText(R.string.cerrar);
        lblMiCuenta.setTextSize(oUsuarioActivo.getiLetraT());
        lblEditar.setTextSize(oUsuarioActivo.getiLetraT());
        lblMiCuenta.setOnClickListener(this);
        lblEditar.setOnClickListener(this);
        lblPositivo.setOnClickListener(this);
        imaCerrar.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        dismiss();
        // Juego atiende la opción (ObjSesion): 18 abre la cuenta y 19 el creador, o pide iniciar sesión.
        if (v == lblMiCuenta || v == lblEditar) {
            oSesion.setiOpcionMenu(v == lblMiCuenta ? ObjConstante.OPCION_CLIENTE_LOGIN : ObjConstante.OPCION_EDITOR_LOGIN);
            ((App) requireActivity()).mOpcionMenu();
        }
    }
}
