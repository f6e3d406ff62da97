package top.selvizo.ui.dialogo;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjUsuario;
import top.selvizo.ui._04_creador.Creador;
import top.selvizo.ui._06_login.Login;
import top.selvizo.ui._07_cuenta.Cuenta;

/**
 * Menú del perfil en el juego: mi cuenta y el creador. Sin sesión (o sin permiso de creador) abre
 * Login con "parametro" 1.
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
        ObjUsuario oUsuario = oUsuarioActivo.oUsuario;
        boolean bSesion = oUsuario.iId > 0 && oUsuario.iActivo == 1;
        if (v == lblMiCuenta) {
            startActivity(bSesion ? new Intent(requireActivity(), Cuenta.class) : mLogin());
        } else if (v == lblEditar) {
            // Solo los tipos de usuario 1, 2 y 5 entran al creador.
            boolean bCreador = oUsuario.iTUs == 1 || oUsuario.iTUs == 2 || oUsuario.iTUs == 5;
            startActivity(bCreador ? new Intent(requireActivity(), Creador.class) : mLogin());
        }
        dismiss();
    }

    private Intent mLogin() {
        return new Intent(requireActivity(), Login.class).putExtra("parametro", 1);
    }
}
