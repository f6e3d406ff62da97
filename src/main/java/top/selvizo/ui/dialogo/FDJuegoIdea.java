/*
 * Builds a game-styled hint prompt on the shared message layout. addComponentes fills the header
 * and footer labels set up by FJuegoDialogo, and onClick routes each tap to the host activity
 * through IDialogListener. The neutral path first records the reward type in the shared session,
 * so the host knows what to grant after the ad. The positive path hands the dialog itself to the
 * host.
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
 * Ofrece una pista: con monedas (positivo) o viendo un anuncio (neutro, premio de tipo 5 = una
 * ayuda). El tablero lo busca por la etiqueta "ayuda" y cierra el diálogo.
 */
public class FDJuegoIdea extends FJuegoDialogo {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // addComponentes must run before setView, because it inflates v and binds the inherited
        // labels that the builder then shows.
        addComponentes(R.layout.d_juego_mensaje);
        builder.setView(v);
        return builder.create();
    }

    @Override
    void addComponentes(int iResLayout) {
        super.addComponentes(iResLayout);
        TextView lblMensaje = v.findViewById(R.id.lblMensaje);
        ImageView imaAudio = v.findViewById(R.id.imaAudio);
        lblTitulo.setText(R.string.idea);
        lblMensaje.setText(R.string.idea_descripcion);
        lblMensaje.setTextSize(oUsuarioActivo.getiLetraD());
        lblPositivo.setText(R.string.idea_1);
        lblNeutro.setText(R.string.ver_anuncio);
        // The base class hides the neutral label, so it has to be made visible here for the ad
        // option to appear.
        lblNeutro.setVisibility(View.VISIBLE);
        // The text is read from the label at tap time, so it speaks whatever the message shows
        // then.
        imaAudio.setOnClickListener(view -> oAudio.mReproducirTexto(lblMensaje.getText().toString()));
        lblPositivo.setOnClickListener(this);
        lblNeutro.setOnClickListener(this);
        imaCerrar.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == lblPositivo) {
            mListenerBoton.onDialogPositiveClick(FDJuegoIdea.this);
        } else if (v == lblNeutro) {
            // Stored before the callback so the host finds BONIFICACION_AYUDA in the session when
            // it handles the neutral click.
            oSesion.setiTipoBonificado(ObjConstante.BONIFICACION_AYUDA);
            mListenerBoton.onDialogNeutralClick(FDJuegoIdea.this);
        } else {
            // The only other view wired to this listener is imaCerrar, which just closes the
            // dialog.
            dismiss();
        }
    }
}
