/*
 * Asks for confirmation to leave, with a message the host sets through setsMensaje before showing
 * it. addComponentes puts that message on the shared message layout. onClick sends only the
 * positive tap to the host; cancel and close only dismiss.
 */
package top.selvizo.ui.dialogo;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import top.selvizo.activity.R;

/**
 * Pregunta si se abandona la ronda. El positivo va al tablero, que la cancela y cierra el diálogo.
 */
public class FDJuegoSalir extends FJuegoDialogo {

    /**
     * Empty by default, so a dialog shown without setsMensaje displays and speaks an empty
     * message.
     */
    private String sMensaje = "";

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        addComponentes(R.layout.d_juego_mensaje);
        builder.setView(v);
        return builder.create();
    }

    @Override
    void addComponentes(int iResLayout) {
        super.addComponentes(iResLayout);
        TextView lblMensaje = v.findViewById(R.id.lblMensaje);
        ImageView imaAudio = v.findViewById(R.id.imaAudio);
        lblTitulo.setText(R.string.salir);
        // Read once when the view is built, so setsMensaje only takes effect if it is called
        // before the dialog is created.
        lblMensaje.setText(sMensaje);
        lblMensaje.setTextSize(oUsuarioActivo.getiLetraD());
        lblPositivo.setText(R.string.salir);
        lblNegativo.setText(R.string.cancelar);
        lblNegativo.setVisibility(View.VISIBLE);
        // Speaks the field itself rather than the label text.
        imaAudio.setOnClickListener(view -> oAudio.mReproducirTexto(sMensaje));
        lblPositivo.setOnClickListener(this);
        lblNegativo.setOnClickListener(this);
        imaCerrar.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The positive tap leaves the dialog open here; only the negative label and the close icon
        // dismiss it in this class.
        if (v == lblPositivo) mListenerBoton.onDialogPositiveClick(FDJuegoSalir.this);
        else dismiss();
    }

    public void setsMensaje(String sMensaje) {
        this.sMensaje = sMensaje;
    }
}
