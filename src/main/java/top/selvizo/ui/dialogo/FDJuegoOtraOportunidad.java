package top.selvizo.ui.dialogo;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.obj.ObjJuego;
import top.selvizo.data.source.preferencia.SPreferencesApp;
import top.selvizo.data.source.recurso.TextoRecurso;
import top.selvizo.ui.ObjConstante;

/**
 * Sin turnos o sin tiempo: otra oportunidad con 10 de energía (positivo) o con un anuncio (neutro,
 * premio de tipo 3 turno o 4 tiempo). Rechazarla envía la opción 13 al tablero (ronda perdida).
 */
public class FDJuegoOtraOportunidad extends FJuegoDialogo {

    /**
     * true si la ronda se quedó sin turnos; si no, sin tiempo
     */
    private boolean bTurnos;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        addComponentes(R.layout.d_otra_oportunidad);
        builder.setView(v);
        setCancelable(false);
        return builder.create();
    }

    @Override
    void addComponentes(int iResLayout) {
        super.addComponentes(iResLayout);
        ObjJuego oJuego = SPreferencesApp.getInstance(requireContext()).getObjJuego();
        // Como el tablero al dar la oportunidad: 2, 23 y 24 son de tiempo; 12 de turnos si ya no quedan.
        int iDificultad = oJuego.iDificultad;
        bTurnos = iDificultad == 12 ? oJuego.iTurnos < 1 : iDificultad != 2 && iDificultad != 23 && iDificultad != 24;
        TextView lblMensaje = v.findViewById(R.id.lblMensaje);
        lblTitulo.setText(bTurnos ? R.string.sin_turnos : R.string.sin_tiempo);
        lblMensaje.setText(TextoRecurso.getInstance(requireContext()).getsFormatoTienesEnergia(String.valueOf(oUsuarioActivo.oCuenta.iEnergia)));
        lblMensaje.setTextSize(oUsuarioActivo.getiLetraD());
        lblPositivo.setText(bTurnos ? R.string.turno_extra : R.string.tiempo_extra);
        lblNeutro.setText(R.string.ver_anuncio);
        lblNegativo.setText(R.string.no_gracias);
        lblNeutro.setVisibility(View.VISIBLE);
        lblNegativo.setVisibility(View.VISIBLE);
        lblPositivo.setOnClickListener(this);
        lblNeutro.setOnClickListener(this);
        lblNegativo.setOnClickListener(this);
        imaCerrar.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == lblPositivo) {
            mListenerBoton.onDialogPositiveClick(FDJuegoOtraOportunidad.this);
        } else if (v == lblNeutro) {
            oSesion.setiTipoBonificado(bTurnos ? ObjConstante.BONIFICACION_TURNO : ObjConstante.BONIFICACION_TIEMPO);
            mListenerBoton.onDialogNeutralClick(FDJuegoOtraOportunidad.this);
        } else {
            dismiss();
            oSesion.setiOpcionMenu(ObjConstante.OPCION_MOSTRAR_PUNTUACION);
            oSesion.getoActivity().mOpcionMenu();
        }
    }
}
