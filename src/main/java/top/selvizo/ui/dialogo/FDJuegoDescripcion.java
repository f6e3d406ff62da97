/*
 * Shows the game's description before a round, with an icon that reads the text aloud through
 * oAudio. The dialog is not cancelable, so it closes only through the play label or the close
 * icon, both handled by onClick. Either one dismisses the dialog, sets the session menu option to
 * OPCION_MENU_JUGAR and asks the activity to handle it. setsMensaje must be called before showing.
 */
package top.selvizo.ui.dialogo;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import top.selvizo.activity.R;
import top.selvizo.ui.ObjConstante;

/**
 * Explica el juego antes de la ronda. Al aceptar o cerrar envía la opción 1 al tablero, que quita
 * la barra de progreso, arranca el tiempo y lee la pregunta.
 */
public class FDJuegoDescripcion extends FJuegoDialogo {

    private String sMensaje = "";

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        addComponentes(R.layout.d_juego_mensaje);
        builder.setView(v);
        // Without this, a back press or an outside tap would close the dialog without starting the
        // round.
        setCancelable(false);
        return builder.create();
    }

    @Override
    void addComponentes(int iResLayout) {
        super.addComponentes(iResLayout);
        TextView lblMensaje = v.findViewById(R.id.lblMensaje);
        ImageView imaAudio = v.findViewById(R.id.imaAudio);
        lblTitulo.setText(R.string.descripcion);
        lblMensaje.setText(sMensaje);
        lblMensaje.setTextSize(oUsuarioActivo.getiLetraD());
        lblPositivo.setText(R.string.jugar);
        // Reads the message held at the moment of the tap.
        imaAudio.setOnClickListener(view -> oAudio.mReproducirTexto(sMensaje));
        lblPositivo.setOnClickListener(this);
        imaCerrar.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The dialog closes first; then the session option is set and the activity's menu handler
        // runs.
        dismiss();
        oSesion.setiOpcionMenu(ObjConstante.OPCION_MENU_JUGAR);
        oSesion.getoActivity().mOpcionMenu();
    }

    public void setsMensaje(String sMensaje) {
        this.sMensaje = sMensaje;
    }
}
